/*
 * Semantics block that sets the layout's Measurer as the designInfoProvider semantics property of
 * the node it is applied to.
 */
package com.jalrivio.android.connect.passcode

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class PasscodeContentConstraintLayout4(
    private val measurer: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
        semanticsReceiver.designInfoProvider = this.measurer
    }
}
