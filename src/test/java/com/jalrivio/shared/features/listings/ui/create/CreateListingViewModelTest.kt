/*
 * Runs the create-listing wizard of CreateListingViewModel with Koin started around a recording
 * navigator. The repositories are fakes: a rate of 30000 with a zero balance limit, plus empty
 * fees, tags and countries. The test types a margin, limits, a payment window and a description
 * across the steps, idling the main looper after each event. It then compares the arguments
 * recorded from createListing with the expected request and checks that the last navigation
 * carries CREATED.
 */
package com.jalrivio.shared.features.listings.ui.create

import com.ionspin.kotlin.bignum.decimal.BigDecimal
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
class CreateListingViewModelTest {


    /**
     * Handed to Koin in init, and the test reads the navigation commands from here.
     */
    private val navigator = RecordingNavigator()

    /**
     * JUnit builds a new instance for each test, so Koin starts once per test. stopKoin in the
     * After method must run so the next instance can start it again.
     */
    init {
        startViewModelKoin(navigator)
    }

    @After
    fun stop() = stopKoin()


    private val paypal = PaymentMethod("PayPal", "PayPal")
    private val euro = Currency("EUR")
    /**
     * Set by the fake when createListing is called, to all of its arguments except the last, in
     * order. It stays empty if the request never goes out.
     */
    private var created: List<Any?> = emptyList()

    /**
     * One fake serves the edit-details, create and update use cases. Every call succeeds with
     * Unit, and only createListing is recorded.
     */
    private val listings = fake<ListingsRepositoryContract> { name, args ->
        if (name == "createListing") created = args.dropLast(1)
        Result.success(Unit)
    }

    /**
     * A Create input of SELL Bitcoin via PayPal in EUR puts the wizard in create mode with the
     * coin step already chosen.
     */
    private fun viewModel() = CreateListingViewModel(
        input = CreateListingInput.Create(ListingType.SELL, Crypto.Bitcoin, paypal, euro),
        getEditListingDetailsUseCase = GetEditListingDetailsUseCase(listings),
        getRateUseCase = GetRateUseCase(fake<RatesRepositoryContract> { _, _ ->
            Result.success(Rates(price = BigDecimal.parseString("30000"), balanceLimit = BigDecimal.ZERO))
        }),
        createListingUseCase = CreateListingUseCase(listings),
        updateListingUseCase = UpdateListingUseCase(listings),
        getFeesUseCase = GetFeesUseCase(fake<FeesRepositoryContract> { _, _ -> Result.success(emptyList<Any>()) }),
        getTagsUseCase = GetTagsUseCase(fake<TagsRepositoryContract> { _, _ -> Result.success(emptyList<Any>()) }),
        getCountriesUseCase = GetCountriesUseCase(object : CountriesRepositoryContract {
            // No countries are listed and no code resolves to one, so the request cannot carry a
            // country picked from this repository.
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
            // Lets the coroutine started by the event finish before the next event, so each step
            // sees the state the previous one left.
            ShadowLooper.idleMainLooper()
        }

        // The price step was filled from the fake market price of 30000.
        assertEquals("30000", viewModel.currentState.priceRateStep.rate)
        // The order is listing type, coin, method and currency, then the rate 30000, margin 2 as a
        // float, payment window 30, min 10 and max 500, and the typed description. The other
        // entries are what the wizard sends for fields it was never given.
        assertEquals(
            listOf(
                ListingType.SELL, Crypto.Bitcoin, paypal, euro, null, "",
                BigDecimal.parseString("30000"), 2f, true, 30,
                BigDecimal.parseString("10"), BigDecimal.parseString("500"), false,
                "Fast release", "", null, emptyList<String>(), emptyList<Any>(),
            ),
            created,
        )
        // Only the last command is checked, because the wizard may navigate between its steps
        // before the result screen.
        assertEquals(
            GoToCreateListingResult(CreateListingOutput(CreateListingState.CREATED)),
            navigator.commands.last(),
        )
    }
}
