/*
 * Drives HostController through foreground, background, deep-link, shared-file and session-poll
 * events. The tests check the navigation commands it issues and the flags it stores. Real use
 * cases wrap fakes whose lambdas get the called method's name and arguments. The background-time
 * fake reads and writes `backgroundTime`, and the auth fake returns `loggedResult` and sets
 * `loggedOut` on logout. The definitions fake records each save call in `savedFlags`. The
 * deep-link decipher is resolved from the app's Koin module, so the link rules under test are the
 * app's own. `setUp` makes Main unconfined before building and starting the controller, so each
 * assertion can follow its call directly.
 */
package com.jalrivio.shared.features.app.logged

import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.auth.AlertType
import com.jalrivio.shared.domain.auth.LoggedStatusUpdate
import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.domain.auth.WarningAlert
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.LoggedUseCase
import com.jalrivio.shared.domain.auth.interactors.LogoutUseCase
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.navigation.account.GoToRestricted
import com.jalrivio.shared.domain.navigation.connect.GoToEmailVerification
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkDecipher
import com.jalrivio.shared.domain.navigation.deeplink.StorePendingDeepLinkUseCase
import com.jalrivio.shared.domain.navigation.general.GoToExternalWebView
import com.jalrivio.shared.domain.navigation.home.GoToHome
import com.jalrivio.shared.domain.navigation.home.HomeDestination
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.FindDefinitionDetailsUseCase
import com.jalrivio.shared.domain.payments.SaveNeedExtraInfoUseCase
import com.jalrivio.shared.domain.payments.SaveNeedPremiumCardKycUseCase
import com.jalrivio.shared.domain.payments.SaveUserHasEnabled2FAUseCase
import com.jalrivio.shared.domain.payments.SaveVirtualCardPremiumInputFlagsUseCase
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.system.AppOnBackgroundUseCase
import com.jalrivio.shared.domain.system.CheckConnectivityUseCase
import com.jalrivio.shared.domain.trades.FileMimeType
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.trades.TradesInput
import com.jalrivio.shared.domain.trades.interactors.RecentlyChangedTradesUseCase
import com.jalrivio.shared.domain.trades.interactors.share.OnSharingFileReceivedUseCase
import com.jalrivio.shared.features.FakeSession
import com.jalrivio.shared.features.RecordingNavigator
import com.jalrivio.shared.features.app.deeplink.UnhandledDeepLinkRepository
import com.jalrivio.shared.features.app.di.appFeature
import com.jalrivio.shared.features.fake
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * UnconfinedTestDispatcher, setMain and resetMain are experimental coroutine test APIs, hence the
 * opt-in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class HostControllerTest {

    /**
     * Holds, in order, every command the controller sends; the tests compare it whole or by size.
     */
    private val navigator = RecordingNavigator()
    /**
     * Lets tests set the CSRF token and the authentication-requested flag, and read whether the
     * user is authenticated.
     */
    private val session = FakeSession()
    /**
     * A real repository, so a link held by the controller can be taken back out with `consume`.
     */
    private val pendingLinks = UnhandledDeepLinkRepository()
    /**
     * In epoch milliseconds. Foregrounding resets it to 0, and the first test shows that 0 after
     * setup prompts no passcode.
     */
    private var backgroundTime = 0L
    /**
     * Returned by the auth fake's "logged"; tests replace it before foregrounding.
     */
    private var loggedResult: Result<*> = Result.success(null)
    private var loggedOut = false

    /**
     * Each entry is a method name followed by that call's arguments, minus the last one.
     */
    private val savedFlags = mutableListOf<List<Any?>>()
    /**
     * Answers null to every call, so saves only leave their trace in `savedFlags`.
     */
    private val definitions = fake<DefinitionsRepositoryContract> { name, args ->
        savedFlags += listOf(name) + args.dropLast(1)
        null
    }

    /**
     * Any auth method other than logged and logout answers null.
     */
    private val authRepository = fake<AuthRepositoryContract> { name, _ ->
        when (name) {
            "logged" -> loggedResult
            "logout" -> Result.success(Unit).also { loggedOut = true }
            else -> null
        }
    }

    private lateinit var controller: HostController

    @Before
    fun setUp() {
        // Must come before the controller is built and started, so everything it dispatches to
        // Main runs at once on the test thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // The deep links are the ones the app's Koin module hands to the decipher.
        val decipher = koinApplication {
            modules(appFeature, module { single { FindDefinitionDetailsUseCase(fake()) } })
        }.koin.get<DeepLinkDecipher>()
        controller = HostController(
            navigator = navigator,
            appOnBackgroundUseCase = AppOnBackgroundUseCase(fake { name, args ->
                when (name) {
                    "getLastBackgroundTime" -> backgroundTime
                    "setLastBackgroundTime" -> { backgroundTime = args[0] as Long; null }
                    else -> null
                }
            }),
            session = session,
            loggedUseCase = LoggedUseCase(authRepository),
            deepLinkDecipher = decipher,
            checkConnectivityUseCase = CheckConnectivityUseCase(fake()),
            recentlyChangedTradesUseCase = RecentlyChangedTradesUseCase(fake()),
            storePendingDeepLinkUseCase = StorePendingDeepLinkUseCase(pendingLinks),
            getAuthenticationMethodUseCase = GetAuthenticationMethodUseCase(fake { name, _ ->
                if (name == "getAuthenticationMethod") VerificationMethod.PASSCODE else null
            }),
            saveNeedExtraInfoUseCase = SaveNeedExtraInfoUseCase(definitions),
            saveNeedPremiumCardKycUseCase = SaveNeedPremiumCardKycUseCase(definitions),
            saveVirtualCardPremiumInputFlagsUseCase = SaveVirtualCardPremiumInputFlagsUseCase(definitions),
            trackEventUseCase = TrackEventUseCase(fake()),
            onSharingFileReceivedUseCase = OnSharingFileReceivedUseCase(fake()),
            logoutUseCase = LogoutUseCase(authRepository),
            saveUserHasEnabled2FAUseCase = SaveUserHasEnabled2FAUseCase(definitions),
        )
        // Every test starts from a started controller. The first test's empty command list shows
        // that starting records no command here.
        controller.start(fromRestoreState = true)
    }

    @After
    fun tearDown() {
        // Backgrounds the controller while Main is still the test dispatcher, before the real Main
        // is restored.
        controller.onBackground()
        Dispatchers.resetMain()
    }

    // More than a minute in the background asks for the passcode again; less does not.
    @Test
    fun foregroundAsksForThePasscodeOnlyAfterMoreThanAMinuteAway() {
        // 30 seconds away is under the minute, so no command follows, and the foreground writes 0
        // back through the fake.
        backgroundTime = now().toEpochMilliseconds() - 30_000
        controller.onForeground()
        assertTrue(navigator.commands.isEmpty())
        assertEquals(0L, backgroundTime)

        // Backgrounding stores a fresh time, which the next line overwrites with a time 70 seconds
        // ago.
        controller.onBackground()
        backgroundTime = now().toEpochMilliseconds() - 70_000
        controller.onForeground()
        // 70 s is more than 60 s, so exactly one passcode-verify command appears and the session
        // is marked as needing authentication.
        assertEquals(listOf(GoToPasscode(PasscodeInput.Verify)), navigator.commands)
        assertTrue(session.authenticationRequested)
    }

    // A link is opened at once outside authentication, held while the passcode is pending if it
    // needs a user, and an unknown link goes to the browser only when asked.
    @Test
    fun deepLinksAreOpenedHeldOrPassedToTheBrowser() {
        // With no authentication pending, the verification link opens at once with the hash taken
        // from its query.
        controller.onDeepLinkUrl("https://app.example/verify?hash=abc")
        assertEquals(listOf(GoToEmailVerification("abc")), navigator.commands)

        // While authentication is pending, the trades link adds no command; it is held in
        // `pendingLinks` instead.
        session.authenticationRequested = true
        controller.onDeepLinkUrl("https://app.example/trades")
        assertEquals(1, navigator.commands.size)
        assertNotNull(pendingLinks.consume())

        session.authenticationRequested = false
        // The same unknown link gives no command when `openUnknownLinks` is false and an external
        // web view when it is true. The count of 2 confirms that the first call added nothing.
        controller.onDeepLinkUrl("https://elsewhere.example/page", openUnknownLinks = false)
        controller.onDeepLinkUrl("https://elsewhere.example/page", openUnknownLinks = true)
        assertEquals(GoToExternalWebView("https://elsewhere.example/page"), navigator.commands.last())
        assertEquals(2, navigator.commands.size)
    }

    // A file shared into the app leads to the trades tab.
    @Test
    fun sharedFileOpensTheTradesTab() {
        // The file's size, name and PNG type do not change the destination: the trades tab opens
        // with a default input.
        controller.onSharingFileReceived(SharedFile("content://file/1", 10, "a.png", FileMimeType.PNG))
        assertEquals(listOf(GoToHome(HomeDestination.Trades(TradesInput()))), navigator.commands)
    }

    // A logged-out answer to the session poll logs out and shows the forced-logout splash.
    @Test
    fun loggedOutPollLogsOutAndReturnsToSplash() {
        // The poll tests set a CSRF token and then foreground, which is what triggers the `logged`
        // call here.
        session.csrf = "token"
        // A LoggedOut failure must make the controller call logout, show the splash marked as
        // after an unauthorized error, and clear the session.
        loggedResult = Result.failure<Unit>(AuthRepositoryContract.LoggedError.LoggedOut("expired"))
        controller.onForeground()
        assertTrue(loggedOut)
        assertEquals(listOf(GoToSplash(SplashInput(afterUnauthorizedError = true))), navigator.commands)
        assertFalse(session.isUserAuthenticated())
    }

    // Each poll answer stores the server's flags, shows its warning and
    // sends a restricted user to the restriction notice.
    @Test
    fun pollStoresTheFlagsAndShowsWarningAndRestriction() {
        session.csrf = "token"
        val warning = WarningAlert("Verify your ID", "https://app.example/verification-info", AlertType.fromString("warning"), true)
        // A single status update holding the restriction, the warning and every flag the
        // controller saves.
        loggedResult = Result.success(LoggedStatusUpdate(
            isUserRestricted = true, country = Country("", "GR", ""), unreadTrades = emptyList(),
            needsExtraInfo = true, needsPremiumCardDocumentInput = false, needsPremiumCardBVNInput = true,
            username = "ann", hasEnabled2FA = true, kycDocumentType = "passport", warningAlert = warning,
            needsPremiumCardKYC = 1, needsPremiumCardKYCLink = "https://kyc.example",
        ))
        controller.onForeground()
        // With `backgroundTime` still 0 no passcode is asked for, so the restriction notice is the
        // only command.
        assertEquals(listOf(GoToRestricted), navigator.commands)
        assertEquals(warning, controller.accountWarningStatus.value)
        // One entry per save use case, in call order. The card-input entry reads true, false,
        // "passport" because the BVN flag (true) comes before the document flag (false). The
        // extra-info entry carries the country's ISO code rather than the Country.
        assertEquals(
            listOf(
                listOf("saveNeedExtraInfo", true, "GR"),
                listOf("saveVirtualCardPremiumInputFlags", true, false, "passport"),
                listOf("saveNeedPremiumCardKYC", 1, "https://kyc.example"),
                listOf("saveUserHasEnabled2FA", true),
            ),
            savedFlags,
        )
    }
}
