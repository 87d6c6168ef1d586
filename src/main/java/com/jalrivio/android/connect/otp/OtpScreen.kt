/*
 * Renders the one-time-code step of sign-in as a Compose screen. OtpScreen gets an OtpViewModel
 * from Koin, built with the given credentials, collects its state and passes it to OtpContent
 * together with the view model's onEvent. OtpContent keeps no screen data of its own beyond
 * snackbar, scroll and focus objects: it draws a card with logo, texts, code field and continue
 * button from OtpContract.State, and reports typing, submission and terms decisions only through
 * onEvent. The terms dialog and the error snackbar depend only on state.otpProgress. Two previews
 * render the content with a fixed empty-code state in day and night mode.
 */
package com.jalrivio.android.connect.otp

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
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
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
import com.jalrivio.android.design.composables.CodeField
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Alabaster_Gray
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Gallery_BlackCyprus
import com.jalrivio.android.design.theme.LoginButtonBackgroundBlack
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.features.connect.ui.otp.OtpContract
import com.jalrivio.shared.features.connect.ui.otp.OtpProgress
import com.jalrivio.shared.features.connect.ui.otp.OtpViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun OtpContent(
    state: OtpContract.State,
    onEvent: (OtpContract.Event) -> Unit
) {
    // Remembered so the same host survives recompositions; DisplayErrorM3 posts error messages
    // into it and BtvSnackBarHostM3 shows them.
    val snackHost = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()
    Scaffold(
        snackbarHost = { BtvSnackBarHostM3(snackBarHostState = snackHost) },
        containerColor = Gallery_BlackCyprus,
    ) { pad ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(pad),
            contentAlignment = Alignment.Center
        ) {
            // The card only wraps its content's height, so the outer full-size Box centers it
            // vertically within the Scaffold padding.
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .wrapContentHeight()
                    .background(Alabaster_Gray, RoundedCornerShape(8.dp))
            ) {
                // Vertical scrolling lets the card's content stay reachable when it is taller than
                // the space left, for example with the keyboard open.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 32.dp, top = 40.dp, end = 32.dp, bottom = 32.dp)
                        .verticalScroll(scrollState)
                ) {
                    // The requester must be attached to CodeField through Modifier.focusRequester
                    // before requestFocus runs. The effect runs after composition, so the
                    // attachment is already in place, and its constant key means it runs once on
                    // entering composition, not on every recomposition.
                    val focusRequester = remember { FocusRequester() }
                    // Focus the code field so the keyboard opens right away
                    LaunchedEffect("show_keyboard") {
                        focusRequester.requestFocus()
                    }
                    AuthScreensLogo()
                    Spacer(Modifier.height(24.dp))
                    //Title
                    M3Text(
                        text = stringResource(R.string.otp_screen_title),
                        modifier = Modifier,
                        color = Cyprus_White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(24.dp))
                    //Subtitle
                    M3Text(
                        text = stringResource(R.string.otp_screen_subtitle),
                        modifier = Modifier,
                        color = Cyprus_White.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(12.dp))
                    // The field shows state.otp and sends every change as OnOtpTyped, so the shown
                    // code changes only after the view model updates the state. Input is disabled
                    // while a request is loading.
                    CodeField(
                        modifier = Modifier.focusRequester(focusRequester),
                        code = state.otp,
                        onCodeChanged = { onEvent(OtpContract.Event.OnOtpTyped(it)) },
                        length = state.codeLength,
                        enabled = !state.isLoading
                    )
                    Spacer(Modifier.height(16.dp))
                    // Whether the button can be pressed comes from state.isSubmitButtonEnabled. A
                    // click only emits OnOtpSubmit, and the outcome comes back through
                    // state.isLoading and state.otpProgress.
                    RoundedButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onEvent(OtpContract.Event.OnOtpSubmit) },
                        enabled = state.isSubmitButtonEnabled,
                        false,
                        50.dp,
                        ButtonDefaults.buttonColors(
                            containerColor = LoginButtonBackgroundBlack,
                            disabledContainerColor = Tiara,
                            disabledContentColor = White_38Opacity
                        ),
                        loadingContent = { CircularProgressIndicator() },
                        normalContent = { Text(stringResource(id = R.string.cta_continue_label)) }
                    )

                    // A separate spinner under the button is shown for as long as isLoading is
                    // true.
                    if (state.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                }
                // The dialog stays visible as long as otpProgress is TermsNotAccepted. Accepting
                // forwards the dialog's value in OnTermsAccepted, and it closes only when the view
                // model moves otpProgress to another state.
                if (state.otpProgress is OtpProgress.Error.TermsNotAccepted) {
                    TermsDialog(
                        onAccepted = { onEvent(OtpContract.Event.OnTermsAccepted(it)) },
                        onDenied = { onEvent(OtpContract.Event.OnTermsDenied) }
                    )
                }
                // Copied into a local val so the is-check below can smart-cast it to Error.Other
                // and read its error.
                val otpProgress = state.otpProgress
                if (otpProgress is OtpProgress.Error.Other) {
                    DisplayErrorM3(otpProgress.error, snackHost)
                }
            }
        }
    }
}

/**
 * The default argument resolves the view model from Koin with the credentials as its parameter; a
 * caller can pass its own instance instead.
 */
@Composable
internal fun OtpScreen(
    credentials: Credentials,
    viewModel: OtpViewModel = koinViewModel<OtpViewModel>(parameters = { parametersOf(credentials) }),
) {
    // Reading the collected state through the by delegate makes this composable recompose with
    // each new state, which is then handed down to OtpContent.
    val state by viewModel.startCollecting()
    JalriVioTheme {
        OtpContent(state = state, onEvent = viewModel::onEvent)
    }
}

/**
 * Uses an empty code and OtpProgress.None, so neither the terms dialog nor an error is shown, and
 * a no-op onEvent so interactions do nothing.
 */
@Preview
@Composable
internal fun OtpScreenPreview() {
    PreviewTheme {
        OtpContent(state = OtpContract.State(
                credentials = Credentials("user@mail.example", ""),
                otp = "",
                otpProgress = OtpProgress.None,
                isAcceptedTerms = false
            ), onEvent = {})
    }
}

/**
 * Same fixed state as the day preview, rendered with the night UI mode to check the theme colors.
 */
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
internal fun OtpScreenPreviewNight() {
    PreviewTheme {
        OtpContent(state = OtpContract.State(
                credentials = Credentials("user@mail.example", ""),
                otp = "",
                otpProgress = OtpProgress.None,
                isAcceptedTerms = false
            ), onEvent = {})
    }
}
