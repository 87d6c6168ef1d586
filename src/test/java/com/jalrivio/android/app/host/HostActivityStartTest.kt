/*
 * Starts HostActivity with NoServerRule in place, so nothing answers the app, and checks that the
 * splash reaches its retry state and that a navigation command sent afterwards still opens its
 * screen. The Navigator comes from Koin's global context, which is stopped after each test.
 */
package com.jalrivio.android.app.host

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.jalrivio.android.JalriVioApplication
import com.jalrivio.android.NoServerRule
import com.jalrivio.android.R
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.connect.GoToLogin
import com.jalrivio.shared.viewmodel.Navigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class)
class HostActivityStartTest {

    @get:Rule
    val compose = createAndroidComposeRule<HostActivity>()

    @After
    fun stop() = stopKoin()

    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun theSplashShowsAndAFirstCommandReachesItsScreen() {
        // No server answers, so the splash stays on its retry state.
        compose.waitUntilAtLeastOneExists(hasText(text(R.string.retry)), TIMEOUT)

        // runBlocking holds the test thread until navigate returns.
        runBlocking { GlobalContext.get().get<Navigator>().navigate(NavigationDirection(command = GoToLogin)) }

        // The forgot-password text belongs to the login screen, so its appearance shows the
        // command was routed past the splash.
        compose.waitUntilAtLeastOneExists(hasText(text(R.string.forgot_password)), TIMEOUT)
    }

    companion object {
        /**
         * Twenty seconds in milliseconds for both waits.
         */
        private const val TIMEOUT = 20_000L

        @JvmField
        @ClassRule
        val noServer = NoServerRule()
    }
}
