/*
 * Places a child in the parent's top-start corner, 8dp in from the start edge and flush with the
 * top, leaving its size to its content.
 */
package com.jalrivio.android.account.verification.session.livecapture

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object StartTopConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 8.dp)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
