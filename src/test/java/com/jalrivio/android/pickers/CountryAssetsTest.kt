package com.jalrivio.android.pickers

import android.app.Application
import android.provider.Settings
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.android.JalriVioApplication
import com.jalrivio.android.R
import com.jalrivio.android.StandInServerRule
import com.jalrivio.android.app.host.HostActivity
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.account.GoToPhoneVerification
import com.jalrivio.shared.viewmodel.Navigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// With the app's assets (countries.json in the apk): phone verification starts at the
// dialling code of the user's country, and its picker lists the countries; through the application's
// own Koin graph, against the stand-in server.
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class)
class CountryAssetsTest {
    /**
     * The compose rule is not annotated; it runs only inside the chain below, after the Android ID
     * is written.
     */
    private val compose = createAndroidComposeRule<HostActivity>()

    // The server trusts the device's Android ID, which the app reads once as it starts; Robolectric's has none.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            // The ID is written before base.evaluate, so it is in place before the compose rule
            // launches HostActivity.
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c0e1b7d2468")
                base.evaluate()
            }
        }
    }.around(compose)

    @After
    fun stop() = stopKoin()

    @Test
    fun phoneVerificationShowsTheUsersDialingCodeAndItsPickerListsTheCountries() {
        // The splash has taken the new user home.
        compose.waitUntilAtLeastOneExists(hasText(compose.activity.getString(R.string.listings)), TIMEOUT)
        // This is the graph the application started, so the repository and navigator are the same
        // ones the screens use.
        val koin = GlobalContext.get()
        val email = "ann@mail.example"
        runBlocking {
            val auth = koin.get<AuthRepositoryContract>()
            // The country code PL is what the starting dialling code below is expected to follow.
            auth.register("ann_lee", email, "secret123", null, "Ann Lee", "1990-02-01", "PL").getOrThrow()
            // The server keeps the code it mailed; !! fails the test if none was sent to this
            // address.
            auth.verifyEmailWithCode(server.lastEmailCode(email)!!).getOrThrow()
            // Each getOrThrow stops the test at the first call that fails.
            auth.logged().getOrThrow()
            // Navigation goes straight through the Navigator, skipping the screens in between.
            koin.get<Navigator>().navigate(NavigationDirection(command = GoToPhoneVerification))
        }

        // The label is formatted from the same resource the screen uses, with Poland's code 48, so
        // the text matches exactly.
        val poland = compose.activity.getString(R.string.dialing_code, "48")
        compose.waitUntilAtLeastOneExists(hasText(poland), TIMEOUT)
        compose.onNodeWithText(poland).performClick()
        // Afghanistan appearing shows that the list was loaded, and its code 93 must also be shown
        // in the same label format.
        compose.waitUntilAtLeastOneExists(hasText("Afghanistan"), TIMEOUT)
        compose.onNodeWithText(compose.activity.getString(R.string.dialing_code, "93")).assertExists()
    }

    companion object {
        /**
         * TIMEOUT is in milliseconds, and the server rule is shared by all tests of the class.
         */
        private const val TIMEOUT = 20_000L
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
        private val server get() = standIn.server
    }
}
