/*
 * Tests that the home view model's active tab follows each bottom-bar click and page change. It
 * also tests that the unread-trades count follows a flow from a fake trades repository. The main
 * dispatcher is swapped for an unconfined test dispatcher before each test and restored after it.
 * This lets coroutines launched by the view model run at once, so state can be asserted straight
 * after each event or flow update.
 */
package com.jalrivio.shared.features.home.ui

import com.jalrivio.shared.domain.trades.interactors.UnreadTradesCountUseCase
import com.jalrivio.shared.features.fake
import com.jalrivio.shared.features.home.ui.HomeContract.ActiveScreen
import com.jalrivio.shared.features.home.ui.HomeContract.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    /**
     * Returned by the fake for unreadTradesCount. As a state flow it starts at 0 and hands each
     * new value to whoever collects it.
     */
    private val unread = MutableStateFlow(0)
    private lateinit var viewModel: HomeViewModel

    @Before
    fun setUp() {
        // Must come before the view model is built, since the view model may launch its collection
        // on the main dispatcher as soon as it exists.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        viewModel = HomeViewModel(UnreadTradesCountUseCase(fake { name, _ ->
            if (name == "unreadTradesCount") unread else null
        }))
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    // Each bar button selects its tab, a back press reports the tab it lands on, and the
    // Trades dot follows the unread count.
    @Test
    fun tabsFollowClicksAndPageChangesAndTheDotFollowsUnreadTrades() {
        assertEquals(ActiveScreen.LISTINGS, viewModel.currentState.activeScreen)
        // Each event targets a tab other than the current one, starting from the LISTINGS default,
        // so every assertion shows a real change. OnPageChanged sets the tab it carries.
        listOf(
            Event.OnWalletClicked to ActiveScreen.WALLET,
            Event.OnSwapClicked to ActiveScreen.SWAP,
            Event.OnOffersClicked to ActiveScreen.OFFERS,
            Event.OnTradesClicked to ActiveScreen.TRADES,
            Event.OnAccountClicked to ActiveScreen.ACCOUNT,
            Event.OnListingClicked to ActiveScreen.LISTINGS,
            Event.OnPageChanged(ActiveScreen.WALLET) to ActiveScreen.WALLET,
        ).forEach { (event, screen) ->
            viewModel.onEvent(event)
            assertEquals(screen, viewModel.currentState.activeScreen)
        }

        // Asserted right away with no idling, relying on the unconfined main dispatcher set in
        // setUp to deliver the new value synchronously.
        unread.value = 2
        assertEquals(2, viewModel.currentState.totalUnreadTrades)
    }
}
