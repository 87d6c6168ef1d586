/*
 * Models the extra-step verification dialog as hidden, or as showing an error or success message.
 */
package com.jalrivio.shared.features.account.ui.settings

sealed class ExtraStepVerificationDialogStateType {
    object None : ExtraStepVerificationDialogStateType()
    data class Error(val msg: String) : ExtraStepVerificationDialogStateType()
    data class Success(val msg: String) : ExtraStepVerificationDialogStateType()
}
