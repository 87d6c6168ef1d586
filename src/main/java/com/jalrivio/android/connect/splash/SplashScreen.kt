/*
 * Renders the splash flow from SplashViewModel state. While BootState is Loading it shows a
 * looping animated logo on a brand background, on Success a still logo with login and register
 * buttons, and on Error a message with a retry button. SplashScreen collects the state and picks
 * two theme background colors from the boot state and dark mode. It also reports to
 * SystemSplashManager when boot finishes and when the logo animation first starts. SplashContent
 * draws the UI and hosts NotificationsPermissionDialogs, which turns permissionState into a
 * permission check, a rationale dialog, the system request or a go-to-settings dialog. Every user
 * action goes back to the view model as a SplashContract event.
 */
package com.jalrivio.android.connect.splash

import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import co.touchlab.kermit.Logger
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.jalriVioDarkTheme
import com.jalrivio.android.design.theme.jalriVioLightTheme
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Silver
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_BlackCyprus
import com.jalrivio.android.extensions.asText
import com.jalrivio.android.extensions.hasNotificationsPermission
import com.jalrivio.android.extensions.observeAsState
import com.jalrivio.android.extensions.rememberPermissionLauncher
import com.jalrivio.android.extensions.requestNotificationsPermission
import com.jalrivio.android.extensions.shouldShowNotificationsRationale
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.features.connect.ui.splash.BootState
import com.jalrivio.shared.features.connect.ui.splash.NotificationPermissionState
import com.jalrivio.shared.features.connect.ui.splash.SplashContract
import com.jalrivio.shared.features.connect.ui.splash.SplashViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.roundToInt

/**
 * The view model is resolved through Koin with input as its construction parameter, and
 * systemSplashManager defaults to the SystemSplashManager object, so callers can pass a different
 * instance to receive the two notifications.
 */
@Composable
internal fun SplashScreen(
    input: SplashInput,
    model: SplashViewModel = koinViewModel(parameters = { parametersOf(input) }),
    systemSplashManager: SystemSplashManager = SystemSplashManager
) {
    // State is collected into a delegate, so each new state recomposes this function and
    // everything below it.
    val state by model.startCollecting()

    // Keyed on the whole state, so the effect reruns on any state change. A later permissionState
    // change while boot stays Success or Error calls notifyTickerResponded again.
    LaunchedEffect(state) {
        if (state.bootState is BootState.Success || state.bootState is BootState.Error) {
            systemSplashManager.notifyTickerResponded()
        }
    }

    val isDarkTheme = isSystemInDarkTheme()

    // In dark mode both branches give jalriVioDarkTheme.cyprus, so only the light theme changes
    // with the boot state: Cyprus while loading, Silver otherwise.
    val backgroundOneSplash = when (state.bootState) {
        is BootState.Loading -> {
            if (isDarkTheme) jalriVioDarkTheme.cyprus else Cyprus
        }
        else -> {
            if (isDarkTheme) jalriVioDarkTheme.cyprus else Silver
        }
    }

    // Same pattern for the second theme color: dark mode differs only after loading ends, when it
    // switches to the white_BlackCyprus value.
    val backgroundTwoSplash = when (state.bootState) {
        is BootState.Loading -> {
            if (isDarkTheme) jalriVioDarkTheme.cyprus else jalriVioLightTheme.cyprus
        }
        else -> {
            if (isDarkTheme) jalriVioDarkTheme.white_BlackCyprus else White_BlackCyprus
        }
    }

    JalriVioTheme(backgroundOneSplash, backgroundTwoSplash) {
        // The logo's first animation start is forwarded as notifyScreenLogoRevealed, so that
        // notification depends on AnimatedLogo being composed, which only happens in Loading or
        // Success.
        SplashContent(
            state = state,
            onEvent = model::onEvent,
            onAnimationStarted = { systemSplashManager.notifyScreenLogoRevealed() }
        )
    }
}

/**
 * Light-mode preview with a state built only from isAfterUnauthorizedError; every other field
 * keeps its default.
 */
@Preview(showBackground = true)
@Composable
fun SplashScreenPreview() {
    PreviewTheme {
        SplashContent(
            state = SplashContract.State(isAfterUnauthorizedError = false),
            onEvent = {},
            onAnimationStarted = {}
        )
    }
}

