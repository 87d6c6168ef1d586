/*
 * Anchors a child to the parent's top edge and to both sides with no margins; with no bottom link
 * it stays at the top, centred horizontally if narrower.
 */
package com.jalrivio.android.account.verification.session.livecapture

import androidx.constraintlayout.compose.ConstrainScope

internal object TopFillConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
