/*
 * Renders the account-deletion screen, which has a passcode field, a delete button, a confirmation
 * dialog and a snackbar for results. DeleteAccountScreen collects the view model's state and
 * passes it, with model::onEvent, to DeleteAccountContent. DeleteAccountContent only reads that
 * state and emits DeleteAccountContract events. User actions go up as events (typing, submit,
 * accept, cancel, back), and the view model's next state comes back down and redraws the screen.
 * Two previews render the content with a default state in light and dark mode.
 */
package com.jalrivio.android.account.delete

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.PasswordLabeledOutlinedTextField
import com.jalrivio.android.design.composables.TextFieldErrorState
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.design.theme.White_5_Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountContract
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountState
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountViewModel
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun DeleteAccountScreen(model: DeleteAccountViewModel = koinViewModel()) {
    // Reading the state through the by delegate means each new collected value recomposes this
    // function and the content below it.
    val state by model.startCollecting()

    JalriVioTheme {
        // Passing a method reference keeps DeleteAccountContent independent of the view model, so
        // previews can drive it with a plain State and a no-op lambda.
        DeleteAccountContent(state, model::onEvent)
    }
}

@Composable
internal fun DeleteAccountContent(
    state: DeleteAccountContract.State,
    onEvent: (DeleteAccountContract.Event) -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions. A fresh host on each
    // recomposition would drop a message that is still showing, and the error and success branches
    // both rely on this shared host.
    val snackbarHostState = remember { SnackbarHostState() }

    // Only Error and Success produce a snackbar. Any other deleteAccountState value adds nothing
    // to the screen.
    when (state.deleteAccountState) {
        is DeleteAccountState.Error -> {
            val error = state.deleteAccountState.exception
            DisplayErrorM3(error = error, snackbarHostState = snackbarHostState)
        }

        is DeleteAccountState.Success -> {
            val message = state.deleteAccountState.message
            DisplaySuccessM3(text = message, snackbarHostState = snackbarHostState)
        }

        else -> Unit
    }

    // The state decides whether the dialog is shown. It stays open until the view model clears
    // isModalVisible, normally in response to the accept or cancel events.
    if (state.isModalVisible) {
        // With an empty onDismissRequest, tapping outside the dialog or pressing back does not
        // close it, so the user has to choose OK or Cancel.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = { onEvent(DeleteAccountContract.Event.OnDeleteAccountAccepted) }) {
                    Text(text = stringResource(id = android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { onEvent(DeleteAccountContract.Event.OnDeleteAccountCanceled) }) {
                    Text(text = stringResource(id = android.R.string.cancel))
                }
            },
            title = { Text(text = stringResource(id = R.string.delete_account)) },
            text = { Text(text = stringResource(id = R.string.delete_account_message)) },
            shape = MaterialTheme.shapes.small,
            containerColor = White_10Opacity
        )
    }
    // Back navigation is only handled while the deletion is neither running nor finished
    val isBackEnabled = !(state.isLoading || state.isSuccess)
    // While disabled, this handler does not intercept system back, and the press goes to the next
    // enabled handler or the activity. The app bar arrow below still sends OnBackClicked whatever
    // isBackEnabled is.
    BackHandler(enabled = isBackEnabled) {
        onEvent(DeleteAccountContract.Event.OnBackClicked)
    }
    Scaffold(
        topBar = {
            TitleAppBar(
                title = stringResource(id = R.string.delete_account),
                onBackClicked = { onEvent(DeleteAccountContract.Event.OnBackClicked) },
                containerColor = White_5_Opacity,
                textColor = Black_White_TextColor
            )
        },
        bottomBar = {
            RoundedButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                onClick = { onEvent(DeleteAccountContract.Event.OnSubmitButtonClicked) },
                enabled = state.isSubmitButtonEnabled,
                loading = state.isLoading,
                loadingContent = { CircularProgressIndicator() },
                normalContent = { Text(text = stringResource(id = R.string.delete_account)) }
            )
        },
        snackbarHost = { BtvSnackBarHostM3(snackBarHostState = snackbarHostState) },
        containerColor = Alabaster
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            M3Text(
                text = stringResource(id = R.string.delete_account_message),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                color = OsloGray
            )
            // The controller can be null when no software keyboard is available, which is why
            // onDone uses a safe call.
            val keyboardController = LocalSoftwareKeyboardController.current
            // The field is controlled by the view model. Each keystroke is sent as
            // OnPasscodeTyped, and the displayed text is only what comes back in state.code. While
            // isLoading is true, the field is disabled and the passcode cannot change. The error
            // text appears only when isPasscodeInvalid is true.
            PasswordLabeledOutlinedTextField(
                modifier = Modifier.padding(horizontal = 16.dp),
                label = stringResource(id = R.string.enter_passcode_subtitle),
                value = state.code,
                onValueChange = { onEvent(DeleteAccountContract.Event.OnPasscodeTyped(it)) },
                enabled = !state.isLoading,
                errorState = TextFieldErrorState.errorState(
                    state.isPasscodeInvalid,
                    stringResource(id = R.string.enter_passcode_error)
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() })
            )
        }
    }
}

/**
 * Renders the content with a default State and an event handler that ignores every event, so
 * nothing in the preview reacts to clicks.
 */
@Preview
@Composable
private fun Preview() {
    PreviewTheme {
        DeleteAccountContent(
            state = DeleteAccountContract.State(),
            onEvent = {}
        )
    }
}

/**
 * Same content as Preview, rendered with the night UI mode to check the dark colours.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewDark() {
    PreviewTheme {
        DeleteAccountContent(
            state = DeleteAccountContract.State(),
            onEvent = {}
        )
    }
}
