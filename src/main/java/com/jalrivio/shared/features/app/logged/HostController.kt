/*
 * Drives the logged-in host screen through app lifecycle events: going to background and
 * foreground, closing, deep links and shared files. All coroutines run in one lazily created scope
 * on the main dispatcher with a SupervisorJob. start and isConnected create that scope, and
 * onClose may cancel it and drop it; until a new one exists, every launch through
 * hostControllerScope is skipped. onBackground stores a timestamp and stops the logged-user poll.
 * onForeground reads that timestamp and clears it, asks for the passcode when it is more than a
 * minute old, and restarts a poll that runs every five seconds. Deep links either navigate at once
 * or are stored as pending, depending on the session's authentication flags and
 * userIsUnauthorized.
 */
package com.jalrivio.shared.features.app.logged

import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.domain.auth.WarningAlert
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.LoggedUseCase
import com.jalrivio.shared.domain.auth.interactors.LogoutUseCase
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.account.GoToRestricted
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkDecipher
import com.jalrivio.shared.domain.navigation.deeplink.StorePendingDeepLinkUseCase
import com.jalrivio.shared.domain.navigation.general.GoToExternalWebView
import com.jalrivio.shared.domain.navigation.trades.TradesDeepLink
import com.jalrivio.shared.domain.payments.SaveNeedExtraInfoUseCase
import com.jalrivio.shared.domain.payments.SaveNeedPremiumCardKycUseCase
import com.jalrivio.shared.domain.payments.SaveUserHasEnabled2FAUseCase
import com.jalrivio.shared.domain.payments.SaveVirtualCardPremiumInputFlagsUseCase
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.system.AppOnBackgroundUseCase
import com.jalrivio.shared.domain.system.CheckConnectivityUseCase
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.trades.interactors.RecentlyChangedTradesUseCase
import com.jalrivio.shared.domain.trades.interactors.share.OnSharingFileReceivedUseCase
import com.jalrivio.shared.network.toUrl
import com.jalrivio.shared.viewmodel.Navigator
import kotlinx.datetime.Instant
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Holds no lifecycle state of its own beyond the scope, the poll job, the connectivity cache and
 * the two public mutable fields; everything else is delegated to the injected use cases, the
 * session and the navigator.
 */
