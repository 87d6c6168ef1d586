/*
 * Drives passcode creation and passcode or biometric unlock from one view model's state.
 * PasscodeScreen gets the view model from Koin, collects its state and hands that state and the
 * model's onEvent to PasscodeContent. PasscodeContent holds no state of its own, so the previews
 * below can drive it with hand-built states. It chooses the Create or Unlock body by the state's
 * type, and both bodies share PasscodeBody, which is laid out on ConstraintLayout guidelines.
 * Every tap, back press, dialog answer and biometric result goes back as a PasscodeContract.Event,
 * and the state that follows decides what is drawn next.
 */
package com.jalrivio.android.connect.passcode

import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.jalrivio.android.connect.terms.TermsDialog
import com.jalrivio.android.connect.update.UpdateDialog
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.PinDots
import com.jalrivio.android.design.composables.PinKeyboard
import com.jalrivio.android.design.composables.PinKeyboardExtraButton
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.shared.domain.errors.DisplayableException
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_BlackCyprus
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun PasscodeScreen(
    input: PasscodeInput,
    model: PasscodeViewModel = koinViewModel { parametersOf(input) }
) {

    // Because state is read through a delegate, each new state it yields recomposes the content
    // below.
    val state by model.startCollecting()

    JalriVioTheme {
        PasscodeContent(
            state = state,
            onEvent = model::onEvent,
        )
    }
}

/**
 * Stateless: it draws only what state says and reports user actions through onEvent, so it can be
 * previewed without a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasscodeContent(state: PasscodeContract.State, onEvent: (PasscodeContract.Event) -> Unit) {

    // Remembered so the same host survives recomposition. Both bodies post their errors to it, and
    // BtvSnackBarHostM3 in the Scaffold shows them.
    val snackbarHostState = remember { SnackbarHostState() }

    // The system back press is sent as the same event as the top bar arrow. The screen never
    // closes itself, so the view model decides what back means in each state.
    BackHandler {
        onEvent(PasscodeContract.Event.OnBackClicked)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The smart cast holds because state is a parameter, which also lets
                        // isRetypingPasscode be read on it below.
                        if (state is PasscodeContract.State.Create) {
                            // The back arrow appears only in the Create state. The Unlock state
                            // shows no arrow and relies on the system back press.
                            IconButton(onClick = { onEvent(PasscodeContract.Event.OnBackClicked) }) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null,
                                )
                            }
                            Spacer(modifier = Modifier.size(24.dp))
                            // The title switches once the view model marks that the passcode is
                            // being typed a second time to confirm it.
                            val title = if (state.isRetypingPasscode) {
                                stringResource(R.string.reenter_passcode)
                            } else {
                                stringResource(R.string.setup_passcode)
                            }
                            M3Text(
                                text = title,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        } else {
                            // Other states show only the loading indicator in the top bar
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center,
                            ) {
                                // Outside Create, the top bar's only content is the centred
                                // loading spinner, shown while isLoadingVisible holds.
                                if (state.isLoadingVisible) {
                                    ActivityIndicator(modifier = Modifier.size(30.dp))
                                }
                            }
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = White_BlackCyprus,
                    titleContentColor = Black_White_TextColor,
                ),
            )
        },
        snackbarHost = { BtvSnackBarHostM3(snackBarHostState = snackbarHostState) },
        containerColor = White_BlackCyprus,
        content = { padding ->
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            ) {
                // Read during composition because showBiometricsPrompt is a plain function; the
                // lambda below captures this context for later use.
                val context = LocalContext.current
                // Any state other than Create or Unlock draws an empty body under the top bar.
                when (state) {
                    is PasscodeContract.State.Create -> CreatePasscodeContent(state, onEvent, snackbarHostState)
                    is PasscodeContract.State.Unlock -> UnlockPasscodeContent(
                        state = state,
                        onEvent = onEvent,
                        snackbarHostState = snackbarHostState,
                        onBiometricsRequested = { onVerified, onFailed ->
                            showBiometricsPrompt(context, onVerified, onFailed)
                        },
                    )
                    else -> Unit
                }
            }
        }
    )
}

/**
 * The unlock body: title and subtitle above the shared dots and keyboard. A biometrics request
 * from the view model opens the system prompt through onBiometricsRequested.
 */
