/*
 * Launches the real HostActivity under Robolectric with JalriVioApplication, against a server
 * started once per class by StandInServerRule, and follows three journeys: opening an in-app web
 * page, tapping a chat push until its trade link is pending, and switching tab until a screen view
 * is logged. Each test first waits for the wallet tab label, which shows the start flow has
 * reached the home tabs. Commands go through the Navigator taken from Koin's global context, and
 * Koin is stopped after each test so that context does not carry over into the next one.
 */
package com.jalrivio.android.app.host

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import com.jalrivio.android.JalriVioApplication
import com.jalrivio.android.R
import com.jalrivio.android.StandInServerRule
import com.jalrivio.android.app.push.PushMessagingService
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.deeplink.ConsumeLatestDeepLinkUseCase
import com.jalrivio.shared.domain.navigation.general.GoToInAppWebView
import com.jalrivio.shared.domain.navigation.trades.GoToOpenTrade
import com.jalrivio.shared.viewmodel.Navigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

// From HostActivity against the stand-in server, whose start lands on the home tabs.
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class)
class HostActivityJourneysTest {

    @get:Rule
    val compose = createAndroidComposeRule<HostActivity>()

    @After
    fun stop() = stopKoin()

    /**
     * A getter rather than a stored value, so it always resolves from the Koin context current at
     * the time of the call.
     */
    private val navigator get() = GlobalContext.get().get<Navigator>()

    /**
     * The wallet string is a tab label; waiting up to TIMEOUT for it is the readiness check every
     * journey starts with.
     */
    private fun awaitHome() =
        compose.waitUntilAtLeastOneExists(hasText(compose.activity.getString(R.string.wallet)), TIMEOUT)

    /**
     * Depth-first search of the view tree: returns the view itself if it is a WebView, otherwise
     * the first WebView found among a group's children in order, or null when there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun aWebPageWhoseUrlHasAQueryStringOpensWhole() {
        awaitHome()
        // The query has two parameters joined by '&', so a URL cut at '?' or '&' would fail the
        // comparison below.
        val url = "https://help.example/help?lang=en&tab=2"
        runBlocking { navigator.navigate(NavigationDirection(command = GoToInAppWebView(url))) }

        // The host name shown as text signals that the web view screen has been composed.
        compose.waitUntilAtLeastOneExists(hasText("help.example"), TIMEOUT)
        // The WebView shadow records the last URL passed to loadUrl, which must equal the whole
        // string sent.
        assertEquals(url, shadowOf(webView(compose.activity.window.decorView)).lastLoadedUrl)
    }

    @Test
    fun tappingAChatPushOpensItsTrade() {
        awaitHome()
        // Builds and creates the real push service apart from the activity; it posts through the
        // system NotificationManager.
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "chat", "trade" to "42", "trader_name" to "alice", "message" to "paid")))
        // single() fails unless exactly one notification was posted.
        val push = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()

        // The saved intent inside the content PendingIntent is what a tap would deliver; it is
        // handed to the running activity as a new intent on the UI thread.
        val tap = shadowOf(push.contentIntent).savedIntent
        compose.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(compose.activity, tap) }

        // A guest's tap keeps the trade's link for after the login, whose passcode step opens it.
        val pendingDeepLink = GlobalContext.get().get<ConsumeLatestDeepLinkUseCase>()
        // Each poll first lets the activity go idle, then checks the stored deep link for
        // GoToOpenTrade with trade id "42".
        compose.waitUntil(TIMEOUT) { compose.waitForIdle(); pendingDeepLink()?.command == GoToOpenTrade("42") }
    }

    @Test
    fun switchingTabReportsItsScreenView() {
        awaitHome()
        compose.onNodeWithText(compose.activity.getString(R.string.wallet)).performClick()

        // Analytics calls are read back from ShadowLog under the FirebaseAnalytics tag; the wallet
        // tab must log a line containing screen_name=home/wallet.
        compose.waitUntil(TIMEOUT) { compose.waitForIdle(); ShadowLog.getLogsForTag("FirebaseAnalytics").any { "screen_name=home/wallet" in it.msg } }
    }

    companion object {
        /**
         * Twenty seconds in milliseconds, used by every wait in this class.
         */
        private const val TIMEOUT = 20_000L
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
        private val server get() = standIn.server
    }
}
