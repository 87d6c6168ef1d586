/*
 * Drives ListingDetailsViewModel on a preview listing using two fakes. The listing repository
 * returns that listing for every call. The trades repository records each call's arguments and
 * returns the trade id "trade-1". After start loads the listing, the test shares it, types 10 USD
 * and starts a trade, idling the main looper after each event. It then checks the trade request,
 * the success state and the two navigation commands in order.
 */
package com.jalrivio.shared.features.listings.ui.details

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.listings.interactors.ChangeListingIdStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.GetListingUseCase
import com.jalrivio.shared.domain.listings.interactors.ListingsRepositoryContract
import com.jalrivio.shared.domain.navigation.listings.GoToShareListing
import com.jalrivio.shared.domain.navigation.trades.GoToOpenTrade
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.interactors.InitiateTradeUseCase
import com.jalrivio.shared.domain.trades.interactors.TradesRepositoryContract
import com.jalrivio.shared.features.listings.previews.ListingsPreviews
import kotlinx.coroutines.runBlocking
import com.jalrivio.shared.features.RecordingNavigator
import com.jalrivio.shared.features.startViewModelKoin
import com.jalrivio.shared.features.fake
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ListingDetailsViewModelTest {


    private val navigator = RecordingNavigator()

    /**
     * Koin starts in each test instance with this navigator and is stopped after every test, so
     * the commands list only holds this test's navigation.
     */
    init {
        startViewModelKoin(navigator)
    }

    @After
    fun stop() = stopKoin()


    // The preview listing: BUY Bitcoin for USD at 20558.82, limits 1-20 USD, not the user's.
    private val listing = ListingsPreviews.listing("7")
    /**
     * One entry per trades call, each holding all of that call's arguments except the last.
     */
    private val initiated = mutableListOf<List<Any?>>()

    /**
     * Serves both GetListingUseCase and ChangeListingIdStatusUseCase, and both get the same
     * listing wrapped in success.
     */
    private val listings = fake<ListingsRepositoryContract> { _, _ -> Result.success(listing) }
    private val trades = fake<TradesRepositoryContract> { _, args ->
        initiated += args.dropLast(1)
        // The returned id is what both the success state and the open-trade command must carry.
        Result.success("trade-1")
    }

    // Listing details: the listing loads on start, sharing sends the listing, and a trade starts
    // from the crypto amount of the typed payment and opens the new trade.
    @Test
    fun loadsTheListingAndStartsATradeFromTheTypedAmount() {
        val viewModel = ListingDetailsViewModel(
            id = "7",
            getListingUseCase = GetListingUseCase(listings),
            tradeUseCase = InitiateTradeUseCase(trades),
            changeStatusUseCase = ChangeListingIdStatusUseCase(listings),
        )
        runBlocking { viewModel.start() }
        assertEquals(listing, viewModel.currentState.details.listing)

        listOf(
            ListingDetailsContract.Event.OnShareClicked,
            ListingDetailsContract.Event.OnSendAmountTyped("10"),
            ListingDetailsContract.Event.OnActionClicked,
        ).forEach {
            viewModel.onEvent(it)
            // Lets the work started by the event finish before the next event, so the action runs
            // with the typed amount already in state.
            ShadowLooper.idleMainLooper()
        }

        // 10 USD divided by the rate 20558.82 is about 0.00048641, and the request sends 0.0004864
        // with the listing id "7".
        assertEquals(listOf(listOf("7", BigDecimal.parseString("0.0004864"))), initiated)
        assertEquals(StartTradeState.Success("trade-1"), viewModel.currentState.startTradeState)
        // Sharing navigates first, and the trade screen opens only after initiation has succeeded.
        assertEquals(
            listOf(GoToShareListing(listing), GoToOpenTrade("trade-1")),
            navigator.commands,
        )
    }
}
