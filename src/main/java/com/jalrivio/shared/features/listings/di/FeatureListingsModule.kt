/*
 * Wires the listings feature into a Koin container. The exported module calls two extension
 * functions: one registers data-layer objects and the other registers view models. API wrappers
 * and a database client feed repositories, which are bound to domain contract interfaces, while
 * the view models receive use cases resolved from the container. ListingsCache is the only single
 * here, so every repository the factories build shares one cache, while API wrappers, repositories
 * and the database client are created fresh on each resolution. View models that need runtime
 * arguments read them by position from the parameters passed when they are requested.
 */
package com.jalrivio.shared.features.listings.di

import com.jalrivio.shared.domain.countries.interactors.GetCountriesUseCase
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.listings.Sorting
import com.jalrivio.shared.domain.listings.interactors.ChangeAllListingStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.ChangeListingIdStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.ChangeListingStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.CreateListingUseCase
import com.jalrivio.shared.domain.listings.interactors.DeleteOfferUseCase
import com.jalrivio.shared.domain.listings.interactors.FeesRepositoryContract
import com.jalrivio.shared.domain.listings.interactors.GetEditListingDetailsUseCase
import com.jalrivio.shared.domain.listings.interactors.GetFeesUseCase
import com.jalrivio.shared.domain.listings.interactors.GetListingUseCase
import com.jalrivio.shared.domain.listings.interactors.GetListingsUseCase
import com.jalrivio.shared.domain.listings.interactors.GetTagsUseCase
import com.jalrivio.shared.domain.listings.interactors.ListingsRepositoryContract
import com.jalrivio.shared.domain.listings.interactors.OffersUseCase
import com.jalrivio.shared.domain.listings.interactors.TagsRepositoryContract
import com.jalrivio.shared.domain.listings.interactors.UpdateListingUseCase
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput
import com.jalrivio.shared.domain.onboarding.ListingsOnBoardingRepositoryContract
import com.jalrivio.shared.domain.onboarding.ListingsOnBoardingUseCase
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.GetCurrenciesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsCategoriesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetPopularCountryUseCase
import com.jalrivio.shared.domain.payments.GetPopularCurrencyUseCase
import com.jalrivio.shared.domain.payments.GetPopularPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetSignificantDefinitionsUseCase
import com.jalrivio.shared.domain.rates.GetRateUseCase
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.swap.SwapRepositoryContract
import com.jalrivio.shared.domain.system.NotificationPermissionCheckUseCase
import com.jalrivio.shared.domain.trades.interactors.InitiateTradeUseCase
import com.jalrivio.shared.features.listings.data.FeesApi
import com.jalrivio.shared.features.listings.data.FeesRepository
import com.jalrivio.shared.features.listings.data.ListingsApi
import com.jalrivio.shared.features.listings.data.ListingsCache
import com.jalrivio.shared.features.listings.data.ListingsDatabaseClient
import com.jalrivio.shared.features.listings.data.ListingsOnboardingRepository
import com.jalrivio.shared.features.listings.data.ListingsRepository
import com.jalrivio.shared.features.listings.data.TagsApi
import com.jalrivio.shared.features.listings.data.TagsRepository
import com.jalrivio.shared.features.listings.ui.create.CreateListingViewModel
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsViewModel
import com.jalrivio.shared.features.listings.ui.listings.ListingsFiltersState
import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel
import com.jalrivio.shared.features.listings.ui.offers.OffersViewModel
import com.jalrivio.shared.features.listings.ui.pickers.ListingTypePickerViewModel
import com.jalrivio.shared.features.listings.ui.pickers.SortingPickerViewModel
import com.jalrivio.shared.features.swap.data.SwapApi
import com.jalrivio.shared.features.swap.data.SwapRepository
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.storage.database.DatabaseClient
import com.jalrivio.shared.storage.settings.UserSettingsClient

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Every get() below is resolved only when something is injected. DatabaseClient, JalriVioClient,
 * CoroutineDispatcher, SessionRepositoryContract, DefinitionsRepositoryContract,
 * UserSettingsClient and the use cases must come from other loaded modules, or resolution fails at
 * injection time rather than at startup.
 */
val listingsFeature: Module = module {
    // Inject Data Layer
    dataModule()

    // Inject UI Layer
    uiModule()
}

/**
 * Repositories are registered as factory<Contract>, so Koin resolves them by the contract type.
 * Requesting a concrete class such as ListingsRepository or TagsRepository directly matches none
 * of these definitions.
 */
