/*
 * Pins a child's four edges to the parent's matching edges with no margins, and sets no width or
 * height itself.
 */
package com.jalrivio.android.account.verification.session.livecapture

import androidx.constraintlayout.compose.ConstrainScope

internal object FillParentConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
