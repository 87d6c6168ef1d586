/*
 * Pins the element to the parent's top-start corner, 8dp in from the start edge, with its end and
 * bottom unconstrained.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object InsetStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, margin = 8.dp)
            top.linkTo(parent.top)
        }
    }
}