@Composable
private fun ConstraintLayoutScope.UnlockPasscodeContent(
    state: PasscodeContract.State.Unlock,
    onEvent: (PasscodeContract.Event) -> Unit,
    snackbarHostState: SnackbarHostState,
    onBiometricsRequested: (onVerified: () -> Unit, onFailed: () -> Unit) -> Unit,
) {
    // These refs live in the enclosing ConstraintLayout's scope, alongside the refs PasscodeBody
    // creates there.
    val (title, subtitle) = createRefs()
    M3Text(
        text = stringResource(R.string.enter_passcode_title),
        modifier = Modifier.constrainAs(title, ContentBoxConstraints),
        style = LocalTextStyle.current.copy(color = Black_White, fontSize = 22.sp, fontWeight = FontWeight.SemiBold),
    )
    // While the user is blocked the subtitle is dropped, and PasscodeBody shows the blocked-until
    // text under the dots instead.
    if (!state.isUserBlocked) {
        M3Text(
            text = stringResource(R.string.enter_passcode_subtitle),
            modifier = Modifier.constrainAs(subtitle, TitleConstraints(title)),
            style = LocalTextStyle.current.copy(color = Emperor, fontSize = 16.sp),
        )
    }
    PasscodeBody(state, onEvent)

    // Keyed on biometricsState, so the prompt opens only when that value changes to Available with
    // isShowing set, not on every recomposition. Its success and failure are sent back as events.
    LaunchedEffect(state.biometricsState) {
        val biometrics = state.biometricsState
        if (biometrics is PasscodeContract.BiometricsState.Available && biometrics.isShowing) {
            onBiometricsRequested(
                BiometricsVerificationSuccessAction(onEvent),
                BiometricsVerificationFailAction(onEvent),
            )
        }
    }
    // Only the error outcomes draw anything here. Other errors show their throwable in the
    // snackbar, an expired session shows a fixed message, and unaccepted terms open the terms
    // dialog. Loading shows only as the top bar spinner.
    when (val progress = state.loginProgress) {
        is PasscodeContract.LoginProgress.Error.Other ->
            DisplayErrorM3(progress.throwable, snackbarHostState)
        PasscodeContract.LoginProgress.Error.SessionExpired ->
            DisplayErrorM3(DisplayableException(stringResource(R.string.session_expired_error)), snackbarHostState)
        PasscodeContract.LoginProgress.Error.NotAcceptedTerms ->
            TermsDialog(onAccepted = TermsAcceptedChangeHandler(onEvent), onDenied = TermsDeniedAction(onEvent))
        else -> Unit
    }
    // The update dialog is drawn on top of the unlock body for as long as the state requires an
    // update.
    if (state.isUpdateRequired) {
        UpdateDialog(onDismiss = UpdateAppDismissedAction(onEvent), onUpdateClicked = UpdateAppClickedAction(onEvent))
    }
}

/**
 * The create body: the title sits in the top bar, so only the dots, the keyboard and the
 * explanation are laid out here, then the offer to unlock with biometrics next time.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
private fun ConstraintLayoutScope.CreatePasscodeContent(
    state: PasscodeContract.State.Create,
    onEvent: (PasscodeContract.Event) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // The confirm-mismatch message and the explanation line come from PasscodeBody, driven by this
    // state's flags.
    PasscodeBody(state, onEvent)
    // After a passcode is set, the state can ask whether to use biometrics next time. The user's
    // answer goes back as an accept or dismiss event.
    if (state.isAskingForFutureBiometricsCheck) {
        BiometricsEnrollmentDialog(
            onEnrolled = UseBiometricsAcceptedAction(onEvent),
            onDismissed = UseBiometricsDismissedAction(onEvent),
        )
    }
}

/**
 * Dots, error text, keyboard and the bottom line (forgot passcode, or the create explanation),
 * placed on guidelines so the keyboard keeps its share of the height.
 */
