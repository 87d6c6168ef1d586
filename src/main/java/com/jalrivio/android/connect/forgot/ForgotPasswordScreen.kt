/*
 * Renders the forgot-password form and turns user actions into ForgotPasswordContract events.
 * ForgotPasswordScreen gets the view model from Koin, collects its state through startCollecting,
 * and passes that state and the model's onEvent to ForgotPasswordContent. ForgotPasswordContent
 * keeps no form data of its own; it only remembers snackbar, scroll and focus holders. It reads
 * forgotPasswordState to choose what to show: a terms dialog, an error snackbar or a success
 * snackbar, and whether the submit button shows a spinner. The two previews render the same empty
 * state in light and night mode.
 */
package com.jalrivio.android.connect.forgot

import android.content.res.Configuration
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.AuthScreensLogo
import com.jalrivio.android.connect.terms.TermsDialog
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Alabaster_Gray
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Gallery_BlackCyprus
import com.jalrivio.android.design.theme.LoginButtonBackgroundBlack
import com.jalrivio.android.design.theme.LoginFieldsBackgroundColor
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordViewModel
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ForgotPasswordContent(
    state: ForgotPasswordContract.State,
    onEvent: (ForgotPasswordContract.Event) -> Unit
) {
    // One host is shared by DisplayErrorM3, DisplaySuccessM3 and the Scaffold's snackbar slot, so
    // the messages appear in the Scaffold. It is remembered so that queued snackbars survive
    // recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()

    // The dialog is composed only while the state is Error.TermsNotAccepted. Accepting sends
    // OnTermsAccepted with the value the dialog hands back, and denying sends OnTermsDenied. The
    // dialog goes away once the view model moves the state to another case.
    if (state.forgotPasswordState is ForgotPasswordContract.ForgotPasswordState.Error.TermsNotAccepted) {
        TermsDialog(
            { onEvent(ForgotPasswordContract.Event.OnTermsAccepted(it)) },
            { onEvent(ForgotPasswordContract.Event.OnTermsDenied) }
        )
    }
    // The state is copied into a local val so the compiler can smart-cast it to Error.Other and
    // read its error. The checks above and below only test the type and need no cast.
    val forgotPasswordState = state.forgotPasswordState
    if (forgotPasswordState is ForgotPasswordContract.ForgotPasswordState.Error.Other) {
        // This stays in composition for as long as the state remains Error.Other, with the error
        // and the shared host passed in.
        DisplayErrorM3(forgotPasswordState.error, snackbarHostState)
    }
    // The success message comes from a string resource rather than from the state, so every
    // Success case shows the same text.
    if (state.forgotPasswordState is ForgotPasswordContract.ForgotPasswordState.Success) {
        DisplaySuccessM3(stringResource(R.string.restore_password_submit_success), snackbarHostState)
    }

    // The Scaffold's inner padding is applied to the outer Box, so the centred card does not sit
    // under the snackbar host.
    Scaffold(
        snackbarHost = { BtvSnackBarHostM3(snackBarHostState = snackbarHostState) },
        containerColor = Gallery_BlackCyprus
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center
        ) {
            // Rounded card that holds the form
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .wrapContentHeight()
                    .background(Alabaster_Gray, RoundedCornerShape(8))
            ) {
                // The padding comes before verticalScroll, so it stays outside the scrolling area.
                // The form can scroll inside the card when the keyboard or a small screen leaves
                // too little height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 32.dp, top = 40.dp, end = 32.dp, bottom = 32.dp)
                        .verticalScroll(scrollState),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The requester is attached to the email field through its modifier below.
                    // LaunchedEffect runs after composition, so the field is attached by the time
                    // requestFocus is called. Because the key is a constant, focus is requested
                    // once when the form enters composition and not on later recompositions.
                    val focusRequester = remember { FocusRequester() }
                    LaunchedEffect(key1 = "show_keyboard") {
                        focusRequester.requestFocus()
                    }
                    AuthScreensLogo()
                    Spacer(Modifier.height(24.dp))
                    M3Text(
                        text = stringResource(R.string.restore_password),
                        color = Cyprus_White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(24.dp))
                    // Each keystroke sends OnEmailTyped, and the shown value is read back from
                    // state.email.text. The field therefore displays only what the view model has
                    // stored.
                    LabeledOutlinedTextField(
                        Modifier
                            .focusRequester(focusRequester)
                            .fillMaxWidth(),
                        Modifier.shadow(4.dp, MaterialTheme.shapes.small, clip = true),
                        label = stringResource(R.string.email),
                        value = state.email.text,
                        onValueChange = { onEvent(ForgotPasswordContract.Event.OnEmailTyped(it)) },
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = Black_White,
                            unfocusedTextColor = Black_White,
                            focusedContainerColor = LoginFieldsBackgroundColor,
                            unfocusedContainerColor = LoginFieldsBackgroundColor,
                            cursorColor = Black_White,
                            focusedBorderColor = Color.Transparent,
                            unfocusedBorderColor = Color.Transparent,
                            focusedPlaceholderColor = Delta,
                            unfocusedPlaceholderColor = Delta,
                        )
                    )
                    Spacer(Modifier.height(16.dp))
                    // Whether the button is enabled comes entirely from
                    // state.isSubmitButtonEnabled. While the state is Loading, loadingContent (a
                    // white spinner) replaces the label. A click sends OnEmailSubmitted with no
                    // payload, so the view model must use the email it already holds.
                    RoundedButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onEvent(ForgotPasswordContract.Event.OnEmailSubmitted) },
                        enabled = state.isSubmitButtonEnabled,
                        loading = state.forgotPasswordState is ForgotPasswordContract.ForgotPasswordState.Loading,
                        height = 50.dp,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = LoginButtonBackgroundBlack,
                            disabledContainerColor = Tiara,
                            disabledContentColor = White_38Opacity
                        ),
                        normalContent = {
                            M3Text(text = stringResource(R.string.restore_password_submit))
                        },
                        loadingContent = {
                            CircularProgressIndicator(color = Color.White)
                        }
                    )
                }
            }
        }
    }
}

@Composable
internal fun ForgotPasswordScreen(model: ForgotPasswordViewModel = koinViewModel()) {
    // The delegated state triggers a recomposition of this screen each time the view model emits a
    // new State.
    val state by model.startCollecting()
    JalriVioTheme {
        // Passing model::onEvent as a method reference forwards every event from the content
        // straight to the view model, wrapped in the app theme.
        ForgotPasswordContent(state, model::onEvent)
    }
}

/**
 * The preview uses an empty, valid email, the None state and terms not accepted, so no dialog or
 * snackbar appears. Its onEvent does nothing, so typing and clicking change nothing.
 */
@Preview(showBackground = true)
@Composable
private fun ForgotPasswordScreenPreview() {
    PreviewTheme {
        ForgotPasswordContent(state = ForgotPasswordContract.State(
                email = ForgotPasswordContract.Email(text = "", isValid = true),
                forgotPasswordState = ForgotPasswordContract.ForgotPasswordState.None,
                isTermsAccepted = false
            ), onEvent = {})
    }
}

/**
 * This builds the same state as the light preview, rendered with the night UI mode to check the
 * dark colours.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun ForgotPasswordScreenPreviewNight() {
    PreviewTheme {
        ForgotPasswordContent(state = ForgotPasswordContract.State(
                email = ForgotPasswordContract.Email(text = "", isValid = true),
                forgotPasswordState = ForgotPasswordContract.ForgotPasswordState.None,
                isTermsAccepted = false
            ), onEvent = {})
    }
}
