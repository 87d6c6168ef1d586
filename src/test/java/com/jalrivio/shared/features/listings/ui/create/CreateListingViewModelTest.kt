package com.jalrivio.shared.features.listings.ui.create

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.domain.analytics.TrackerContract
import com.jalrivio.shared.domain.analytics.TrackerProperties
import com.jalrivio.shared.domain.countries.interactors.CountriesRepositoryContract
import com.jalrivio.shared.domain.countries.interactors.GetCountriesUseCase
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.listings.interactors.CreateListingUseCase
import com.jalrivio.shared.domain.listings.interactors.FeesRepositoryContract
import com.jalrivio.shared.domain.listings.interactors.GetEditListingDetailsUseCase
import com.jalrivio.shared.domain.listings.interactors.GetFeesUseCase
import com.jalrivio.shared.domain.listings.interactors.GetTagsUseCase
import com.jalrivio.shared.domain.listings.interactors.ListingsRepositoryContract
import com.jalrivio.shared.domain.listings.interactors.TagsRepositoryContract
import com.jalrivio.shared.domain.listings.interactors.UpdateListingUseCase
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput
import com.jalrivio.shared.domain.navigation.listings.CreateListingOutput
import com.jalrivio.shared.domain.navigation.listings.CreateListingState
import com.jalrivio.shared.domain.navigation.listings.GoToCreateListingResult
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.rates.GetRateUseCase
import com.jalrivio.shared.domain.rates.RatesRepositoryContract
import com.jalrivio.shared.domain.rates.data.Rates
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract.Event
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
class CreateListingViewModelTest {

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

    /**
     * A repository whose calls are answered by method name; suspend calls return at once.
     */
    private inline fun <reified T : Any> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val paypal = PaymentMethod("PayPal", "PayPal")
    private val euro = Currency("EUR")
    private var created: List<Any?> = emptyList()

    private val listings = answering<ListingsRepositoryContract> { name, args ->
        if (name == "createListing") created = args.dropLast(1)
        Result.success(Unit)
    }

    private fun viewModel() = CreateListingViewModel(
        input = CreateListingInput.Create(ListingType.SELL, Crypto.Bitcoin, paypal, euro),
        getEditListingDetailsUseCase = GetEditListingDetailsUseCase(listings),
        getRateUseCase = GetRateUseCase(answering<RatesRepositoryContract> { _, _ ->
            Result.success(Rates(price = BigDecimal.parseString("30000"), balanceLimit = BigDecimal.ZERO))
        }),
        createListingUseCase = CreateListingUseCase(listings),
        updateListingUseCase = UpdateListingUseCase(listings),
        getFeesUseCase = GetFeesUseCase(answering<FeesRepositoryContract> { _, _ -> Result.success(emptyList<Any>()) }),
        getTagsUseCase = GetTagsUseCase(answering<TagsRepositoryContract> { _, _ -> Result.success(emptyList<Any>()) }),
        getCountriesUseCase = GetCountriesUseCase(object : CountriesRepositoryContract {
            override suspend fun getCountries() = emptyList<com.jalrivio.shared.domain.countries.Country>()
            override suspend fun findCountryByCode(code: String) = null
        }),
    )

    // Creating a listing: the wizard starts from the market rate, and the typed margin, limits,
    // window and description reach the request in their places; success returns CREATED.
    @Test
    fun theWizardSubmitsWhatWasTyped() {
        val viewModel = viewModel()
        runBlocking { viewModel.start() }
        listOf(
            Event.OnNextClicked,
            Event.OnMarginTyped("2"),
            Event.OnMinAmountTyped("10"),
            Event.OnMaxAmountTyped("500"),
            Event.OnPaymentWindowTyped("30"),
            Event.OnNextClicked,
            Event.OnNextClicked,
            Event.OnDescriptionTyped("Fast release"),
            Event.OnNextClicked,
        ).forEach {
            viewModel.onEvent(it)
            ShadowLooper.idleMainLooper()
        }

        assertEquals("30000", viewModel.currentState.priceRateStep.rate)
        assertEquals(
            listOf(
                ListingType.SELL, Crypto.Bitcoin, paypal, euro, null, "",
                BigDecimal.parseString("30000"), 2f, true, 30,
                BigDecimal.parseString("10"), BigDecimal.parseString("500"), false,
                "Fast release", "", null, emptyList<String>(), emptyList<Any>(),
            ),
            created,
        )
        assertEquals(
            GoToCreateListingResult(CreateListingOutput(CreateListingState.CREATED)),
            navigated.last().command,
        )
    }
}
