/*
 * Renders the extra-step code dialog entirely from SettingsContract.State and keeps no state of
 * its own. Typing and submitting go out as SettingsContract events, and closing goes through
 * onDismiss, so the caller decides when the dialog disappears. The submit event carries no text,
 * so the code reaches the view model only through the earlier typing events.
 */
package com.jalrivio.android.account.settings.dialog.security

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.TextFieldErrorState
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.shared.features.account.ui.settings.ExtraStepVerificationDialogStateType
import com.jalrivio.shared.features.account.ui.settings.SettingsContract

/**
 * Asks for the code that confirms a change of the extra verification step: the text the server sent
 * with the request, the code field, and submit; an error from the last submit shows under the field.
 */
@Composable
fun ExtraStepVerificationInputDialog(
    state: SettingsContract.State,
    onEvent: (SettingsContract.Event) -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same as the Cancel button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onEvent(SettingsContract.Event.OnExtraVerificationSecurityCodeSubmit) },
                enabled = state.isExtraStepVerificationDialogButtonEnabled(),
            ) {
                M3Text(text = stringResource(R.string.submit))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                M3Text(text = stringResource(R.string.cancel))
            }
        },
        title = { M3Text(text = stringResource(R.string.extra_step_verification_title)) },
        text = { renderDialogBody(state, onDismiss, onEvent) },
        shape = MaterialTheme.shapes.small,
        containerColor = White_10Opacity,
    )
}

@Composable
private fun renderDialogBody(
    state: SettingsContract.State,
    onDismiss: () -> Unit,
    onEvent: (SettingsContract.Event) -> Unit,
) {
    val dialogState = state.extraStepVerificationDialogState
    Column {
        // An empty dialogText skips both the text and its 16.dp spacer, so the code field sits at
        // the top of the body with no gap.
        if (dialogState.dialogText.isNotEmpty()) {
            M3Text(text = dialogState.dialogText)
            Spacer(modifier = Modifier.height(16.dp))
        }
        // A null securityCode shows as an empty field. Only an Error dialog state marks the field,
        // using its msg as the message, and any other state gives TextFieldErrorState.None. The
        // keyboard is numeric, but each typed value is passed on unfiltered.
        LabeledOutlinedTextField(
            label = stringResource(R.string.verification_code),
            value = state.extraStepVerificationInfo.securityCode.orEmpty(),
            onValueChange = { onEvent(SettingsContract.Event.OnExtraStepVerificationDialogCodeTyped(it)) },
            errorState = (dialogState.dialogState as? ExtraStepVerificationDialogStateType.Error)
                ?.let { TextFieldErrorState.errorState(true, it.msg) }
                ?: TextFieldErrorState.None,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
    }
}
