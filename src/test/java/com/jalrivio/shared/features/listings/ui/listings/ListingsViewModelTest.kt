/*
 * Runs ListingsViewModel against fakes. The definitions repository gives GR as the popular country
 * and EUR as the popular currency, and the countries repository lists only Greece. The listings
 * repository records each filter and returns two preview listings per page, with a next page only
 * after page 1. The test starts the view model, picks Bitcoin and asks twice for the next page,
 * idling the main looper after each step. It then compares every recorded filter, ignoring payment
 * methods, and the listings shown.
 */
package com.jalrivio.shared.features.listings.ui.listings

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.countries.interactors.CountriesRepositoryContract
import com.jalrivio.shared.domain.countries.interactors.GetCountriesUseCase
import com.jalrivio.shared.domain.listings.ListingsFilter
import com.jalrivio.shared.domain.listings.ListingsPageResult
import com.jalrivio.shared.domain.listings.interactors.GetListingsUseCase
import com.jalrivio.shared.domain.listings.interactors.ListingsRepositoryContract
import com.jalrivio.shared.domain.onboarding.ListingsOnBoardingRepositoryContract
import com.jalrivio.shared.domain.onboarding.ListingsOnBoardingUseCase
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.GetCurrenciesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsCategoriesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetPopularCountryUseCase
import com.jalrivio.shared.domain.payments.GetPopularCurrencyUseCase
import com.jalrivio.shared.domain.payments.GetPopularPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetSignificantDefinitionsUseCase
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.system.NotificationPermissionCheckUseCase
import com.jalrivio.shared.domain.system.SystemRepositoryContract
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
class ListingsViewModelTest {

    private val navigator = RecordingNavigator()

    /**
     * Koin starts for each test instance around this navigator and stopKoin runs after each test,
     * so instances never share a running Koin.
     */
    init {
        startViewModelKoin(navigator)
    }

    @After
    fun stop() = stopKoin()


    /**
     * The only country listed, whose code matches the popular country "GR", and it is the country
     * that appears in the filters after the first load.
     */
    private val greece = Country("Greece", "GR", "30")
    private val euro = Currency("EUR")
    /**
     * Every filter the listings fake receives, in call order, so the test can check the exact
     * sequence of requests.
     */
    private val requests = mutableListOf<ListingsFilter>()

    /**
     * Popular country and currency come back as plain codes, and currencies as a success holding
     * EUR. Every other definitions call gets a successful empty list.
     */
    private val definitions = fake<DefinitionsRepositoryContract> { name, _ ->
        when (name) {
            "getPopularCountry" -> "GR"
            "getPopularCurrency" -> "EUR"
            "getCurrencies" -> Result.success(listOf(euro))
            else -> Result.success(emptyList<Any>())
        }
    }

    // Two pages of two listings each.
    private val listings = fake<ListingsRepositoryContract> { _, args ->
        val filter = args[0] as ListingsFilter
        requests += filter
        // Ids join the page number and a letter, such as "1a" or "2b", so the final list shows
        // which pages were kept. hasNextPage is true only for page 1, so page 2 is the last.
        Result.success(
            ListingsPageResult(
                filter = filter,
                items = listOf(ListingsPreviews.listing("${filter.page}a"), ListingsPreviews.listing("${filter.page}b")),
                hasNextPage = filter.page == 1,
                pageLimit = 25,
                currentPage = filter.page,
                totalListings = 4,
                perPage = 2,
            )
        )
    }

    /**
     * Every dependency is faked, and onboarding and the notification-permission check answer true
     * to any call.
     */
    private fun viewModel() = ListingsViewModel(
        input = ListingsFiltersState(),
        listingsOnBoardingUseCase = ListingsOnBoardingUseCase(
            fake<ListingsOnBoardingRepositoryContract> { _, _ -> true }
        ),
        getSignificantDefinitionsUseCase = GetSignificantDefinitionsUseCase(definitions),
        listingsUseCase = GetListingsUseCase(listings),
        popularPaymentMethodsUseCase = GetPopularPaymentMethodsUseCase(definitions),
        notificationPermissionCheckUseCase = NotificationPermissionCheckUseCase(
            fake<SystemRepositoryContract> { _, _ -> true }
        ),
        getPaymentMethodsUseCase = GetPaymentMethodsUseCase(definitions),
        getPaymentMethodsCategoriesUseCase = GetPaymentMethodsCategoriesUseCase(definitions),
        getPopularCountryUseCase = GetPopularCountryUseCase(definitions),
        getPopularCurrencyUseCase = GetPopularCurrencyUseCase(definitions),
        getCountriesUseCase = GetCountriesUseCase(object : CountriesRepositoryContract {
            override suspend fun getCountries() = listOf(greece)
            override suspend fun findCountryByCode(code: String) = null
        }),
        getCurrenciesUseCase = GetCurrenciesUseCase(definitions),
    )

    // Browsing listings: the first load is followed by one with the popular country and
    // currency, a picked crypto reloads page 1 with every filter, and the next page keeps them
    // and appends.
    @Test
    fun filtersReachTheRequestsAndTheNextPageAppends() {
        val viewModel = viewModel()
        runBlocking { viewModel.start() }
        // Start and this idle produce the first two filters: a refresh with no country or
        // currency, then the one with Greece and EUR.
        ShadowLooper.idleMainLooper()

        // Picking a crypto reloads page 1 and keeps the country and currency set after the first
        // load.
        viewModel.onEvent(ListingsContract.Event.OnFilterCryptoSelected(Crypto.Bitcoin))
        ShadowLooper.idleMainLooper()
        // Page 2 is requested with the same filters, and its result reports no further page.
        viewModel.onEvent(ListingsContract.Event.OnNextPageRequested)
        ShadowLooper.idleMainLooper()
        // No page after the last one is requested.
        viewModel.onEvent(ListingsContract.Event.OnNextPageRequested)
        ShadowLooper.idleMainLooper()

        // Payment methods are set to null on both sides before comparing, so only the other fields
        // are checked. Four entries mean the second next-page request sent nothing.
        assertEquals(
            listOf(
                ListingsFilter(page = 1, refresh = true, searchAmount = ""),
                ListingsFilter(country = greece, currency = euro, page = 1, searchAmount = ""),
                ListingsFilter(crypto = Crypto.Bitcoin, country = greece, currency = euro, page = 1, searchAmount = ""),
                ListingsFilter(crypto = Crypto.Bitcoin, country = greece, currency = euro, page = 2, searchAmount = ""),
            ),
            requests.map { it.copy(paymentMethods = null) },
        )
        // Page 1 of the crypto reload followed by the appended page 2, since a page-1 result
        // replaces the listings from the first load.
        assertEquals(listOf("1a", "1b", "2a", "2b"), viewModel.currentState.listings.map { it.id })
    }
}
