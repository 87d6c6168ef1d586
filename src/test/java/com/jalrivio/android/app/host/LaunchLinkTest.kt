/*
 * Registers a user over plain HTTP against the server from StandInServerRule, builds the
 * verification link from the hash that server recorded for the email, and cold-starts HostActivity
 * with that link as an ACTION_VIEW intent. The compose rule is empty because ActivityScenario
 * launches the activity and the rule only attaches to its compose hierarchy. The success text is
 * checked twice, when it first appears and again after a pause, so it must survive the splash
 * moving on.
 */
package com.jalrivio.android.app.host

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.jalrivio.android.JalriVioApplication
import com.jalrivio.android.R
import com.jalrivio.android.StandInServerRule
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.After
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A fresh install started by the link of the verification mail opens Email verification.
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class)
class LaunchLinkTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun theLinkThatStartsTheAppOpensEmailVerification() {
        // Someone registered; the link of the mail the server sent starts the app.
        val form = "username=ann_lee&email=ann%40mail.com&password=secret123&policies_accepted=true&device_id=d1"
        // The response body is discarded; the test relies only on the server storing an email hash
        // as a side effect of registering.
        HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI("${server.baseUrl}/auth/v2/register.php"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(),
            HttpResponse.BodyHandlers.discarding(),
        )
        val link = Uri.parse("https://app.example/verify?hash=${server.lastEmailHash("ann@mail.com")}")
        val context = ApplicationProvider.getApplicationContext<Context>()

        // use closes the scenario when the block ends, finishing the activity.
        ActivityScenario.launch<HostActivity>(Intent(Intent.ACTION_VIEW, link, context, HostActivity::class.java)).use {
            val verified = hasText(context.getString(R.string.verification_success))
            compose.waitUntilAtLeastOneExists(verified, 20_000)
            // It stays after the splash has sent the guest home (the link opens on top of it).
            repeat(20) { Thread.sleep(100); compose.waitForIdle() }
            compose.onNode(verified).assertExists()
        }
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
        /**
         * Read through the class rule each time it is needed, once the rule has started the
         * server.
         */
        private val server get() = standIn.server
    }
}
