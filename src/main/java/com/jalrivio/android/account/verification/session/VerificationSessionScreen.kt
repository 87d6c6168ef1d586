/*
 * Runs the verification session screen from the view model's state. VerificationSessionScreen gets
 * the view model from Koin with the hash, collects its state, picks the system bar colour and the
 * orientation, and passes the state and the view model's onEvent to VerificationSessionContent.
 * The content composable shows a loading indicator and routes the current step to one of five step
 * composables inside a Scaffold. One SnackbarHostState is shared by the error display and the step
 * composables. User actions go back only as Contract events, so no code here changes the state
 * itself.
 */
package com.jalrivio.android.account.verification.session

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.account.verification.session.capture.CaptureContent
import com.jalrivio.android.account.verification.session.inform.InformContent
import com.jalrivio.android.account.verification.session.livecapture.LiveCaptureSelfieOvalContent
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.FaceRecognitionCaptureOvalContent
import com.jalrivio.android.account.verification.session.preview.PreviewContent
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.system.ScreenOrientation
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black
import com.jalrivio.android.design.theme.BlackCyprus
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_Alabaster
import com.jalrivio.android.design.theme.defaultScreenOrientation
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Stateless: everything it shows comes from state, and every interaction leaves through onEvent.
 */
@Composable
fun VerificationSessionContent(
    state: VerificationSessionContract.State,
    onEvent: (VerificationSessionContract.Event) -> Unit
) {
    // The host is remembered, so the same instance survives recomposition and is shared by
    // DisplayErrorM3 and every step composable. A new host on each recomposition would lose a
    // snackbar that is already showing.
    val snackbarHostState = remember { SnackbarHostState() }

    // Only ProcessingError posts a snackbar here. Its duration is indefinite and it has a retry
    // label, so it stays until the user acts on it.
    when (val step = state.step) {
        is VerificationSessionStep.ProcessingError -> {
            DisplayErrorM3(
                error = step.error,
                snackbarHostState = snackbarHostState,
                actionLabel = stringResource(R.string.retry),
                duration = SnackbarDuration.Indefinite
            )
        }

        else -> {}
    }

    // Catches system back for the whole screen and turns it into OnBackClicked, so the view model
    // handles navigation instead of the activity closing.
    BackHandler { onEvent(VerificationSessionContract.Event.OnBackClicked) }

    Scaffold(
        snackbarHost = {
            BtvSnackBarHostM3(
                snackBarHostState = snackbarHostState,
                onActionClick = {
                    // The snackbar action retries a processing error, otherwise it reports the denied permission.
                    when (state.step) {
                        is VerificationSessionStep.ProcessingError -> {
                            onEvent(VerificationSessionContract.Event.OnRetry)
                        }

                        else -> {
                            // Any action from a snackbar shown while the step is not
                            // ProcessingError ends up here. This includes snackbars posted by the
                            // step composables through the shared host.
                            onEvent(VerificationSessionContract.Event.OnDeniedPermissionErrorClicked)
                        }
                    }
                }
            )
        },
        containerColor = White_Alabaster,
        content = { padding ->
            val modifier = Modifier
            when {
                // The loader does not replace the step content. Both can be emitted in the same
                // pass, and the loader ignores the Scaffold padding.
                state.isSessionLoading -> {
                    Box(modifier = Modifier.fillMaxSize()) {
                        ActivityIndicator(
                            modifier = Modifier
                                .size(50.dp)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
            when (state.step) {
                is VerificationSessionStep.Inform -> {
                    // The step holds a single value, so at most one of these separate when blocks
                    // matches. Inform gets the whole state without a step argument.
                    InformContent(modifier = modifier.padding(padding), state, onEvent)
                }

                else -> {}
            }
            when (val step = state.step) {
                is VerificationSessionStep.Capture -> {
                    // The smart-cast step is passed along with the full state, so the capture UI
                    // can read both the step's own data and the session fields.
                    CaptureContent(modifier = modifier.padding(padding), snackbarHostState = snackbarHostState, state = state, step = step, onEvent = onEvent)
                }

                else -> {}
            }
            when (val step = state.step) {
                is VerificationSessionStep.LiveCapture -> {
                    LiveCaptureSelfieOvalContent(
                        modifier = modifier.padding(padding),
                        snackbarHostState = snackbarHostState,
                        state = state,
                        step = step,
                        onEvent = onEvent
                    )
                }

                else -> {}
            }
            when (val step = state.step) {
                is VerificationSessionStep.FaceRecognitionCapture -> {
                    FaceRecognitionCaptureOvalContent(
                        modifier = modifier.padding(padding),
                        snackbarHostState = snackbarHostState,
                        state = state,
                        step = step,
                        onEvent = onEvent
                    )
                }
                else -> {}
            }
            when (val step = state.step) {
                is VerificationSessionStep.Preview -> {
                    PreviewContent(modifier = modifier.padding(padding), snackbarHostStState = snackbarHostState, state = state, step = step, onEvent = onEvent)
                }
                else -> {}
            }
        }
    )
}

@Composable
fun VerificationSessionScreen(
    hash: String,
    vm: VerificationSessionViewModel = koinViewModel<VerificationSessionViewModel> { parametersOf(hash) }
) {
    // Delegating to the collected value means each new state from the view model recomposes the
    // screen.
    val state by vm.startCollecting()

    // Only the Capture and LiveCapture steps force black bars. For example, the Preview step in
    // dark mode gets BlackCyprus, and FaceRecognitionCapture in light mode gets White.
    val bgColor = if (state.step is VerificationSessionStep.Capture || state.step is VerificationSessionStep.LiveCapture) {
        Black
    } else if (isSystemInDarkTheme()) {
        BlackCyprus
    } else {
        White
    }
    // The orientation follows isLandscapeForced on every recomposition. When the flag clears, the
    // default orientation comes back.
    JalriVioTheme(
        statusBarColor = bgColor,
        navigationBarColor = bgColor,
        orientation = if (state.isLandscapeForced) ScreenOrientation.LANDSCAPE else defaultScreenOrientation()
    ) {
        // The method reference sends every event straight to vm.onEvent with no handling in
        // between.
        VerificationSessionContent(
            state = state,
            onEvent = vm::onEvent
        )
    }
}
