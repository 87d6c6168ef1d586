/*
 * Reaches the splash's retry state with no server answering, then sends navigation directions that
 * make the host show a dialog and waits for each dialog's texts. Directions are launched on the
 * main thread without waiting for them, so the test thread keeps polling the UI while the
 * navigator works. Koin is stopped after each test.
 */
package com.jalrivio.android.app.host

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.jalrivio.android.JalriVioApplication
import com.jalrivio.android.NoServerRule
import com.jalrivio.android.R
import com.jalrivio.shared.domain.navigation.DirectionKind
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.NavigationSettings
import com.jalrivio.shared.domain.navigation.account.GoToRestricted
import com.jalrivio.shared.domain.navigation.connect.GoToLogin
import com.jalrivio.shared.viewmodel.Navigator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The host's dialogs compose and show their texts.
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class)
class HostDialogsTest {

    @get:Rule
    val compose = createAndroidComposeRule<HostActivity>()

    @After
    fun stop() = stopKoin()

    private fun text(id: Int) = compose.activity.getString(id)

    // The splash's retry state: no server answers.
    private fun atSplashRetry() = compose.waitUntilAtLeastOneExists(hasText(text(R.string.retry)), TIMEOUT)

    // Sent as a screen's view model sends it, from a coroutine of the main thread.
    private fun navigate(direction: NavigationDirection) {
        // The coroutine is launched and not joined, so this returns before navigate finishes and
        // the waits that follow do the polling.
        MainScope().launch { GlobalContext.get().get<Navigator>().navigate(direction) }
    }

    @Test
    fun aDelayedDeepLinkShowsTheResolvingLinkDialog() {
        atSplashRetry()
        // The navigator holds the "resolving link" flag for the direction's delay; the clock goes
        // frame by frame so the check falls within it.
        compose.mainClock.autoAdvance = false
        // 650 is the delay passed in NavigationSettings, and DEEP_LINK marks the direction as a
        // deep link.
        navigate(NavigationDirection(NavigationSettings(650, DirectionKind.DEEP_LINK), GoToLogin))

        // Each poll advances the clock by one frame and then looks for the resolving text;
        // fetchSemanticsNodes returns an empty list instead of failing while the dialog is absent.
        compose.waitUntil(TIMEOUT) {
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodes(hasText(text(R.string.resolving_deep_link))).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun theRestrictedNoticeShowsItsTitleMessageAndActions() {
        atSplashRetry()
        // Sent with the default navigation settings.
        navigate(NavigationDirection(command = GoToRestricted))

        // The title, message and both action labels are awaited one after another, each with its
        // own TIMEOUT.
        listOf(
            R.string.account_restricted_title, R.string.account_restricted_message,
            R.string.account_restricted_contact_action, R.string.account_restricted_exit_action,
        ).forEach { compose.waitUntilAtLeastOneExists(hasText(text(it)), TIMEOUT) }
    }

    companion object {
        private const val TIMEOUT = 20_000L

        @JvmField
        @ClassRule
        val noServer = NoServerRule()
    }
}