/**
 * Same preview under UI_MODE_NIGHT_YES, so isSystemInDarkTheme returns true and the dark color
 * branches are used.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SplashScreenPreview2() {
    PreviewTheme {
        SplashContent(
            state = SplashContract.State(isAfterUnauthorizedError = false),
            onEvent = {},
            onAnimationStarted = {}
        )
    }
}

@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
internal fun SplashContent(
    state: SplashContract.State,
    onEvent: (SplashContract.Event) -> Unit,
    onAnimationStarted: () -> Unit
) {
    // --- 1. PERMISSION HANDLING ---
    NotificationsPermissionDialogs(state, onEvent)

    // --- 2. CONTENT LOGIC ---
    val isLoading = state.bootState is BootState.Loading

    // Used only as the Animatable's starting value, and read once because the remember below has
    // no key. A later theme switch does not reset it.
    val loadingColor = if (isSystemInDarkTheme()) {
        Cyprus
    } else {
        Cyprus_White
    }

    val loadingBackgroundColor = ButtonCyprus
    val logoColor = Cyprus_White
    val loadingLogoColor = White
    val normalBackgroundColor = White_BlackCyprus

    // Kept across recompositions so each new animation starts from the color currently shown
    // rather than jumping back.
    val backgroundAnimatedColor = remember { Animatable(loadingColor) }

    // Runs on first composition and on every change of isLoading. A new run cancels the running
    // one and animates over 300 ms from the current color to ButtonCyprus while loading, or to
    // White_BlackCyprus otherwise.
    LaunchedEffect(isLoading) {
        val target = if (isLoading) loadingBackgroundColor else normalBackgroundColor
        backgroundAnimatedColor.animateTo(target, tween(300))
    }

    // Reading the Animatable's value here recomposes the Surface on each animation frame.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = backgroundAnimatedColor.value
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // LOGO AREA
            if (state.bootState is BootState.Loading || state.bootState is BootState.Success) {
                // weight(1f) gives the logo box all height left after the button area, so the logo
                // stays centered in the remaining space and moves up when the buttons appear.
                Box(modifier = Modifier.weight(1f)) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The logo loops only while loading; once boot succeeds it stops and its
                        // tint changes from White to Cyprus_White.
                        AnimatedLogo(
                            modifier = Modifier.size(125.dp),
                            animatedImageVector = AnimatedImageVector.animatedVectorResource(R.drawable.an_logo_splash),
                            animating = isLoading,
                            tint = if (isLoading) loadingLogoColor else logoColor,
                            onAnimationStarted = onAnimationStarted
                        )

                        // Inside this branch, not loading means Success, so the app name appears
                        // under the still logo.
                        if (!isLoading) {
                            Spacer(modifier = Modifier.size(8.dp))
                            M3Text(
                                text = stringResource(R.string.jalrivio),
                                color = Black_White,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }

                // BUTTONS AREA
                AnimatedVisibility(
                    visible = state.bootState is BootState.Success,
                    enter = fadeIn()
                ) {
                    // This block lives inside the Loading-or-Success branch, so a move to Error
                    // removes it at once instead of animating it out.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 50.dp, end = 50.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Full-width primary action; the click only emits OnLoginClicked, and
                        // navigation is left to the view model.
                        RoundedButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { onEvent(SplashContract.Event.OnLoginClicked) }
                        ) {
                            M3Text(text = stringResource(R.string.login))
                        }
                        // Secondary action below login, emitting OnRegisterClicked.
                        TextButton(
                            onClick = { onEvent(SplashContract.Event.OnRegisterClicked) },
                            modifier = Modifier.padding(8.dp)
                        ) {
                            M3Text(text = stringResource(R.string.register))
                        }
                        // Keeps the buttons clear of the bottom edge.
                        Spacer(modifier = Modifier.size(41.dp))
                    }
                }
            }

            // ERROR AREA
            AnimatedVisibility(
                visible = state.bootState is BootState.Error,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Safe cast because during the fade-out bootState is no longer Error. The
                // exception is then null and the text falls back to error_network, as it does when
                // asText yields null.
                val exception = (state.bootState as? BootState.Error)?.exception
                val message = exception?.asText() ?: stringResource(R.string.error_network)

                Box(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Color.Unspecified keeps the drawable's own colors. The background comes
                        // before size, so the Mercury circle is 152 dp, and the horizontal padding
                        // shrinks only the icon inside it.
                        Icon(
                            painter = painterResource(R.drawable.ic_thunder),
                            contentDescription = null,
                            modifier = Modifier
                                .background(Mercury, CircleShape)
                                .size(152.dp)
                                .padding(start = 34.dp, end = 34.dp),
                            tint = Color.Unspecified
                        )
                        Spacer(modifier = Modifier.size(24.dp))
                        M3Text(
                            text = stringResource(R.string.oops),
                            color = Black_White,
                            fontWeight = FontWeight.Bold
                        )
                        M3Text(
                            text = message,
                            modifier = Modifier.padding(start = 40.dp, top = 8.dp, end = 40.dp, bottom = 40.dp),
                            color = Emperor,
                            textAlign = TextAlign.Center
                        )
                        // Retry only emits OnRetryClicked; the screen leaves Error when the view
                        // model moves bootState back to Loading.
                        RoundedButton(onClick = { onEvent(SplashContract.Event.OnRetryClicked) }) {
                            M3Text(text = stringResource(R.string.retry))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws an animated vector as a tinted Icon, replaying it while animating is true, and calls
 * onAnimationStarted once per time this composable enters composition.
 */
