/*
 * Places a child at the parent's top-start corner, inset 8 dp from the start edge and flush with
 * the top. Only two edges are linked, so the child keeps its own size.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

internal object TopStartConstraints : (ConstrainScope) -> Unit {

    override fun invoke(
        thisScope: ConstrainScope
    ) {
        thisScope.apply {
            start.linkTo(
                anchor = parent.start,
                margin = 8.dp
            )

            top.linkTo(
                anchor = parent.top
            )
        }
    }
}
