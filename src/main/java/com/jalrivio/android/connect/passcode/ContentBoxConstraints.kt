/*
 * Constrains an element to the parent's start, end and top edges, with an 8 dp gap above it and no
 * side margins.
 */
package com.jalrivio.android.connect.passcode

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ContentBoxConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Linking both start and end centers the element horizontally when it is narrower than the
        // parent.
        constrainScope.start.linkTo(anchor = constrainScope.parent.start)
        constrainScope.end.linkTo(anchor = constrainScope.parent.end)
        constrainScope.top.linkTo(anchor = constrainScope.parent.top, margin = 8.dp)
    }
}
