/*
 * Links all four edges of a ConstraintLayout child to its parent. This centers it both ways while
 * it keeps its own measured size, since no width or height Dimension is set.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterConstraints : (ConstrainScope) -> Unit {

    override fun invoke(
        thisScope: ConstrainScope
    ) {
        thisScope.apply {
            start.linkTo(
                anchor = parent.start
            )

            end.linkTo(
                anchor = parent.end
            )

            top.linkTo(
                anchor = parent.top
            )

            bottom.linkTo(
                anchor = parent.bottom
            )
        }
    }
}
