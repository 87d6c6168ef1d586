/*
 * Shows the device-trust step, where the user types a verification code and submits it.
 * TrustScreen gets a TrustViewModel from Koin, built with the given credentials, reads its state
 * through startCollecting and passes that state and the model's onEvent to TrustContent.
 * TrustContent draws only from TrustContract.State and sends each keystroke and the submit tap
 * back as TrustContract events, so the view model owns the code, the loading flag and any error.
 * The previews call TrustContent directly with a hand-built state and a no-op handler.
 */
package com.jalrivio.android.connect.trust

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.AuthScreensLogo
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
import com.jalrivio.shared.features.connect.ui.trust.TrustContract
import com.jalrivio.shared.features.connect.ui.trust.TrustProgress
import com.jalrivio.shared.features.connect.ui.trust.TrustViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Unless a model is passed in, Koin resolves the view model and hands it the credentials through
 * parametersOf, so the model knows which account the code belongs to.
 */
@Composable
fun TrustScreen(
    credentials: Credentials,
    model: TrustViewModel = koinViewModel(parameters = { parametersOf(credentials) }),
) {
    // The property is delegated through Compose's getValue, so each read returns the latest state
    // and a new state value recomposes this function.
    val state by model.startCollecting()
    JalriVioTheme {
        TrustContent(
            state = state,
            onEvent = model::onEvent
        )
    }
}

/**
 * Keeps no screen data of its own: the code, the length, the enabled flags and the progress all
 * come from state, and user input leaves only through onEvent, which lets the previews render it
 * without a view model.
 */
@Composable
internal fun TrustContent(
    state: TrustContract.State,
    onEvent: (TrustContract.Event) -> Unit,
) {
    val snackbarState: SnackbarHostState = remember { SnackbarHostState() }
    // remember keeps one SnackbarHostState across recompositions, so DisplayErrorM3 and the
    // Scaffold's snackbar host share the same instance; the safe cast after this line calls
    // DisplayErrorM3 only when progress is TrustProgress.Error, and every other progress skips it.
    val scrollState = rememberScrollState()
    (state.progress as? TrustProgress.Error)?.let { errorProgress ->
        DisplayErrorM3(error = errorProgress.error, snackbarHostState = snackbarState)
    }
    // The Scaffold's padding values are applied to the outer Box, which fills the screen and
    // centres the card inside it.
    Scaffold(
        snackbarHost = {
            BtvSnackBarHostM3(snackBarHostState = snackbarState)
        },
        containerColor = Gallery_BlackCyprus,

        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                // The card keeps 10dp side margins and wraps its height, so it is only as tall as
                // its form.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .wrapContentHeight()
                        .background(Alabaster_Gray, RoundedCornerShape(8.dp))
                ) {
                    // Padding is applied before verticalScroll, so it stays outside the scrolling
                    // area. The scroll lets the form still be reached when the screen is short or
                    // the keyboard covers part of it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 32.dp, top = 40.dp, end = 32.dp, bottom = 32.dp)
                            .verticalScroll(scrollState)
                    ) {
                        // The requester is remembered so the same instance stays attached to
                        // CodeField's modifier across recompositions.
                        val focusRequester = remember { FocusRequester() }

                        // A constant key makes the effect run once when the form enters
                        // composition, not on each recomposition. The effect runs after
                        // composition, so the requester is already attached when focus moves to
                        // the code field.
                        LaunchedEffect(key1 = "show_keyboard") {
                            focusRequester.requestFocus()
                        }

                        // Logo, title and a dimmer hint line sit above the code field, spaced by
                        // fixed spacers.
                        AuthScreensLogo()
                        Spacer(modifier = Modifier.height(24.dp))

                        M3Text(
                            text = stringResource(R.string.trust_this_device),
                            modifier = Modifier,
                            color = Cyprus_White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Normal
                        )
                        Spacer(modifier = Modifier.height(16.dp))

                        // The hint uses Cyprus_White at half alpha so it reads as secondary to the
                        // title.
                        M3Text(
                            text = stringResource(R.string.email_check_spam),
                            modifier = Modifier,
                            color = Cyprus_White.copy(alpha = 0.5f),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                        Spacer(modifier = Modifier.height(12.dp))

                        // The field shows state.code rather than local text, so a typed value
                        // appears only after the view model handles OnCodeTyped and returns it in
                        // state. Input is disabled while isLoading, so the code cannot change
                        // during a submission.
                        CodeField(
                            modifier = Modifier.focusRequester(focusRequester),
                            code = state.code,
                            onCodeChanged = { verificationCode: String ->
                                onEvent(TrustContract.Event.OnCodeTyped(verificationCode))
                            },
                            length = state.codeLength,
                            enabled = !state.isLoading,
                        )
                        Spacer(modifier = Modifier.height(16.dp))

                        // Whether the button can be pressed comes only from
                        // state.isSubmitButtonEnabled. A tap sends OnCodeSubmit without the code,
                        // because the view model already holds it from earlier OnCodeTyped events.
                        // loading is passed as false here, and progress is drawn by the separate
                        // indicator below.
                        RoundedButton(
                            modifier = Modifier.fillMaxWidth(),
                            normalContent = {
                                Text(
                                    text = stringResource(R.string.submit),
                                    textAlign = TextAlign.Center
                                )
                            },
                            enabled = state.isSubmitButtonEnabled,
                            loading = false,
                            height = 50.dp,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = LoginButtonBackgroundBlack,
                                disabledContainerColor = Tiara,
                                disabledContentColor = White_38Opacity
                            ),
                            loadingContent = {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp),
                                    color = Cyprus_White,
                                    strokeWidth = 2.dp
                                )
                            },
                            onClick = {
                                onEvent(TrustContract.Event.OnCodeSubmit)
                            }
                        )
                        // While isLoading, a spinner is drawn under the button, centred in the
                        // column.
                        if (state.isLoading) {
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
    )
}

/**
 * Renders the default-mode form with an empty code.
 */
@Composable
@Preview
fun TrustScreenPreview() {
    // The preview renders an empty code and a no-op event handler.
    PreviewTheme {
        // Fields not given here take State's defaults, such as codeLength and the submit flag;
        // progress None means no error snackbar and no spinner.
        TrustContent(
            state = TrustContract.State(
                credentials = Credentials("user@mail.example", ""),
                code = "",
                progress = TrustProgress.None
            ),
            onEvent = {}
        )
    }
}

/**
 * This renders the same empty state once in the default mode and once in night mode.
 */
@Composable
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
fun TrustScreenPreviewNight() {
    // Wraps the content in PreviewTheme, as the other preview does; the second Preview
    // annotation's uiMode is what gives the night rendering.
    PreviewTheme {
        TrustContent(
            state = TrustContract.State(
                credentials = Credentials("user@mail.example", ""),
                code = "",
                progress = TrustProgress.None
            ),
            onEvent = {}
        )
    }
}
