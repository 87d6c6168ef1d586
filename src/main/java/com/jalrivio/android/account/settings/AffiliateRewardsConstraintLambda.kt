package com.jalrivio.android.account.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centers a composable horizontally in its parent with a 0.5 bias and keeps a 16dp end margin.
 */
private object AffiliateRewardsConstraintLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(scope.parent.start, scope.parent.end, bias = 0.5f)
        scope.end.linkTo(scope.parent.end, 16.dp)
    }
}
