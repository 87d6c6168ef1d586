package com.jalrivio.android.account.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object AffiliateRewardsConstraintLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(p0: ConstrainScope) {
        // Centered between two parent anchors, then given a 16.dp margin.
        p0.linkTo(p0.parent.d, p0.parent.f, bias = 0.5f)
        p0.f.linkTo(p0.parent.f, 16.dp)
    }
}