private fun Module.dataModule() {
    // DB Client
    factory { ListingsDatabaseClient(databaseClient = get<DatabaseClient>()) }
    // API Client
    factory { ListingsApi(client = get<JalriVioClient>()) }
    // Cache instance
    single { ListingsCache() }
    // Repository
    factory<ListingsRepositoryContract> {
        // A new ListingsRepository is built on every injection, but it always receives the same
        // ListingsCache single. Data kept in the cache therefore outlives any one repository,
        // while data held in a repository's own fields is lost when that instance is discarded.
        ListingsRepository(
            listingsCache = get<ListingsCache>(), listingsDatabaseClient = get<ListingsDatabaseClient>(),
            listingsApi = get<ListingsApi>(), definitionsRepository = get<DefinitionsRepositoryContract>(),
            sessionRepository = get<SessionRepositoryContract>(),
            workingDispatcher = get<CoroutineDispatcher>()
        )
    }

    // Repository
    factory<ListingsOnBoardingRepositoryContract> {
        // This repository depends only on UserSettingsClient, so resolving the onboarding contract
        // needs no network, session or dispatcher bindings.
        ListingsOnboardingRepository(settings = get<UserSettingsClient>())
    }


    // The API wrappers are factories, so each repository gets its own wrapper over whatever
    // JalriVioClient instance the container provides.
    factory { TagsApi(client = get<JalriVioClient>()) }
    // Repository
    factory<TagsRepositoryContract> {
        // The tags and fees repositories take the session contract but no CoroutineDispatcher,
        // unlike ListingsRepository and SwapRepository. Any dispatcher choice for their calls is
        // therefore made outside these bindings.
        TagsRepository(tagsApi = get<TagsApi>(), sessionRepository = get<SessionRepositoryContract>())
    }
    // Like TagsApi, this wrapper is rebuilt on each resolution, so FeesRepository gets its own
    // FeesApi every time it is created.
    factory { FeesApi(client = get<JalriVioClient>()) }
    // Repository
    factory<FeesRepositoryContract> {
        FeesRepository(feesApi = get<FeesApi>(), sessionRepository = get<SessionRepositoryContract>())
    }

    // The swap API and repository live in the swap feature's data package but are registered here.
    // As a result, SwapRepositoryContract resolves whenever this module is loaded.
    factory { SwapApi(client = get<JalriVioClient>()) }
    // SwapRepository needs the same session contract and CoroutineDispatcher as
    // ListingsRepository. If either binding is missing from the loaded modules, resolving this
    // contract fails.
    factory<SwapRepositoryContract> {
        SwapRepository(
            swapApi = get<SwapApi>(),
            sessionRepository = get<SessionRepositoryContract>(),
            workingDispatcher = get<CoroutineDispatcher>()
        )
    }
}

/**
 * View models that take runtime arguments read them by index and type from the parameters holder.
 * For example, requesting ListingTypePickerViewModel must pass parametersOf(someListingType) so
 * that index 0 holds a ListingType. Omitting the value or passing another type fails when the view
 * model is created, not at startup.
 */
private fun Module.uiModule() {
    // Create ViewModels
    viewModel { params ->
        ListingTypePickerViewModel(selectedListingType = params.get<ListingType>(0))
    }
    // Index 0 must hold a Sorting value. This is the only argument, and no container lookups are
    // made for this view model.
    viewModel { params ->
        SortingPickerViewModel(selectedSorting = params.get<Sorting>(0))
    }
    // Only the filter state at index 0 comes from the caller. The other eleven constructor
    // arguments are use cases resolved from the container, so every one of them must be registered
    // for this view model to be built.
    viewModel { params ->
        ListingsViewModel(
            input = params.get<ListingsFiltersState>(0),
            listingsUseCase = get<GetListingsUseCase>(),
            getSignificantDefinitionsUseCase = get<GetSignificantDefinitionsUseCase>(),
            listingsOnBoardingUseCase = get<ListingsOnBoardingUseCase>(),
            notificationPermissionCheckUseCase = get<NotificationPermissionCheckUseCase>(),
            popularPaymentMethodsUseCase = get<GetPopularPaymentMethodsUseCase>(),
            getPaymentMethodsUseCase = get<GetPaymentMethodsUseCase>(),
            getPaymentMethodsCategoriesUseCase = get<GetPaymentMethodsCategoriesUseCase>(),
            getPopularCountryUseCase = get<GetPopularCountryUseCase>(),
            getPopularCurrencyUseCase = get<GetPopularCurrencyUseCase>(),
            getCountriesUseCase = get<GetCountriesUseCase>(),
            getCurrenciesUseCase = get<GetCurrenciesUseCase>()
        )
    }
    // No parameters are read here, so this view model can be requested without parametersOf.
    viewModel {
        // All four dependencies are use cases from the container: one for fetching offers, two for
        // changing listing status (single and all) and one for deleting an offer.
        OffersViewModel(
            getOffersUseCase = get<OffersUseCase>(),
            changeListingStatusUseCase = get<ChangeListingStatusUseCase>(),
            changeAllListingStatusUseCase = get<ChangeAllListingStatusUseCase>(),
            deleteOfferUseCase = get<DeleteOfferUseCase>()
        )
    }
    // Index 0 is read as a String id. A caller passing a typed input object in that position would
    // fail here, the reverse of the create-listing binding below.
    viewModel { params ->
        ListingDetailsViewModel(
            id = params.get<String>(0),
            getListingUseCase = get<GetListingUseCase>(),
            tradeUseCase = get<InitiateTradeUseCase>(),
            changeStatusUseCase = get<ChangeListingIdStatusUseCase>()
        )
    }
    // The first parameter must be a CreateListingInput, not a plain id string.
    viewModel { params ->
        CreateListingViewModel(
            input = params.get<CreateListingInput>(0),
            getEditListingDetailsUseCase = get<GetEditListingDetailsUseCase>(),
            getRateUseCase = get<GetRateUseCase>(),
            createListingUseCase = get<CreateListingUseCase>(),
            updateListingUseCase = get<UpdateListingUseCase>(),
            getFeesUseCase = get<GetFeesUseCase>(),
            getTagsUseCase = get<GetTagsUseCase>(),
            getCountriesUseCase = get<GetCountriesUseCase>()
        )
    }
}
