/*
 * Renders a screen where the user types a verification code for password restoration and submits
 * it. RestorePasswordTrustScreen gets a RestoreTrustViewModel from Koin, collects its state and
 * passes that state, along with the model's onEvent, to RestorePasswordTrustContent inside the app
 * theme. The content function keeps no state of its own beyond UI helpers. It draws everything
 * from RestoreTrustContract.State and reports typing and submission back as OnCodeTyped and
 * OnCodeSubmit events, so the view model owns the code, the loading flag and the error. The two
 * previews feed the content fixed states and ignore events.
 */
package com.jalrivio.android.connect.restorePasswordTrust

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
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustContract
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustViewModel
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun RestorePasswordTrustScreen(
    model: RestoreTrustViewModel = koinViewModel(),
) {
    // The delegated read means the composition reads state through the holder that startCollecting
    // returns, rather than holding a copied value.
    val state by model.startCollecting()
    JalriVioTheme {
        // Passing the content a method reference instead of the model keeps it independent of the
        // view model, so previews can call it with a plain state and a no-op lambda.
        RestorePasswordTrustContent(
            state = state,
            onEvent = model::onEvent,
        )
    }
}

@Composable
internal fun RestorePasswordTrustContent(
    state: RestoreTrustContract.State,
    onEvent: (RestoreTrustContract.Event) -> Unit,
){
    // Remembered so that one host state survives recomposition. DisplayErrorM3 and the Scaffold's
    // snackbar host share it: the first posts the error, and the second draws it.
    val snackBarHostState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()
    // Only the Error variant produces output. Every other variant draws nothing, including None,
    // which both previews use.
    when (val error = state.restorePasswordState) {
        is RestoreTrustContract.RestorePasswordState.Error -> DisplayErrorM3(
            error.throwable,
            snackBarHostState
        )
        else -> Unit
    }
    val backgroundColor = Gallery_BlackCyprus
    Scaffold(
        containerColor = backgroundColor,
        snackbarHost = { BtvSnackBarHostM3(snackBarHostState = snackBarHostState) }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // The card takes 10dp of side padding and wraps its height, so the outer centering Box
            // places it in the middle of the space the Scaffold leaves.
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .wrapContentHeight()
                    .background(
                        color = Alabaster_Gray,
                        shape = RoundedCornerShape(8)
                    )
            ) {
                // The vertical scroll lets the form stay reachable when the keyboard or a short
                // screen leaves less height than the content needs.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 32.dp, top = 40.dp, end = 32.dp, bottom = 32.dp)
                        .verticalScroll(scrollState)
                ) {
                    // Remembered so the same requester that the CodeField modifier attaches is the
                    // one asked for focus. The effect runs after composition, once the modifier is
                    // attached.
                    val focusRequester = remember { FocusRequester() }
                    // Focus the code field so the keyboard opens right away
                    LaunchedEffect("show_keyboard") {
                        // The constant key means this runs once when the column enters
                        // composition, not on every recomposition, so focus is not pulled back
                        // after the user moves it.
                        focusRequester.requestFocus()
                    }
                    AuthScreensLogo()
                    Spacer(modifier = Modifier.height(24.dp))
                    M3Text(
                        text = stringResource(R.string.restore_password),
                        modifier = Modifier,
                        color = Cyprus_White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The same text color at half alpha, so this hint reads as secondary to the
                    // title.
                    M3Text(
                        text = stringResource(R.string.email_check_spam),
                        modifier = Modifier,
                        color = Cyprus_White.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The field draws state.codeLength slots, and each edit goes to the view model
                    // as OnCodeTyped. It is disabled while state.isLoading, so the code cannot
                    // change during a request.
                    CodeField(
                        modifier = Modifier.focusRequester(focusRequester),
                        code = state.code,
                        onCodeChanged = {
                            onEvent.invoke(RestoreTrustContract.Event.OnCodeTyped(it))
                        },
                        length = state.codeLength,
                        enabled = !state.isLoading,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The button's enabled flag comes straight from state.isSubmitButtonEnabled.
                    // Because loading is fixed at false, the button never shows its own spinner,
                    // and progress appears only through the indicator below.
                    RoundedButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            onEvent(RestoreTrustContract.Event.OnCodeSubmit)
                        },
                        enabled = state.isSubmitButtonEnabled,
                        loading = false,
                        height = 50.dp,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = LoginButtonBackgroundBlack,
                            disabledContainerColor = Tiara,
                            disabledContentColor = White_38Opacity,
                        ),
                        normalContent = {
                            M3Text(
                                text = stringResource(R.string.submit),
                                color = Alabaster_Gray,
                            )
                        },
                    )
                    // While a request is in progress, a centered spinner shows under the button,
                    // with 16dp of padding around it.
                    if (state.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.CenterHorizontally),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Previews the empty form: no code typed and no error.
 */
@Composable
@Preview
private fun RestorePasswordTrustPreview() {
    PreviewTheme {
        RestorePasswordTrustContent(
            state = RestoreTrustContract.State(code = "", restorePasswordState = RestoreTrustContract.RestorePasswordState.None),
            onEvent = {},
        )
    }
}

/**
 * Previews the form with the six-character code "123456" filled in, with the system UI drawn
 * around it.
 */
@Composable
@Preview(showSystemUi = true)
private fun RestorePasswordTrustPreviewNight() {
    PreviewTheme {
        RestorePasswordTrustContent(
            state = RestoreTrustContract.State(
                code = "123456",
                restorePasswordState = RestoreTrustContract.RestorePasswordState.None,
            ),
            onEvent = {},
        )
    }
}
