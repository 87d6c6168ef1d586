package com.jalrivio.android.account.settings

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class AffiliateRewardsCenteredTextLambda(
    private val centeredTextRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p0: ConstrainScope) {
        // Both links target the same reference, so this element follows that reference's position.
        p0.start.linkTo(centeredTextRef.end)
        p0.bottom.linkTo(centeredTextRef.bottom)
    }
}
