/*
 * Constrains a composable so that it starts at the end of the referenced text and shares that
 * text's bottom edge.
 */
package com.jalrivio.android.account.settings

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class AffiliateRewardsCenteredTextLambda(
    private val centeredTextRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(centeredTextRef.end)
        scope.bottom.linkTo(centeredTextRef.bottom)
    }
}
