package com.jalrivio.shared.features.listings.ui.listings

import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.domain.analytics.TrackerContract
import com.jalrivio.shared.domain.analytics.TrackerProperties
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.countries.interactors.CountriesRepositoryContract
import com.jalrivio.shared.domain.countries.interactors.GetCountriesUseCase
import com.jalrivio.shared.domain.listings.ListingsFilter
import com.jalrivio.shared.domain.listings.ListingsPageResult
import com.jalrivio.shared.domain.listings.interactors.GetListingsUseCase
import com.jalrivio.shared.domain.listings.interactors.ListingsRepositoryContract
import com.jalrivio.shared.domain.navigation.NavigationDirection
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
class ListingsViewModelTest {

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
                        override suspend fun navigate(vararg directions: NavigationDirection) = Unit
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

    private val greece = Country("Greece", "GR", "30")
    private val euro = Currency("EUR")
    private val requests = mutableListOf<ListingsFilter>()

    private val definitions = answering<DefinitionsRepositoryContract> { name, _ ->
        when (name) {
            "getPopularCountry" -> "GR"
            "getPopularCurrency" -> "EUR"
            "getCurrencies" -> Result.success(listOf(euro))
            else -> Result.success(emptyList<Any>())
        }
    }

    // Two pages of two listings each.
    private val listings = answering<ListingsRepositoryContract> { _, args ->
        val filter = args[0] as ListingsFilter
        requests += filter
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

    private fun viewModel() = ListingsViewModel(
        input = ListingsFiltersState(),
        listingsOnBoardingUseCase = ListingsOnBoardingUseCase(
            answering<ListingsOnBoardingRepositoryContract> { _, _ -> true }
        ),
        getSignificantDefinitionsUseCase = GetSignificantDefinitionsUseCase(definitions),
        listingsUseCase = GetListingsUseCase(listings),
        popularPaymentMethodsUseCase = GetPopularPaymentMethodsUseCase(definitions),
        notificationPermissionCheckUseCase = NotificationPermissionCheckUseCase(
            answering<SystemRepositoryContract> { _, _ -> true }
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
        ShadowLooper.idleMainLooper()

        viewModel.onEvent(ListingsContract.Event.OnFilterCryptoSelected(Crypto.Bitcoin))
        ShadowLooper.idleMainLooper()
        viewModel.onEvent(ListingsContract.Event.OnNextPageRequested)
        ShadowLooper.idleMainLooper()
        // No page after the last one is requested.
        viewModel.onEvent(ListingsContract.Event.OnNextPageRequested)
        ShadowLooper.idleMainLooper()

        assertEquals(
            listOf(
                ListingsFilter(page = 1, refresh = true, searchAmount = ""),
                ListingsFilter(country = greece, currency = euro, page = 1, searchAmount = ""),
                ListingsFilter(crypto = Crypto.Bitcoin, country = greece, currency = euro, page = 1, searchAmount = ""),
                ListingsFilter(crypto = Crypto.Bitcoin, country = greece, currency = euro, page = 2, searchAmount = ""),
            ),
            requests.map { it.copy(paymentMethods = null) },
        )
        assertEquals(listOf("1a", "1b", "2a", "2b"), viewModel.currentState.listings.map { it.id })
    }
}
