/*
 * Groups the extra-step verification dialog's type, text and visibility with its change error and
 * success values, wrapped in Effect.
 */
package com.jalrivio.shared.features.account.ui.settings

import com.jalrivio.shared.viewmodel.Effect

/**
 * Defaults give a hidden, empty dialog.
 */
data class ExtraStepVerificationDialogState(
    val dialogState: ExtraStepVerificationDialogStateType = ExtraStepVerificationDialogStateType.None,
    val dialogText: String = "",
    val isExtraStepVerificationDialogVisible: Boolean = false,
    val extraVerificationStepChangeError: Effect<Throwable?> = Effect(null),
    val extraVerificationStepChangeSuccess: Effect<String?> = Effect(null)
)