class HostController internal constructor(
    private val navigator: Navigator,
    private val appOnBackgroundUseCase: AppOnBackgroundUseCase,
    private val session: SessionRepositoryContract,
    private val loggedUseCase: LoggedUseCase,
    private val deepLinkDecipher: DeepLinkDecipher,
    private val checkConnectivityUseCase: CheckConnectivityUseCase,
    private val recentlyChangedTradesUseCase: RecentlyChangedTradesUseCase,
    private val storePendingDeepLinkUseCase: StorePendingDeepLinkUseCase,
    private val getAuthenticationMethodUseCase: GetAuthenticationMethodUseCase,
    private val saveNeedExtraInfoUseCase: SaveNeedExtraInfoUseCase,
    private val saveNeedPremiumCardKycUseCase: SaveNeedPremiumCardKycUseCase,
    private val saveVirtualCardPremiumInputFlagsUseCase: SaveVirtualCardPremiumInputFlagsUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val onSharingFileReceivedUseCase: OnSharingFileReceivedUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val saveUserHasEnabled2FAUseCase: SaveUserHasEnabled2FAUseCase,
) : KoinComponent {

    /**
     * Null until start or isConnected creates it, and set back to null by onClose; launches
     * written as hostControllerScope?.launch do nothing while it is null.
     */
    private var hostControllerScope: CoroutineScope? = null
    /**
     * Handle of the polling loop started in onForeground, so that onBackground can cancel it while
     * the scope stays alive.
     */
    private var loggedUserJob: Job? = null

    /**
     * Reuses the current scope or builds a new one. The SupervisorJob keeps a failing child
     * coroutine from cancelling its siblings.
     */
    private fun getOrCreateScope(): CoroutineScope {
        return hostControllerScope ?: CoroutineScope(Dispatchers.Main + SupervisorJob()).also {
            hostControllerScope = it
        }
    }

    /**
     * Builds a new flow on each read. It counts unread trades per emission and drops repeats, so
     * lists with 3 unread and then another 3 unread emit 3 once.
     */
    val unreadNotifications: Flow<Int>
        get() = recentlyChangedTradesUseCase.trades().map { it.filter { it.isRead.not() }.size }.distinctUntilChanged()

    val isAuthenticationRequested: Flow<Boolean>
        get() = session.authenticationRequestedFlow

    /**
     * Caches the connectivity StateFlow together with the scope it was started in, so the flow can
     * be rebuilt once that scope is replaced.
     */
    private var isConnectedFlow: Pair<CoroutineScope, StateFlow<Boolean>>? = null

    /**
     * Reads share one StateFlow per scope and may create the scope. It starts as true, so the app
     * counts as connected until the use case first emits.
     */
    val isConnected: StateFlow<Boolean>
        get() {
            val scope = getOrCreateScope()
            // Identity check on the scope: after onClose nulls the scope and a later read creates
            // a new one, the cached pair no longer matches, and stateIn runs again in the new
            // scope.
            return isConnectedFlow?.takeIf { it.first === scope }?.second
                ?: checkConnectivityUseCase().stateIn(scope, SharingStarted.WhileSubscribed(), true)
                    .also { isConnectedFlow = scope to it }
        }

    val isHandlingDeepLink: StateFlow<Boolean>
        get() = navigator.handlingDeepLink()

    /**
     * Read only by onDeepLinkUrl, where true together with no authentication method lets a link
     * navigate during authentication.
     */
    var userIsUnauthorized = false

    /**
     * Written by the poll with the warningAlert of each successful result, including null, which
     * clears an earlier warning.
     */
    val accountWarningStatus: MutableStateFlow<WarningAlert?> = MutableStateFlow(null)

    fun onBackground() {
        val logger = Logger.withTag(LOG_TAG)
        if (logger.config.minSeverity <= Severity.Info) {
            logger.processLog(Severity.Info, logger.tag, null, "On Background")
        }
        trackEventUseCase(TrackedEvent(APP_BACKGROUND_EVENT))
        // Stores 0 while under authentication. shouldVerifyUser treats 0 as no timestamp, so the
        // next foreground will not start a second passcode check.
        appOnBackgroundUseCase.set(
            if (session.underAuthentication) 0L else now().toEpochMilliseconds(),
        )

        // Stops the five-second poll; the scope itself is kept for a possible quick return.
        loggedUserJob?.cancel()
        loggedUserJob = null
    }

    fun onClose() {
        val logger = Logger.withTag(LOG_TAG)
        if (logger.config.minSeverity <= Severity.Info) {
            logger.processLog(Severity.Info, logger.tag, null, "On Close")
        }
        // After a 350 ms delay, the scope is torn down only if the background timestamp read back
        // is non-zero. A foreground in between resets it to 0 and keeps the scope, and so does a
        // background entered under authentication.
        hostControllerScope?.launch {
            delay(350)
            if (appOnBackgroundUseCase() != 0L) {
                // Cancelling the scope also ends the poll job and the connectivity flow started in
                // it.
                this@HostController.hostControllerScope?.cancel()
                this@HostController.hostControllerScope = null
            }
        }
    }

    /**
     * Returns the launched Job, or null when no scope exists, in which case the link is dropped.
     */
    fun onDeepLinkUrl(
        url: String,
        openUnknownLinks: Boolean = false,
    ) = hostControllerScope?.launch {
        // A null result means the URL is not recognised. It opens in an external web view only
        // when openUnknownLinks is true, and in both cases no tracking event is sent.
        val command = deepLinkDecipher.decipher(url.toUrl())
            ?: if (openUnknownLinks) {
                navigator.navigate(NavigationDirection(command = GoToExternalWebView(url)))
                return@launch
            } else {
                return@launch
            }

        trackEventUseCase(
            TrackedEvent(
                name = DEEP_LINK_EVENT,
                params = mapOf(
                    DEEP_LINK_URL_PARAM to url,
                ),
            ),
        )

        // Both flags are read once, so every branch below decides on the same snapshot.
        val requiresAuthentication = session.underAuthentication
        val authenticationRequested = session.authenticationRequested

        val logger = Logger.withTag(LOG_TAG)
        if (logger.config.minSeverity <= Severity.Info) {
            logger.processLog(Severity.Info, logger.tag, null, "Deep link received. Under auth: $requiresAuthentication, Requested auth: $authenticationRequested")
        }

        // With no authentication running or requested, the link navigates straight away.
        if (requiresAuthentication.not() && authenticationRequested.not()) {
            navigator.navigate(NavigationDirection(command = command.command))
            return@launch
        }

        // Links that need authentication are never navigated while it is running or requested;
        // they are only stored.
        if (command.deepLink.needsAuthentication) {
            storePendingDeepLinkUseCase(command)
            return@launch
        }

        // If an authentication method exists, the user will pass through it first, so the link
        // waits; so does a link that comes before the splash has let the user in, which the
        // splash consumes then. Otherwise nothing blocks navigation.
        if (getAuthenticationMethodUseCase.exists() || !userIsUnauthorized) {
            storePendingDeepLinkUseCase(command)
        } else {
            // Reached only when no authentication method exists and userIsUnauthorized is true.
            navigator.navigate(NavigationDirection(command = command.command))
        }
    }

    fun onForeground() {
        val logger = Logger.withTag(LOG_TAG)
        if (logger.config.minSeverity <= Severity.Info) {
            logger.processLog(Severity.Info, logger.tag, null, "On Foreground")
        }

        // Must be read before the reset on the next line, which would otherwise erase the
        // background time.
        val lastTimeAppRequestedAuthentication = appOnBackgroundUseCase()

        appOnBackgroundUseCase.set(0L)

        trackEventUseCase(TrackedEvent(APP_FOREGROUND_EVENT))

        // Example: backgrounded at 1,000,000 ms and foregrounded at 1,070,000 ms gives 70,000 >
        // 60,000, so the user must verify.
        val isAuthenticationExpired = shouldVerifyUser(now(), lastTimeAppRequestedAuthentication)
        // Skips the passcode when authentication is already running or requested, so the passcode
        // screen is not pushed a second time.
        val underAuth = session.underAuthentication || session.authenticationRequested
        if (isAuthenticationExpired && underAuth.not()) {
            val expiredLogger = Logger.withTag(LOG_TAG)
            if (expiredLogger.config.minSeverity <= Severity.Info) {
                expiredLogger.processLog(Severity.Info, expiredLogger.tag, null, "Time expired: $isAuthenticationExpired, under auth: $underAuth => GoToPasscode")
            }
            // Sets the requested flag synchronously, before navigation launches, so a deep link
            // arriving in between already sees it and is stored.
            session.onAuthenticationRequest()

            hostControllerScope?.launch {
                navigator.navigate(
                    NavigationDirection(command = GoToPasscode(PasscodeInput.Verify)),
                )
            }
        }

        // Every five seconds, while the user is authenticated, fetches the logged-user state and
        // persists its flags; when unauthenticated it only waits and checks again.
        loggedUserJob = hostControllerScope?.launch {
            while (isActive) {
                if (session.isUserAuthenticated().not()) {
                    delay(5 * 1000L)
                    continue
                }

                val result = loggedUseCase()
                if (result.isSuccess) {
                    // getOrThrow cannot throw here because isSuccess was checked first.
                    with(result.getOrThrow()) {
                        if (isUserRestricted) {
                            navigator.navigate(
                                NavigationDirection(command = GoToRestricted),
                            )
                        }
                        accountWarningStatus.value = warningAlert
                        saveNeedExtraInfoUseCase(
                            needsExtraInfo,
                            country?.isoCode.orEmpty(),
                        )
                        saveVirtualCardPremiumInputFlagsUseCase(
                            needsPremiumCardBVNInput,
                            needsPremiumCardDocumentInput,
                            kycDocumentType,
                        )
                        saveNeedPremiumCardKycUseCase(
                            needsPremiumCardKYC,
                            needsPremiumCardKYCLink,
                        )
                        saveUserHasEnabled2FAUseCase(
                            hasEnabled2FA,
                        )
                    }
                }

                result.exceptionOrNull()?.let {
                    // Only LoggedOut is handled. Other failures fall through to the delay and are
                    // retried on the next cycle.
                    if (it is AuthRepositoryContract.LoggedError.LoggedOut) {
                        // Marks authentication as requested before logging out and sending the
                        // user to the splash screen with afterUnauthorizedError set.
                        session.onAuthenticationRequest()
                        logoutUseCase()
                        navigator.navigate(
                            NavigationDirection(command = GoToSplash(SplashInput(afterUnauthorizedError = true))),
                        )
                    }
                }

                delay(5 * 1000L)
            }
        }
    }

    fun onSharingFileReceived(file: SharedFile?) {
        // The use case receives the file even when it is null; only a non-null file triggers the
        // trades deep link and the tracking event.
        onSharingFileReceivedUseCase(file)

        if (file != null) {
            // Goes through the normal deep-link rules with openUnknownLinks false, so it may be
            // stored as pending instead of navigated.
            onDeepLinkUrl(
                TradesDeepLink.constructUri(),
            )

            trackEventUseCase(
                TrackedEvent(
                    name = SHARING_FILE_EVENT,
                    params = mapOf(
                        SHARING_FILE_TYPE_PARAM to file.mimeType.asSuffix(),
                        SHARING_FILE_SIZE_PARAM to file.size,
                    ),
                ),
            )
        }
    }

    fun start(fromRestoreState: Boolean) {
        val logger = Logger.withTag(LOG_TAG)
        if (logger.config.minSeverity <= Severity.Info) {
            logger.processLog(Severity.Info, logger.tag, null, "On started")
        }
        // Creates the scope so that later launches in onForeground, onClose and onDeepLinkUrl can
        // run.
        getOrCreateScope()

        navigator.reset()
        // A restore keeps the session's authentication flags as they are; a fresh start marks
        // authentication as requested.
        if (fromRestoreState) {
            // Do not do anything
        } else {
            session.onAuthenticationRequest()
        }
    }

    private fun shouldVerifyUser(now: Instant, lastTimeVerified: Long): Boolean {
        // 0 means no timestamp. The comparison is strict, so exactly 60,000 ms elapsed does not
        // require verification.
        return (lastTimeVerified != 0L) && (now.toEpochMilliseconds() - lastTimeVerified > MAX_VERIFY_TIMEOUT)
    }

    companion object {
        private const val LOG_TAG = "HostController"
        private const val MAX_VERIFY_TIMEOUT = 60_000L // 1 minute
        private const val APP_BACKGROUND_EVENT = "app_on_background"
        private const val APP_FOREGROUND_EVENT = "app_on_foreground"
        private const val DEEP_LINK_EVENT = "deep_link_received"
        private const val DEEP_LINK_URL_PARAM = "url"
        private const val SHARING_FILE_EVENT = "sharing_file_received"
        private const val SHARING_FILE_TYPE_PARAM = "sharing_file_type"
        private const val SHARING_FILE_SIZE_PARAM = "sharing_file_size"
    }
}
