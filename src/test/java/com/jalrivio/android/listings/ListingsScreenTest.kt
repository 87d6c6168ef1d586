/*
 * Renders ListingsContent on its own from preview state, with no view model or server, and records
 * every event the UI sends to its callback. One test clicks listings and checks which click events
 * arrive. The other clicks a filter pill and checks that it asks to clear the currency filter.
 */
package com.jalrivio.android.listings

import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.android.R
import com.jalrivio.android.listings.listings.ListingsContent
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.features.listings.previews.ListingsPreviews
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract
import com.jalrivio.shared.features.listings.ui.listings.ListingsFiltersState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import com.jalrivio.android.withComponentActivity
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingsScreenTest {

    /**
     * The compose rule carries no annotation of its own; JUnit applies it only through the chain
     * built by withComponentActivity.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(compose)

    /**
     * Preview listings are copied with distinct trader names so that each row can be found by its
     * text.
     */
    private val alice = ListingsPreviews.listing("1").copy(traderName = "Alice Trader")
    // Bob's own buy listing at -2 %, which the list shows as a percentage.
    private val bob = ListingsPreviews.listing("2")
        .copy(traderName = "Bob Trader", isUserOwningListing = true, listingType = ListingType.SELL, tradeMargin = -2f)

    /**
     * Content is set once, and the returned list fills as the UI calls back, so callers read it
     * after their clicks.
     */
    private fun show(state: ListingsContract.State): MutableList<ListingsContract.Event> {
        val events = mutableListOf<ListingsContract.Event>()
        compose.setContent { ListingsContent(state) { events += it } }
        return events
    }

    @Test
    fun listingsAreShownAndAClickedListingOpensItsDetails() {
        // The preview screen with no listings supplies the rest of the state, and its list is
        // replaced by exactly alice and bob.
        val events = show(ListingsPreviews.listingsScreen(numberOfListings = 0).copy(listings = listOf(alice, bob)))

        compose.onNodeWithText("Alice Trader").performClick()
        // Bob's row may sit below the visible part of the list, so the scrollable container is
        // scrolled to him before the click.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Bob Trader"))
        compose.onNodeWithText("Bob Trader").performClick()
        // One minus sign, though the margin comes signed: not "--2%".
        compose.onNodeWithText("-2% Below market price").assertExists()

        // Scrolling to the end of the list also asks for the next page.
        assertEquals(
            listOf(ListingsContract.Event.OnListingClicked(alice), ListingsContract.Event.OnListingClicked(bob)),
            events.filterIsInstance<ListingsContract.Event.OnListingClicked>(),
        )
    }

    @Test
    fun aFilterPillClearsItsFilter() {
        val state = ListingsPreviews.listingsScreen(numberOfListings = 0).copy(
            listings = listOf(alice),
            filtersState = ListingsFiltersState(selectedCurrency = Currency.USD),
        )
        val events = show(state)

        // The currency picker button shows USD too; the pill is the one that clears the filter.
        val clear = ApplicationProvider.getApplicationContext<Context>().getString(R.string.clear_filters)
        // The combined matcher must resolve to exactly one node, or onNode fails before the click.
        compose.onNode(hasText(Currency.USD.id) and hasContentDescription(clear)).performClick()

        // The list must hold just this one event, with null as the cleared currency.
        assertEquals(listOf(ListingsContract.Event.OnFilterCurrencySelected(null)), events)
    }
}
