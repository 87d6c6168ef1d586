package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Has no state, so one instance serves every layout pass. It links start, end and top to the matching
 * members of c with no margin.
 */
internal object CaptureContentOvalCenterConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // The trailing int of each link call is its default-argument mask
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