@Composable
private fun ConstraintLayoutScope.PasscodeBody(
    state: PasscodeContract.State,
    onEvent: (PasscodeContract.Event) -> Unit,
) {
    // All four refs are created every time, even when the error text is not drawn and its ref
    // stays unused.
    val (dots, error, keyboard, bottomComposable) = createRefs()
    // This is a fraction of the layout height. With an 800 dp body, the dots guideline sits at 144
    // dp when creating and at 112 dp when unlocking.
    val dotsGuideline = createGuidelineFromTop(if (state is PasscodeContract.State.Create) 0.18f else 0.14f)
    // The dots turn orange whenever isEmailOrPasswordWrong holds, and their fill follows the
    // state's dotsFilled count.
    PinDots(
        modifier = Modifier.constrainAs(dots, DotsGuidelineConstraints(dotsGuideline)),
        isError = state.isEmailOrPasswordWrong,
        filledCount = state.dotsFilled,
        color = ButtonCyprus,
        errorColor = Orange,
    )
    // The text under the dots uses the same flag as the dots' error colour. When the user is
    // blocked, blockedUntil is formatted into the message.
    if (state.isEmailOrPasswordWrong) {
        M3Text(
            text = if (state.isUserBlocked) {
                stringResource(R.string.passcode_blocked_until, state.blockedUntil)
            } else {
                stringResource(R.string.enter_passcode_error)
            },
            modifier = Modifier.constrainAs(error, DotsConstraints(dots)),
            color = Orange,
            textAlign = TextAlign.Center,
        )
    }
    // The keyboard is fitted between 30% and 82% of the height. At 800 dp that is 240 to 656 dp, a
    // 416 dp band.
    val keyboardTop = createGuidelineFromTop(0.3f)
    val keyboardBottom = createGuidelineFromTop(0.82f)
    // aspectRatio with matchHeightConstraintsFirst set sizes the keyboard from the height band
    // first. A 416 dp band gives about 300 dp of width.
    PinKeyboard(
        modifier = Modifier
            .constrainAs(keyboard, KeyboardGuidelineConstraints(keyboardTop, keyboardBottom))
            .aspectRatio(0.72f, true),
        enabled = !state.isUserBlocked && !state.isLoadingVisible,
        button = when {
            // There is a single extra key slot, so backspace takes priority over biometrics when
            // both flags hold.
            state.isBackSpaceVisible -> PinKeyboardExtraButton.BACKSPACE
            state.isBiometricsVisible -> PinKeyboardExtraButton.BIOMETRICS
            else -> PinKeyboardExtraButton.NONE
        },
        onDigitClicked = DigitTypedAction(onEvent),
        onBackSpaceClicked = BackspaceClickedAction(onEvent),
        onBiometricsClicked = VerifyViaBiometricsAction(onEvent),
    )
    // One modifier is used by whichever bottom widget is drawn. Only one of them is composed, so
    // the ref is bound only once.
    val bottomModifier = Modifier.constrainAs(bottomComposable, BottomModifierConstraints)
    // Forgot passcode is disabled by the same rule as the keyboard: while the user is blocked or a
    // request is loading.
    if (state.isForgotPasscodeVisible) {
        TextButton(
            onClick = ForgotPasscodeClickedAction(onEvent),
            modifier = bottomModifier,
            enabled = !state.isUserBlocked && !state.isLoadingVisible,
        ) {
            M3Text(text = stringResource(R.string.forgot_passcode), color = ButtonCyprus)
        }
    } else {
        M3Text(
            text = stringResource(R.string.setup_passcode_explanation),
            modifier = bottomModifier,
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(color = Emperor),
        )
    }
}

/**
 * Opens the system biometric prompt and reports the outcome through the two callbacks. It reports
 * through those callbacks alone and returns before the user answers.
 */
