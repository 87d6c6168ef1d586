/*
 * Shows a screen for entering the one-time code sent to an email address. EmailVerifyScreen gets a
 * view model built from the credentials, collects its state and passes that state, the model's
 * onEvent and the email into EmailVerifyContent. The content holds no verification logic. It draws
 * the code, loading flag, resend countdown and button enablement straight from the contract state.
 * Typing, submit, resend and back actions go back only as contract events. An Error state is shown
 * through a snackbar host that the error display and the Scaffold share.
 */
package com.jalrivio.android.connect.emailVerify

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.material3.TextButton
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
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.CodeField
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster_Gray
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Gallery_BlackCyprus
import com.jalrivio.android.design.theme.LoginButtonBackgroundBlack
import com.jalrivio.android.design.theme.LoginButtonText
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyContract
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyState
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Draws purely from its arguments. Every change the user makes leaves as an event, and the screen
 * updates only when a new state comes back and recomposes it.
 */
@Composable
internal fun EmailVerifyContent(state: EmailVerifyContract.State, onEvent: (EmailVerifyContract.Event) -> Unit, email: String){

    val scrollState = rememberScrollState()
    // Remembered so the error display and the Scaffold's snackbar slot use one host across
    // recompositions. A fresh host on each pass would split them apart.
    val snackbarHost = remember { SnackbarHostState() }
    // Only an Error state gives visible feedback here. Every other emailVerifyState falls through
    // to the empty branch.
    when (val error = state.emailVerifyState){
        is EmailVerifyState.Error -> {
            DisplayErrorM3(error = error.error, snackbarHostState = snackbarHost)
        }
        else -> {
            // dont care really
        }
    }

    Scaffold (
        snackbarHost = { BtvSnackBarHostM3(snackBarHostState = snackbarHost) },
        containerColor = Gallery_BlackCyprus
    ){
        paddingValues ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopCenter
        ){
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .wrapContentHeight()
                    .background(Alabaster_Gray, shape = RoundedCornerShape(8.dp))
            ){
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 32.dp, top = 40.dp, end = 32.dp, bottom = 32.dp)
                        .verticalScroll(scrollState, true),
                    horizontalAlignment = Alignment.CenterHorizontally
                ){

                    // Remembered so the same requester is attached to CodeField and used by the
                    // effect below.
                    val focusRequester = remember { FocusRequester() }

                    // The constant key makes this run once when the column enters composition, not
                    // on each recomposition. Effects start after composition is applied, so the
                    // focusRequester modifier on CodeField is already attached when requestFocus
                    // runs.
                    LaunchedEffect(key1 = "show_keyboard") {
                        focusRequester.requestFocus()
                    }

                    AuthScreensLogo()


                    Spacer(modifier = Modifier.height(24.dp))

                    M3Text(
                        text = stringResource(R.string.enter_one_time_code),
                        modifier = Modifier,
                        color = Cyprus_White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // The email is appended directly to the resource text, and no separator is
                    // added here.
                    M3Text(
                        text = stringResource(R.string.one_time_code_sent) + email,
                        modifier = Modifier,
                        color = Cyprus_White.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // state.code is the shown value, so typed characters appear only after the
                    // view model folds OnCodeTyped into a new state. The field is disabled while
                    // isLoading is true, so the code can't change during a request.
                    CodeField(
                        modifier = Modifier.focusRequester(focusRequester),
                        code = state.code,
                        length = state.codeLength,
                        onCodeChanged = {
                            onEvent(EmailVerifyContract.Event.OnCodeTyped(it))

                        },
                        enabled = !state.isLoading
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Enablement comes wholly from state.isSubmitButtonEnabled. loading is passed
                    // as false, and request progress is shown instead by the indicator at the
                    // bottom of the column.
                    RoundedButton(
                        modifier = Modifier.fillMaxWidth(),
                        normalContent = { continueEmailButtonLabel() },
                        loadingContent = { loadingEmailButtonLabel() },
                        height = 50.dp,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = LoginButtonBackgroundBlack,
                            disabledContainerColor = Tiara,
                            disabledContentColor = White_38Opacity
                        ),
                        onClick = { onEvent(EmailVerifyContract.Event.OnCodeSubmit) },
                        loading = false,
                        enabled = state.isSubmitButtonEnabled
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextButton(
                            onClick = {
                                onEvent(EmailVerifyContract.Event.ResendEmail)
                            },
                            modifier = Modifier.padding(0.dp),
                            enabled = state.isResendEnabled,
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            // The label follows the countdown. For example, seconds = 30 formats
                            // resend_in with 30, while 0 or a negative value shows the plain
                            // resend text. Whether the button can be pressed is decided separately
                            // by isResendEnabled.
                            M3Text(
                                text = if (state.seconds > 0){
                                    stringResource(R.string.resend_in, state.seconds)
                                } else {
                                    stringResource(R.string.resend)
                                },
                                color = Cyprus_White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }

                        // The weighted spacer takes all leftover row width, pushing the back
                        // button to the far end.
                        Spacer(modifier = Modifier.weight(1f, true))

                        TextButton(onClick = { onEvent(EmailVerifyContract.Event.OnBackClicked) }) {
                            backEmailButtonLabel()
                        }
                    }

                    // Shown below the buttons whenever the state reports a request in progress. It
                    // is centred to match the rest of the column.
                    if (state.isLoading){
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The RowScope receiver lets these functions serve as the RowScope content lambdas that
 * RoundedButton takes for its normal and loading states.
 */
@Composable
private fun RowScope.continueEmailButtonLabel() {
    M3Text(text = stringResource(R.string.cta_continue_label), color = LoginButtonText)
}

@Composable
private fun RowScope.loadingEmailButtonLabel() {
    LoadingContent()
}

/**
 * A plain composable because it is called inside TextButton's content.
 */
@Composable
private fun backEmailButtonLabel() {
    M3Text(text = stringResource(R.string.previous), color = Cyprus_White, fontSize = 12.sp, fontWeight = FontWeight.Medium)
}

/**
 * Renders PreviewTheme with empty content, so no part of the screen appears in this preview.
 */
@Preview
@Composable
internal fun EmailVerifyContentPreview(){
    PreviewTheme { }
}

/**
 * Renders the same empty PreviewTheme as the preview above.
 */
@Preview
@Composable
internal fun EmailVerifyContentPreviewNight(){
    PreviewTheme { }
}

/**
 * Entry point that wires the view model to the stateless content. The default model is resolved
 * through Koin with the credentials as its parameter, and a caller can pass its own model instead.
 */
@Composable
internal fun EmailVerifyScreen(
    credentials: Credentials,
    model: EmailVerifyViewModel = koinViewModel { parametersOf(credentials) }
){

    // Read through a delegate, so each new state the model emits recomposes the content below.
    val uiState by model.startCollecting()
    // The content gets the app theme here, and the email shown on screen comes from the same
    // credentials used to build the model.
    JalriVioTheme {
        EmailVerifyContent(
            uiState,
            model::onEvent,
            credentials.email
        )
    }
}
