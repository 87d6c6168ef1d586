package com.jalrivio.android.account.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object AffiliateRewardsConstraintLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(p0: ConstrainScope) {
        // Centered between two parent anchors, then given a 16.dp margin.
        p0.linkTo(p0.parent.start, p0.parent.end, bias = 0.5f)
        p0.end.linkTo(p0.parent.end, 16.dp)
    }
}
