package com.jalrivio.shared.features.listings.ui.details

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.domain.analytics.TrackerContract
import com.jalrivio.shared.domain.analytics.TrackerProperties
import com.jalrivio.shared.domain.listings.interactors.ChangeListingIdStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.GetListingUseCase
import com.jalrivio.shared.domain.listings.interactors.ListingsRepositoryContract
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.listings.GoToShareListing
import com.jalrivio.shared.domain.navigation.trades.GoToOpenTrade
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.interactors.InitiateTradeUseCase
import com.jalrivio.shared.domain.trades.interactors.TradesRepositoryContract
import com.jalrivio.shared.features.listings.previews.ListingsPreviews
import com.jalrivio.shared.viewmodel.Navigator
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ListingDetailsViewModelTest {

    private val navigated = mutableListOf<NavigationDirection>()

    private val tracker = object : TrackerContract {
        override fun setup(properties: TrackerProperties) = Unit
        override fun setUserId(id: String) = Unit
        override fun removeUserId() = Unit
        override fun trackEvent(event: TrackedEvent) = Unit
        override fun trackScreen(screen: TrackableScreen) = Unit
    }

    init {
        startKoin {
            modules(module {
                single<Navigator> {
                    object : Navigator {
                        override fun handlingDeepLink() = MutableStateFlow(false)
                        override fun directions() = MutableSharedFlow<List<NavigationDirection>>()
                        override suspend fun navigate(vararg directions: NavigationDirection) {
                            navigated += directions
                        }
                        override fun reset() = Unit
                    }
                }
                single { TrackEventUseCase(tracker) }
                single { TrackScreenUseCase(tracker) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    private inline fun <reified T : Any> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    // The preview listing: BUY Bitcoin for USD at 20558.82, limits 1-20 USD, not the user's.
    private val listing = ListingsPreviews.listing("7")
    private val initiated = mutableListOf<List<Any?>>()

    private val listings = answering<ListingsRepositoryContract> { _, _ -> Result.success(listing) }
    private val trades = answering<TradesRepositoryContract> { _, args ->
        initiated += args.dropLast(1)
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
            ShadowLooper.idleMainLooper()
        }

        assertEquals(listOf(listOf("7", BigDecimal.parseString("0.0004864"))), initiated)
        assertEquals(StartTradeState.Success("trade-1"), viewModel.currentState.startTradeState)
        assertEquals(
            listOf(GoToShareListing(listing), GoToOpenTrade("trade-1")),
            navigated.map { it.command },
        )
    }
}
