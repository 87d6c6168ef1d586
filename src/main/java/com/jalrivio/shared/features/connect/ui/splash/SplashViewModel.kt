/*
 * Runs the splash screen's boot sequence. On start it records the start time, clears old
 * credentials, resets authentication marking and loads definitions, then checks notification
 * permission before choosing a destination. Progress is kept in state through setState: bootState
 * moves between Loading, Error and Success, and permissionState drives the permission prompt. UI
 * events re-enter the same chain: retry repeats the definitions load, while a permission answer or
 * a return from settings continues toward proceed(), which routes by verification method and lets
 * a pending deep link take precedence.
 */
package com.jalrivio.shared.features.connect.ui.splash

import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.domain.auth.interactors.DeleteOldCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.MarkAuthenticationUseCase
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.navigation.connect.GoToLogin
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.GoToRegister
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.deeplink.ConsumeLatestDeepLinkUseCase
import com.jalrivio.shared.domain.navigation.deeplink.UnhandledDeepLinkExistsUseCase
import com.jalrivio.shared.domain.navigation.general.GoToNotificationSettings
import com.jalrivio.shared.domain.navigation.home.GoToLoggedIn
import com.jalrivio.shared.domain.payments.InitializeDefinitionsUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionCheckUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionRequiredUseCase
import com.jalrivio.shared.domain.system.RegisterForNotificationsUseCase
import com.jalrivio.shared.features.app.logged.HostController
import com.jalrivio.shared.network.jalrivio.BaseUrlProvider
import com.jalrivio.shared.viewmodel.CoreViewModel
import kotlin.time.ExperimentalTime
import kotlinx.datetime.Instant
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import org.koin.core.component.inject