@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
private fun AnimatedLogo(
    modifier: Modifier = Modifier,
    animatedImageVector: AnimatedImageVector,
    animating: Boolean,
    tint: Color,
    onAnimationStarted: () -> Unit
) {
    val infiniteTransition = rememberInfiniteTransition()
    // The Boolean is animated through a 0..1 vector and rounded back. With a totalDuration of 1000
    // ms, the value is false from 0 to 499 ms and true from 500 ms. RepeatMode.Restart then snaps
    // it back to false, giving one false-to-true flip per cycle.
    val animateAtEnd: State<Boolean> = if (animating) {
        // Flips the painter's end state once per cycle so the vector animation keeps replaying.
        infiniteTransition.animateValue(
            initialValue = false,
            targetValue = true,
            typeConverter = TwoWayConverter<Boolean, AnimationVector1D>(
                convertToVector = { if (it) AnimationVector1D(1f) else AnimationVector1D(0f) },
                convertFromVector = { it.value.roundToInt() == 1 }
            ),
            animationSpec = infiniteRepeatable(
                animation = tween(animatedImageVector.totalDuration, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )
    } else {
        // A constant false State, remembered so the same object is returned on every recomposition
        // while not animating.
        remember { derivedStateOf { false } }
    }

    // Guards onAnimationStarted so it fires at most once per composition of AnimatedLogo.
    var startReported by remember { mutableStateOf(false) }

    // The key is the State object, not its value, so the effect runs on entry and again after
    // startReported changes. On entry the value is false in both branches, so the report happens
    // right away, even when the logo is first composed in Success.
    LaunchedEffect(animateAtEnd, startReported) {
        if (!startReported && !animateAtEnd.value) {
            startReported = true
            onAnimationStarted()
        }
    }

    // Reading animateAtEnd.value here recomposes the Icon at each flip and hands the new end state
    // to the painter.
    Icon(
        painter = rememberAnimatedVectorPainter(animatedImageVector, animateAtEnd.value),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )
}

/**
 * Shows the two permission dialogs and drives the request. A REQUESTING state triggers the check,
 * DENIED shows the settings dialog, and a pause-then-resume after confirming that dialog reports a
 * return from settings.
 */
@Composable
private fun NotificationsPermissionDialogs(
    state: SplashContract.State,
    onEvent: (SplashContract.Event) -> Unit
) {
    // Local only. It is set when the check says a rationale should be shown and cleared when the
    // user confirms it.
    var notificationPermissionRationaleVisible by remember { mutableStateOf(false) }
    // Set when the user confirms the denied dialog, until the screen next pauses.
    var settingsRequested by remember { mutableStateOf(false) }
    // Set on the first pause after the user confirms the denied dialog. A resume counts as a
    // return from settings only while it is set.
    var pausedForAppSettings by remember { mutableStateOf(false) }

    // The system dialog's answer goes back as OnNotificationPermissionSubmitted, and the view
    // model decides the next permissionState.
    val permissionsLauncher = rememberPermissionLauncher { isGranted ->
        onEvent(SplashContract.Event.OnNotificationPermissionSubmitted(isGranted))
    }
    val context = LocalContext.current

    // Wrapping the comparison keeps the effect below reading the current DENIED flag rather than
    // the one from the composition that launched it.
    val isDeniedPermission by rememberUpdatedState(state.permissionState == NotificationPermissionState.DENIED)

    // Modal 1: Denied (Go to Settings)
    if (isDeniedPermission) {
        // The dialog stays while permissionState is DENIED. Its only exit is confirming, which
        // asks the view model to open app settings and arms settingsRequested.
        NotificationPermissionDeniedDialog(
            onConfirm = {
                onEvent(SplashContract.Event.OnOpenAppSettingsRequested)
                settingsRequested = true
            }
        )
    }

    // Logic: Handle return from Settings
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleEvent by lifecycleOwner.lifecycle.observeAsState()

    // The two-step flag makes only the pause caused by leaving for settings count, so a resume
    // seen before that pause is ignored. The return is reported only if permission is still
    // DENIED; otherwise pausedForAppSettings stays set until a later resume while denied. Its key
    // makes the effect rerun after the flag is set, which changes nothing while the event is still
    // ON_PAUSE.
    LaunchedEffect(lifecycleEvent, isDeniedPermission, pausedForAppSettings) {
        if (lifecycleEvent == Lifecycle.Event.ON_PAUSE && settingsRequested) {
            settingsRequested = false
            pausedForAppSettings = true
        }
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME && pausedForAppSettings && isDeniedPermission) {
            Logger.withTag("Halvard").w("Restart")
            // Report first, then clear the flag, so a further resume does not send the event
            // twice.
            onEvent(SplashContract.Event.OnReturnedFromSettings)
            pausedForAppSettings = false
        }
    }

    // Logic: Handle Requesting Trigger
    LaunchedEffect(state.permissionState) {
        // Keyed on permissionState, so the check runs once each time the state becomes REQUESTING
        // and not on other recompositions.
        if (state.permissionState == NotificationPermissionState.REQUESTING) {
            // Already-granted permission is reported as granted without launching the system
            // request; a rationale case only raises the local dialog flag.
            checkRequestPermission(
                context, permissionsLauncher,
                { notificationPermissionRationaleVisible = true },
                { onEvent(SplashContract.Event.OnNotificationPermissionSubmitted(true)) }
            )
        }
    }

    // Modal 2: Rationale (Explain why)
    if (notificationPermissionRationaleVisible) {
        // Confirming hides the rationale first and then launches the system request, whose result
        // arrives through the launcher callback.
        NotificationRationaleDialog(
            onConfirm = {
                notificationPermissionRationaleVisible = false
                permissionsLauncher.requestNotificationsPermission()
            }
        )
    }
}

@Composable
private fun NotificationPermissionDeniedDialog(onConfirm: () -> Unit) {
    // onDismissRequest does nothing, so back presses and outside taps leave the dialog open; only
    // the settings button acts.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onConfirm) {
                M3Text(text = stringResource(R.string.open_settings))
            }
        },
        title = { M3Text(text = stringResource(R.string.notificationPermissionDisabledTitle)) },
        text = { M3Text(text = stringResource(R.string.notificationPermissionDisabledMessage)) },
        shape = MaterialTheme.shapes.small
    )
}

@Composable
private fun NotificationRationaleDialog(onConfirm: () -> Unit) {
    // Also not dismissable, and it reuses the disabled-permission message without a title.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onConfirm) {
                M3Text(text = stringResource(R.string.ok))
            }
        },
        text = { M3Text(text = stringResource(R.string.notificationPermissionDisabledMessage)) },
        shape = MaterialTheme.shapes.small
    )
}

/**
 * Checks run in order: already granted, then whether to show a rationale, then a direct request.
 * For example, with permission missing and a rationale due, the dialog shows and the request waits
 * until the user confirms it.
 */
private fun checkRequestPermission(
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    onShowRationale: () -> Unit,
    onAlreadyGranted: () -> Unit
) {
    when {
        context.hasNotificationsPermission() -> onAlreadyGranted()
        context.shouldShowNotificationsRationale() -> onShowRationale()
        else -> launcher.requestNotificationsPermission()
    }
}
