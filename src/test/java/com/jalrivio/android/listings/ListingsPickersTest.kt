package com.jalrivio.android.listings

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jalrivio.android.JalriVioApplication
import com.jalrivio.android.R
import com.jalrivio.android.StandInServerRule
import com.jalrivio.android.app.host.HostActivity
import com.jalrivio.stubserver.Account
import com.jalrivio.stubserver.Feedback
import com.jalrivio.stubserver.Listing
import org.junit.After
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

// Picker results reach the listings tab from HostActivity, against the stand-in server.
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class, qualifiers = "w411dp-h891dp")
class ListingsPickersTest {

    @get:Rule
    val compose = createAndroidComposeRule<HostActivity>()

    /**
     * Koin's global context outlives the activity, so it is stopped after each test and the next
     * application start can build its graph again.
     */
    @After
    fun stop() = stopKoin()

    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * The opener is matched by text or by content description, so a button showing its label
     * either way can be clicked. onNodeWithText then needs exactly one node with the item's text
     * and fails if the opened picker shows it twice.
     */
    private fun pick(opener: String, item: String) {
        compose.onNode(hasText(opener) or hasContentDescription(opener)).performClick()
        compose.waitUntilAtLeastOneExists(hasText(item), TIMEOUT)
        compose.onNodeWithText(item).performClick()
    }

    /** The traders of the listings shown, top to bottom. */
    private fun traders() = listOf("alice", "bob", "carol")
        .flatMap { name -> compose.onAllNodesWithText(name).fetchSemanticsNodes().map { it.boundsInRoot.top to name } }
        .sortedBy { it.first }.map { it.second }

    @Test
    fun aSortOrderAndACryptoChosenInTheirPickersFilterTheListings() {
        // A fresh install opens on onboarding, so it is skipped before the tab can show listings.
        compose.waitUntilAtLeastOneExists(hasText(text(R.string.onboard_skip)), TIMEOUT)
        compose.onNodeWithText(text(R.string.onboard_skip)).performClick()
        // The best rated trader comes first.
        compose.waitUntil(TIMEOUT) { traders() == listOf("bob", "alice", "carol") }

        // Once margin is chosen, the sort button shows the margin label, which is why the second
        // sort pick below opens it by that label.
        pick(text(R.string.sort_by), text(R.string.sort_by_margin))
        pick(text(R.string.cryptocurrency), "Ethereum")
        // Only Ethereum, cheapest first: the request carried both.
        compose.waitUntil(TIMEOUT) { traders() == listOf("alice", "bob") }
        // A second result of the same picker reaches the tab too.
        pick(text(R.string.sort_by_margin), text(R.string.sort_by_best))
        // Ethereum stays selected, so carol remains hidden, and sorting by best puts bob, the only
        // trader with feedback, above alice.
        compose.waitUntil(TIMEOUT) { traders() == listOf("bob", "alice") }

        // The tab still navigates: the listing type picker opens.
        compose.onNodeWithText(text(R.string.buy)).performClick()
        compose.waitUntilAtLeastOneExists(hasText(text(R.string.i_want_to)), TIMEOUT)
    }

    /**
     * TIMEOUT is in milliseconds, 20 s for each wait. The server is shared by every test of the
     * class, so seeded data is never reset between them.
     */
    companion object {
        private const val TIMEOUT = 20_000L
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
        private val server get() = standIn.server

        @JvmStatic
        @BeforeClass
        fun seed() {
            // Each account uses its name as both username and display name, with password x.
            listOf("alice", "bob", "carol").forEach { server.accounts[it] = Account(it, it, "$it@mail.com", "x", "2024-01-01T00:00:00Z") }
            // Only bob gets feedback, one 5-star review from alice, which makes him the best
            // rated.
            server.accounts.getValue("bob").feedback.add(Feedback("alice", 5, "Fast", "100", "2024-01-02T00:00:00Z"))
            // Price with margin: alice 2323, bob 2415 (USD per ETH).
            listOf(Triple("alice", "Ethereum", 1), Triple("bob", "Ethereum", 5), Triple("carol", "Bitcoin", 0)).forEach { (owner, crypto, margin) ->
                server.listings[owner] = Listing(owner, owner, "USD", crypto, "paypal", "US", "2024-01-03T00:00:00Z").apply {
                    // All three are sell listings bounded 10 to 1000. Margins of 1 for alice and 5
                    // for bob give the margin order alice, bob, while carol's Bitcoin listing
                    // drops out under the Ethereum filter.
                    type = "sell"; this.margin = BigDecimal(margin); min = BigDecimal(10); max = BigDecimal(1000)
                }
            }
        }
    }
}
