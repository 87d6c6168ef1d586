/*
 * Launches HostActivity with NoServerRule in place. It stores credentials under passcode 1234 and
 * then navigates straight to delete-account through the Navigator. A wrong passcode must bring the
 * error text, and the right one must let the delete button open a dialog with OK. Texts are looked
 * up from resources, so the checks follow the app's strings.
 */
package com.jalrivio.android.account

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.jalrivio.android.JalriVioApplication
import com.jalrivio.android.NoServerRule
import com.jalrivio.android.R
import com.jalrivio.android.app.host.HostActivity
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.Passcode
import com.jalrivio.shared.domain.auth.interactors.CryptographyRepositoryContract
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.account.GoToDeleteAccount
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

// A wrong passcode, then the right one, unlocks the delete button and its confirmation.
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class)
class DeleteAccountPasscodeTest {

    /**
     * createAndroidComposeRule launches HostActivity, which starts the manifest's application and
     * its Koin graph.
     */
    @get:Rule
    val compose = createAndroidComposeRule<HostActivity>()

    @After
    fun stop() = stopKoin()

    /**
     * Resolves a string resource through the launched activity.
     */
    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun aWrongThenTheRightPasscodeReachesTheConfirmation() {
        // Waiting for the retry text makes sure startup has finished before Koin is used.
        compose.waitUntilAtLeastOneExists(hasText(text(R.string.retry)), TIMEOUT)
        val koin = GlobalContext.get()
        koin.get<CryptographyRepositoryContract>()
            .store(Credentials("ann@mail.com", "secret123", "1", "file", "token"), Passcode("1234")).getOrThrow()
        // navigate suspends, so runBlocking waits until the direction has been sent.
        runBlocking { koin.get<Navigator>().navigate(NavigationDirection(command = GoToDeleteAccount)) }
        // The passcode field is the node with a set-text action, and the screen counts as open
        // once that field exists.
        compose.waitUntilAtLeastOneExists(hasSetTextAction(), TIMEOUT)

        compose.onNode(hasSetTextAction()).performTextInput("1111")
        compose.waitUntilAtLeastOneExists(hasText(text(R.string.enter_passcode_error)), TIMEOUT)
        compose.onNode(hasSetTextAction()).performTextInput("1234")
        compose.waitForIdle()
        // Several nodes can carry the delete-account text. The last clickable one is pressed.
        compose.onAllNodes(hasText(text(R.string.delete_account)) and hasClickAction()).onLast().performClick()

        compose.waitUntilAtLeastOneExists(hasText(text(android.R.string.ok)), TIMEOUT)
    }

    companion object {
        /**
         * Each wait allows 20 seconds.
         */
        private const val TIMEOUT = 20_000L

        @JvmField
        @ClassRule
        val noServer = NoServerRule()
    }
}