@OptIn(ExperimentalTime::class)
class SplashViewModel internal constructor(
    private val input: SplashInput,
    private val markAuthenticationUseCase: MarkAuthenticationUseCase,
    private val initializeDefinitionsUseCase: InitializeDefinitionsUseCase,
    private val getAuthenticationMethodUseCase: GetAuthenticationMethodUseCase,
    private val deleteOldCredentialsUseCase: DeleteOldCredentialsUseCase,
    private val notificationPermissionCheckUseCase: NotificationPermissionCheckUseCase,
    private val notificationPermissionRequiredUseCase: NotificationPermissionRequiredUseCase,
    private val registerForNotificationsUseCase: RegisterForNotificationsUseCase,
    private val consumeLatestDeepLinkUseCase: ConsumeLatestDeepLinkUseCase,
    private val deepLinkExistsUseCase: UnhandledDeepLinkExistsUseCase,
) : CoreViewModel<SplashContract.Event, SplashContract.State>(
    initialState = SplashContract.State(isAfterUnauthorizedError = input.afterUnauthorizedError),
    eventsInterceptor = SplashEventsInterceptor(),
) {

    /**
     * Set on each start event and read only by delayForNavigationToPasscode. While it is still
     * null, the elapsed time counts as zero.
     */
    var startTime: Instant? = null
    var failureRetry = false

    /**
     * Resolved lazily through Koin. Its userIsUnauthorized flag is read and written by proceed(),
     * so it decides whether the logged-in navigation has already happened.
     */
    private val hostController: HostController by inject()
    private val baseUrlProvider: BaseUrlProvider by inject()

    override suspend fun handleStartEvent() {
        startTime = now()
        getDefinitions()
    }

    override suspend fun handleEvent(event: SplashContract.Event) {
        when (event) {
            is SplashContract.Event.OnRegisterClicked -> navigate(destination = GoToRegister)

            is SplashContract.Event.OnLoginClicked -> {
                if (getAuthenticationMethodUseCase.exists()) navigate(destination = GoToPasscode(PasscodeInput.Unlock))
                else navigate(destination = GoToLogin)
            }

            is SplashContract.Event.OnRetryClicked -> {
                // Retry reruns the whole boot chain, including credential deletion and the
                // authentication marking reset, not just the definitions load.
                setState { copy(bootState = BootState.Loading) }
                getDefinitions()
            }

            is SplashContract.Event.OnNotificationPermissionSubmitted -> {
                if (event.isAccepted) {
                    setState { copy(permissionState = NotificationPermissionState.ACCEPTED) }
                    proceed()
                } else {
                    // A denial blocks boot only when the permission is required. Otherwise it is
                    // treated like acceptance and boot continues.
                    val required = notificationPermissionRequiredUseCase()
                    if (required) setState {
                        copy(permissionState = NotificationPermissionState.DENIED)
                    } else {
                        setState { copy(permissionState = NotificationPermissionState.ACCEPTED) }
                        proceed()
                    }
                }
            }

            is SplashContract.Event.OnOpenAppSettingsRequested -> navigate(destination = GoToNotificationSettings)
            is SplashContract.Event.OnReturnedFromSettings -> checkNotificationPermission()
        }
    }

    private suspend fun getDefinitions() {
        // Runs before the definitions load on every attempt. Marking is invalidated and then
        // started again, so each retry begins from a fresh authentication mark.
        deleteOldCredentialsUseCase()
        markAuthenticationUseCase.invalidate()
        markAuthenticationUseCase.start()
        setState { copy(bootState = BootState.Loading) }

        val result = initializeDefinitionsUseCase()
        // On success, the flow continues into the permission check. On failure, the error is
        // stored in bootState, and the screen stays there until OnRetryClicked.
        if (result.isSuccess) checkNotificationPermission()
        result.exceptionOrNull()?.let { error -> setState { copy(bootState = BootState.Error(error)) } }
    }

    /**
     * Called after definitions load and after returning from settings. When permission is missing,
     * the flow stops at REQUESTING and waits for OnNotificationPermissionSubmitted.
     */
    private suspend fun checkNotificationPermission() {
        val granted = notificationPermissionCheckUseCase()
        if (!granted) {
            setState { copy(permissionState = NotificationPermissionState.REQUESTING) }
        } else {
            setState { copy(permissionState = NotificationPermissionState.ACCEPTED) }
            proceed()
        }

        // Runs in both branches. When permission is granted, it runs only after proceed() has
        // returned, including any delay that proceed() waits out.
        registerForNotificationsUseCase()
    }

    private suspend fun proceed() {
        // The verification method alone decides the route. NONE opens the logged-in area, and a
        // passcode or biometrics method leads to unlock.
        when (getAuthenticationMethodUseCase()) {
            VerificationMethod.NONE -> {
                setState { copy(bootState = BootState.Success(isLoggedIn = false)) }
                // The logged-in navigation happens only while the flag is false, and the flag is
                // then set so later proceed() calls skip it. A pending link opens on top of it.
                if (!hostController.userIsUnauthorized) {
                    navigate(destination = GoToLoggedIn())
                    hostController.userIsUnauthorized = true
                }
                if (deepLinkExistsUseCase(needsAuthorization = false)) {
                    consumeLatestDeepLinkUseCase()?.let { navigate(destination = it.command) }
                }
            }

            VerificationMethod.PASSCODE, VerificationMethod.BIOMETRICS -> {
                // A pending link that needs no authorization is opened directly. Boot is then
                // marked done, with no passcode or splash navigation.
                if (deepLinkExistsUseCase(needsAuthorization = false)) {
                    consumeLatestDeepLinkUseCase()?.let { navigate(destination = it.command) }
                    setState { copy(bootState = BootState.Success(isLoggedIn = true)) }
                } else {
                    // Example: an unauthorized error was seen 300 ms after start. The wait is 700,
                    // navigation fires after 700 ms, and Success is set after 1050 ms.
                    val wait = delayForNavigationToPasscode()
                    if (input.afterUnauthorizedError) navigate(wait, GoToSplash())
                    else navigate(wait, GoToPasscode(PasscodeInput.Unlock))
                    // coroutineScope keeps proceed() suspended until the delay and the state
                    // update finish, so its callers wait as well.
                    coroutineScope {
                        // Boot is marked as done 350 ms after the delayed navigation
                        delay(wait + 350)
                        setState { copy(bootState = BootState.Success(isLoggedIn = true)) }
                    }
                }
            }
        }
    }

    // Milliseconds left until one second has passed since start, only after an unauthorized error
    private fun delayForNavigationToPasscode(): Long =
        if (currentState.isAfterUnauthorizedError) {
            // Example: 200 ms elapsed gives 800; 1500 ms elapsed gives -500, which is raised to 0;
            // a null startTime gives the full 1000.
            val elapsed = startTime?.let { (now() - it).inWholeMilliseconds } ?: 0L
            (1_000L - elapsed).coerceIn(0L..1_000L)
        } else 0L
}
