/*
 * Shows the reset-password form and wires it to RestorePasswordViewModel, which Koin builds with
 * the reset hash. RestorePasswordScreen collects the view model's state and hands it, with
 * model::onEvent, to RestorePasswordContent, which only reads state and emits events. Each
 * keystroke and the submit click go up as RestorePasswordContract events. The field values, their
 * errors, the button's enabled and loading flags and the result messages all come back down from
 * the state. No input is held locally; the only remembered object is the snackbar host that shows
 * the error or success message.
 */
package com.jalrivio.android.connect.restore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.AuthScreensLogo
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.PasswordLabeledOutlinedTextField
import com.jalrivio.android.design.composables.TextFieldErrorState
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Alabaster_Gray
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Gallery_BlackCyprus
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.LoginButtonBackgroundBlack
import com.jalrivio.android.design.theme.LoginButtonText
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordContract
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Sets a new password for the reset hash that came with the code or the deep link.
 */
@Composable
internal fun RestorePasswordScreen(
    hash: String,
    model: RestorePasswordViewModel = koinViewModel { parametersOf(hash) },
) {
    // The delegate reads the collected state, so every new state from the view model recomposes
    // this screen with it.
    val state by model.startCollecting()
    JalriVioTheme {
        // Passing model::onEvent keeps RestorePasswordContent free of the view model, since it
        // needs only a state and a callback.
        RestorePasswordContent(state = state, onEvent = model::onEvent)
    }
}

/**
 * Draws one RestorePasswordContract.State and reports user input through onEvent, so any state can
 * be rendered without a view model.
 */
@Composable
internal fun RestorePasswordContent(
    state: RestorePasswordContract.State,
    onEvent: (RestorePasswordContract.Event) -> Unit,
) {
    // Remembered so one host survives recompositions; the when block below posts messages to it
    // and the Scaffold's snackbarHost shows them.
    val snackBarHostState = remember { SnackbarHostState() }
    // Checked on every composition. An Error passes its throwable and a Success passes the success
    // string to the shared host, and any other state posts nothing.
    when (val restoreState = state.restorePasswordState) {
        is RestorePasswordContract.RestorePasswordState.Error ->
            DisplayErrorM3(restoreState.throwable, snackBarHostState)
        RestorePasswordContract.RestorePasswordState.Success ->
            DisplaySuccessM3(stringResource(R.string.restore_password_success), snackBarHostState)
        else -> Unit
    }
    Scaffold(
        containerColor = Gallery_BlackCyprus,
        snackbarHost = { BtvSnackBarHostM3(snackBarHostState = snackBarHostState) }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // This is the card, inset 10 dp from each side, as tall as its content, on
            // Alabaster_Gray. RoundedCornerShape with an Int takes a percent, so each corner is 8
            // % of the card's shorter side.
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .wrapContentHeight()
                    .background(color = Alabaster_Gray, shape = RoundedCornerShape(8))
            ) {
                // verticalScroll comes after padding, so the 32 and 40 dp insets stay fixed and
                // only the content inside them scrolls when the form is taller than the space
                // left.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 32.dp, top = 40.dp, end = 32.dp, bottom = 32.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    AuthScreensLogo()
                    Spacer(modifier = Modifier.height(24.dp))
                    // Title and description share Cyprus_White, with the description at half alpha
                    // so it reads as secondary text.
                    M3Text(
                        text = stringResource(R.string.restore_password),
                        color = Cyprus_White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    M3Text(
                        text = stringResource(R.string.restore_password_description),
                        color = Cyprus_White.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // A controlled field: the text shown is state.password, and each keystroke
                    // goes up as OnPasswordTyped, so nothing appears until the view model stores
                    // it. It is locked while a request is loading and shows password_error
                    // whenever isPasswordValid is false.
                    PasswordLabeledOutlinedTextField(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(R.string.restore_password_new),
                        value = state.password,
                        onValueChange = { onEvent(RestorePasswordContract.Event.OnPasswordTyped(it)) },
                        enabled = !state.isLoading,
                        errorState = TextFieldErrorState.errorState(
                            !state.isPasswordValid,
                            stringResource(R.string.password_error)
                        ),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The confirmation follows the same pattern, writing through OnPasswordRetyped
                    // and showing reenter_password_error whenever isRetypedPasswordMatches is
                    // false.
                    PasswordLabeledOutlinedTextField(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(R.string.restore_password_confirm),
                        value = state.passwordRetyped,
                        onValueChange = { onEvent(RestorePasswordContract.Event.OnPasswordRetyped(it)) },
                        enabled = !state.isLoading,
                        errorState = TextFieldErrorState.errorState(
                            !state.isRetypedPasswordMatches,
                            stringResource(R.string.reenter_password_error)
                        ),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // OnRestoreClicked carries no text, so the submission relies on the passwords
                    // already held in state. state.isSubmitButtonEnabled decides whether the
                    // button can be pressed, and state.isLoading switches it to its loading
                    // content.
                    RoundedButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onEvent(RestorePasswordContract.Event.OnRestoreClicked) },
                        enabled = state.isSubmitButtonEnabled,
                        loading = state.isLoading,
                        height = 50.dp,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = LoginButtonBackgroundBlack,
                            disabledContainerColor = Tiara,
                            disabledContentColor = White_38Opacity,
                        ),
                        loadingContent = restorePasswordButtonLoading,
                        normalContent = {
                            M3Text(
                                text = stringResource(R.string.restore_password),
                                color = LoginButtonText,
                            )
                        },
                    )
                }
            }
        }
    }
}
