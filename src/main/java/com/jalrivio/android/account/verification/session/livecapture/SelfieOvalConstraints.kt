/*
 * Builds the ConstraintLayout constraints for the selfie oval, which spans the parent width less
 * 32dp on each side and shows only while the time state is anything but None.
 */
package com.jalrivio.android.account.verification.session.livecapture

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.jalrivio.shared.features.account.ui.verification.session.SelfieVideoTimeState

internal class SelfieOvalConstraints(
    private val overlay: ConstrainedLayoutReference,
    private val selfieVideoTimeState: MutableState<SelfieVideoTimeState>,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.run {
            start.linkTo(parent.start, margin = 32.dp)
            end.linkTo(parent.end, margin = 32.dp)
            // The negative top margin lets the oval start 20dp above the overlay's top, with the
            // parent's bottom as its lower anchor.
            linkTo(top = overlay.top, bottom = parent.bottom, topMargin = (-20).dp)
            width = Dimension.fillToConstraints
            // Gone rather than Invisible, so the oval takes no layout space while the state is
            // None.
            visibility = if (selfieVideoTimeState.value !is SelfieVideoTimeState.None) Visibility.Visible else Visibility.Gone
        }
    }
}