internal fun showBiometricsPrompt(
    context: Context,
    onBiometricsVerified: () -> Unit,
    onBiometricsFailed: () -> Unit,
) {
    val title = context.getString(R.string.biometric_authentication_title)
    val subtitle = context.getString(R.string.biometric_authentication_subtitle)
    val negativeButtonText = context.getString(R.string.biometric_alternative_method)

    // The androidx builder requires negative button text when device-credential fallback is not
    // allowed. That button is offered here as the other way to sign in.
    val biometricPromptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setSubtitle(subtitle)
        .setNegativeButtonText(negativeButtonText)
        .build()

    // BiometricPrompt needs a FragmentActivity host. The cast throws ClassCastException unless the
    // context is an AppCompatActivity.
    val activity = context as AppCompatActivity

    val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            onBiometricsVerified()
        }

        // Cancelling, pressing the negative button and hard errors all arrive here, and each one
        // is reported as a failure.
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            onBiometricsFailed()
        }

        // This fires for each unrecognised attempt while the prompt stays open, so
        // onBiometricsFailed can run more than once for a single prompt.
        override fun onAuthenticationFailed() {
            onBiometricsFailed()
        }
    }

    // A new prompt object is built on every call and shown at once.
    BiometricPrompt(activity, callback).authenticate(biometricPromptInfo)
}

/**
 * Create state with part of a code typed and nothing retyped yet.
 */
@Preview
@Composable
fun PasscodeCreatePreview() {
    PreviewTheme {
        PasscodeContent(
            state = PasscodeContract.State.Create(Credentials("user@mail.example", ""), code = "12", codeRetyped = ""),
            onEvent = {},
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PasscodeCreatePreviewDark() {
    PreviewTheme {
        PasscodeContent(
            state = PasscodeContract.State.Create(Credentials("user@mail.example", ""), code = "12", codeRetyped = ""),
            onEvent = {},
        )
    }
}

/**
 * Create state in which the retyped code differs from the first one.
 */
@Preview
@Composable
fun PasscodeCreatePreviewError() {
    PreviewTheme {
        PasscodeContent(
            state = PasscodeContract.State.Create(Credentials("user@mail.example", ""), code = "1234", codeRetyped = "4321"),
            onEvent = {},
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PasscodeCreatePreviewErrorDark() {
    PreviewTheme {
        PasscodeContent(
            state = PasscodeContract.State.Create(Credentials("user@mail.example", ""), code = "1234", codeRetyped = "4321"),
            onEvent = {},
        )
    }
}

/**
 * Unlock state with a Blocked block state, for the disabled keyboard and the blocked-until
 * message.
 */
@Preview
@Composable
fun PasscodeUnlockBlockedPreview() {
    PreviewTheme {
        PasscodeContent(
            state = PasscodeContract.State.Unlock(code = "", isForVerifyOnly = false, blockState = PasscodeContract.BlockState.Blocked(125_000)),
            onEvent = {},
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PasscodeUnlockBlockedPreviewDark() {
    PreviewTheme {
        PasscodeContent(
            state = PasscodeContract.State.Unlock(code = "", isForVerifyOnly = false, blockState = PasscodeContract.BlockState.Blocked(125_000)),
            onEvent = {},
        )
    }
}

/**
 * Unlock state while a login is in progress, for the top bar spinner and the disabled keyboard.
 */
@Preview
@Composable
fun PasscodeUnlockLoadingPreview() {
    PreviewTheme {
        PasscodeContent(
            state = PasscodeContract.State.Unlock(code = "1234", isForVerifyOnly = false, loginProgress = PasscodeContract.LoginProgress.Loading),
            onEvent = {},
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PasscodeUnlockLoadingPreviewDark() {
    PreviewTheme {
        PasscodeContent(
            state = PasscodeContract.State.Unlock(code = "1234", isForVerifyOnly = false, loginProgress = PasscodeContract.LoginProgress.Loading),
            onEvent = {},
        )
    }
}

/**
 * The initial Unlock state, built the same way the contract builds it from PasscodeInput.Unlock.
 */
@Preview
@Composable
fun PasscodeUnlockPreview() {
    PreviewTheme {
        PasscodeContent(
            state = PasscodeContract.State.from(PasscodeInput.Unlock),
            onEvent = {},
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PasscodeUnlockPreviewDark() {
    PreviewTheme {
        PasscodeContent(
            state = PasscodeContract.State.from(PasscodeInput.Unlock),
            onEvent = {},
        )
    }
}
