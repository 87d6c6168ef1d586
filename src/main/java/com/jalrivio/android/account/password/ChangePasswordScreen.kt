/*
 * Renders a change-password form driven entirely by a ChangePasswordContract.State and reports
 * every user action back as a ChangePasswordContract.Event. ChangePasswordScreen gets the view
 * model from Koin, collects its state and passes that state plus model::onEvent into
 * ChangePasswordContent inside the app theme. The content only reads the field text, the validity
 * flags and the loading and submit-enabled flags, and never changes the state itself. Keystrokes,
 * back taps and submits all go out through onEvent, so the view model owns every change. Two
 * previews render the content with a default State and a handler that ignores events.
 */
package com.jalrivio.android.account.password

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.PasswordLabeledOutlinedTextField
import com.jalrivio.android.design.composables.TextFieldErrorState
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_5_Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract
import com.jalrivio.shared.features.account.ui.password.ChangePasswordState
import com.jalrivio.shared.features.account.ui.password.ChangePasswordViewModel
import org.koin.compose.viewmodel.koinViewModel

/**
 * Composes the change-password content: title bar, error snackbar, three password fields and a
 * submit button at the bottom.
 */
@Composable
internal fun ChangePasswordContent(
    state: ChangePasswordContract.State,
    onEvent: (ChangePasswordContract.Event) -> Unit
) {
    // Remembered so the same host survives recomposition; it is shared between DisplayErrorM3,
    // which receives it, and the Scaffold's snackbarHost, which displays it.
    val snackbarHostState = remember { SnackbarHostState() }
    // The controller can be null when no software keyboard is available, which is why every use
    // goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    val currentChangePasswordState = state.changePasswordState
    // The error is composed only while the state is ChangePasswordState.Error; the smart cast on
    // the local copy is what allows access to the error property.
    if (currentChangePasswordState is ChangePasswordState.Error) {
        DisplayErrorM3(
            error = currentChangePasswordState.error,
            snackbarHostState = snackbarHostState
        )
    }

    // The submit button's enabled and loading flags come straight from the state. Its click hides
    // the keyboard first and then sends OnSubmitClicked, so submit is reachable only through this
    // button.
    Scaffold(
        topBar = {
            TitleAppBar(
                title = stringResource(id = R.string.account_change_password),
                onBackClicked = { onEvent(ChangePasswordContract.Event.OnBackClicked) },
                containerColor = White_5_Opacity,
            )
        },
        bottomBar = {
            RoundedButton(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                onClick = {
                    keyboardController?.hide()
                    onEvent(ChangePasswordContract.Event.OnSubmitClicked)
                },
                enabled = state.isSubmitButtonEnabled,
                loading = state.isLoading,
                loadingContent = { CircularProgressIndicator() },
                normalContent = { Text(text = stringResource(id = R.string.submit)) }
            )
        },
        snackbarHost = { BtvSnackBarHostM3(snackBarHostState = snackbarHostState) },
        containerColor = Alabaster,
        content = { paddingValues ->
            val scrollState = rememberScrollState()
            val focusRequesters = remember { List(3) { FocusRequester() } }

            // Auto focus on current password only once when view is initialised.
            LaunchedEffect("show_keyboard") {
                // The constant key means recompositions caused by typing never restart this
                // effect. Index 0 must stay bound to the current-password field below.
                focusRequesters[0].requestFocus()
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(scrollState)
            ) {
                // The three fields share the focusRequesters list by position: 0 for current, 1
                // for new and 2 for re-enter. Reordering the fields means updating both the
                // focusRequester modifiers and the onNext targets.
                Spacer(modifier = Modifier.height(24.dp))
                // This first field has no error state. The IME Next action moves focus to index 1,
                // the new-password field.
                PasswordLabeledOutlinedTextField(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .focusRequester(focusRequesters[0]),
                    label = stringResource(id = R.string.current_password),
                    value = state.currentPassword.text,
                    onValueChange = { onEvent(ChangePasswordContract.Event.OnCurrentPasswordTyped(it)) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusRequesters[1].requestFocus() }
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))
                // An error is shown whenever newPassword.isValid is false; the check itself lives
                // in the state, not here. Next moves focus to index 2.
                PasswordLabeledOutlinedTextField(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .focusRequester(focusRequesters[1]),
                    label = stringResource(id = R.string.new_password),
                    value = state.newPassword.text,
                    onValueChange = { onEvent(ChangePasswordContract.Event.OnNewPasswordTyped(it)) },
                    errorState = TextFieldErrorState.errorState(
                        !state.newPassword.isValid,
                        stringResource(id = R.string.password_error)
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusRequesters[2].requestFocus() }
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))
                // An error is shown whenever reenter.isMatching is false. The Done action only
                // hides the keyboard and sends no event, so finishing this field does not submit.
                PasswordLabeledOutlinedTextField(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .focusRequester(focusRequesters[2]),
                    label = stringResource(id = R.string.reenter_password),
                    value = state.reenter.text,
                    onValueChange = { onEvent(ChangePasswordContract.Event.OnReenterPasswordTyped(it)) },
                    errorState = TextFieldErrorState.errorState(
                        !state.reenter.isMatching,
                        stringResource(id = R.string.reenter_password_error)
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            // last field: just hide the keyboard
                            keyboardController?.hide()
                        }
                    )
                )
            }
        }
    )
}

/**
 * Renders the content with a default State and discards all events, so no view model or Koin setup
 * is needed.
 */
@Composable
@Preview
fun ChangePasswordPreview() {
    PreviewTheme {
        ChangePasswordContent(
            state = ChangePasswordContract.State(),
            onEvent = {}
        )
    }
}

/**
 * Uses the same default State and no-op handler inside PreviewTheme.
 */
@Composable
@Preview
fun ChangePasswordPreviewDark() {
    PreviewTheme {
        ChangePasswordContent(
            state = ChangePasswordContract.State(),
            onEvent = {}
        )
    }
}

/**
 * The default argument resolves the view model through Koin, and callers may pass their own
 * instance instead.
 */
@Composable
fun ChangePasswordScreen(
    model: ChangePasswordViewModel = koinViewModel()
) {
    // Because this is delegated with by on a Compose State, each read returns the latest collected
    // value. Each new value recomposes this function and the content it passes state to.
    val state by model.startCollecting()

    JalriVioTheme {
        // model::onEvent is the only path from the UI back to the view model, and every event
        // built in the content ends up there.
        ChangePasswordContent(
            state = state,
            onEvent = model::onEvent
        )
    }
}
