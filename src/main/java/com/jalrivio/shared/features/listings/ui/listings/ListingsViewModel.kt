/*
 * Drives the listings screen by turning screen events into state changes, navigation and listing
 * requests. The first state comes from fromInput, which combines the incoming filters with the
 * stored onboarding status. handleStartEvent loads payment-method data, then either loads the
 * first page or, during onboarding, fills the onboarding choices. Most filter events go through
 * getListings: it applies an update function to filtersState, marks the page as loading, calls the
 * listings use case and then merges the page or the error into state. Payment-method changes keep
 * selectedPaymentMethods and the isSelected flags of popularPaymentMethods in step, matching
 * entries by name.
 */
package com.jalrivio.shared.features.listings.ui.listings

import com.jalrivio.shared.domain.countries.interactors.GetCountriesUseCase
import com.jalrivio.shared.domain.listings.ListingsFilter
import com.jalrivio.shared.domain.listings.interactors.GetListingsUseCase
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.general.GoToClose
import com.jalrivio.shared.domain.navigation.general.GoToNotificationSettings
import com.jalrivio.shared.domain.navigation.home.GoToHome
import com.jalrivio.shared.domain.navigation.home.HomeDestination
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput
import com.jalrivio.shared.domain.navigation.listings.GoToCreateListing
import com.jalrivio.shared.domain.navigation.listings.GoToListingDetails
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCountriesPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToCryptoPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToCurrencyPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToListingTagPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToListingTypePicker
import com.jalrivio.shared.domain.navigation.pickers.GoToMultiplePaymentMethodsArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToMultiplePaymentMethodsPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToSortingPicker
import com.jalrivio.shared.domain.navigation.pickers.ListingTagPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.ListingTypePickerArgument
import com.jalrivio.shared.domain.navigation.pickers.SortingPickerArgument
import com.jalrivio.shared.domain.onboarding.ListingsOnBoardingUseCase
import com.jalrivio.shared.domain.payments.GetCurrenciesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsCategoriesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetPopularCountryUseCase
import com.jalrivio.shared.domain.payments.GetPopularCurrencyUseCase
import com.jalrivio.shared.domain.payments.GetPopularPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetSignificantDefinitionsUseCase
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.PaymentMethodCategory
import com.jalrivio.shared.domain.payments.PopularPaymentMethod
import com.jalrivio.shared.domain.result.unwrap
import com.jalrivio.shared.domain.system.NotificationPermissionCheckUseCase
import com.jalrivio.shared.viewmodel.CoreViewModel
import com.jalrivio.shared.viewmodel.Effect

/**
 * The input parameter only seeds the initial state through fromInput and is not kept as a
 * property. The onboarding use case is used twice: once to build that state, and again later when
 * the user skips onboarding.
 */
class ListingsViewModel(
    input: ListingsFiltersState,
    private val listingsOnBoardingUseCase: ListingsOnBoardingUseCase,
    private val getSignificantDefinitionsUseCase: GetSignificantDefinitionsUseCase,
    private val listingsUseCase: GetListingsUseCase,
    private val popularPaymentMethodsUseCase: GetPopularPaymentMethodsUseCase,
    private val notificationPermissionCheckUseCase: NotificationPermissionCheckUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getPaymentMethodsCategoriesUseCase: GetPaymentMethodsCategoriesUseCase,
    private val getPopularCountryUseCase: GetPopularCountryUseCase,
    private val getPopularCurrencyUseCase: GetPopularCurrencyUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getCurrenciesUseCase: GetCurrenciesUseCase
) : CoreViewModel<ListingsContract.Event, ListingsContract.State>(
    fromInput(input, listingsOnBoardingUseCase),
    ListingsEventsInterceptor()
) {

    companion object {

        /**
         * Maps the screen's filter state to the request object for the listings use case. The
         * caller supplies page and the refresh flag, and every other field is copied from the
         * state. Both the single selectedPaymentMethod and the multi-select list are sent.
         */
        private fun ListingsFiltersState.asListingsFilter(isRefreshing: Boolean, page: Int): ListingsFilter {
            return ListingsFilter(
                type = listingType,
                crypto = selectedCrypto,
                paymentMethod = selectedPaymentMethod,
                paymentMethods = selectedPaymentMethods,
                currency = selectedCurrency,
                country = selectedCountry,
                sorting = selectedSorting,
                page = page,
                refresh = isRefreshing,
                tag = selectedTag,
                searchAmount = amountSearchText
            )
        }

        /**
         * Builds the state before any event runs. The onboarding overlay starts visible exactly
         * when the use case reports the user has not yet been onboarded.
         */
        private fun fromInput(
            input: ListingsFiltersState,
            listingsOnBoardingUseCase: ListingsOnBoardingUseCase
        ): ListingsContract.State {
            // Only crypto, currency and the single payment method count as filters here. A
            // country, tag, sorting, amount or entries in selectedPaymentMethods do not make
            // hasFilters true.
            val hasFilters = with(input) {
                selectedCrypto != null || selectedCurrency != null || selectedPaymentMethod != null
            }
            val isOnboarded = listingsOnBoardingUseCase.isOnBoarded()
            var startState = ListingsContract.State(
                filtersState = input,
                onBoardingState = OnBoardingState(isVisible = !isOnboarded)
            )
            // For example, a first-time user who arrives with no crypto, currency or method sees
            // the filter panel expanded. An onboarded user, or one arriving with a crypto set,
            // keeps the isExpanded value from the input.
            if (!hasFilters && !isOnboarded) {
                startState = startState.copy(
                    filtersState = startState.filtersState.copy(isExpanded = true)
                )
            }
            return startState
        }
    }

    /**
     * Payment-method data is requested first on every start, whether or not onboarding is shown.
     */
    override suspend fun handleStartEvent() {
        fetchPaymentMethodInfo()
        // Outside onboarding, this loads page 1 as a refresh and asks getListings to preselect the
        // popular country and currency afterwards. During onboarding no listings are requested
        // yet; the onboarding state only receives the significant cryptos and payment methods to
        // offer.
        if (currentState.isUserOnboarding.not()) {
            getListings(isRefreshing = true, page = 1, showCountryCurrency = true)
        } else {
            val cryptos = getSignificantDefinitionsUseCase.getCryptos()
            val significantPaymentMethods = getSignificantDefinitionsUseCase.getPaymentMethods()
            setState {
                copy(
                    onBoardingState = onBoardingState.copy(
                        significantCryptos = cryptos,
                        significantPaymentMethods = significantPaymentMethods
                    )
                )
            }
        }
    }

    /**
     * Most "Clicked" events open a picker seeded with the current selection. Most "Selected"
     * events either change state directly (during onboarding) or reload page 1 through
     * getListings, passing a lambda that edits the filters.
     */
    override suspend fun handleEvent(event: ListingsContract.Event) {
        when (event) {
            is ListingsContract.Event.OnMyOffersClicked -> {
                navigate(destination = GoToHome(HomeDestination.Offers))
            }
            is ListingsContract.Event.OnFilterTypeClicked -> {
                navigate(destination = GoToListingTypePicker(ListingTypePickerArgument(currentState.filtersState.listingType)))
            }
            is ListingsContract.Event.OnFilterTypeSelected -> {
                // During onboarding a type choice updates both the filters and the onboarding
                // progress, with no request. Otherwise it reloads page 1 with refresh set to true,
                // while a crypto change reloads with refresh set to false.
                if (currentState.isUserOnboarding) {
                    setState {
                        copy(
                            filtersState = filtersState.onSelected(event.listingType),
                            onBoardingState = onBoardingState.selectListingType(event.listingType)
                        )
                    }
                } else {
                    getListings(isRefreshing = true, page = 1) {
                        it.onSelected(event.listingType)
                    }
                }
            }
            is ListingsContract.Event.OnFilterCryptoClicked -> {
                navigate(destination = GoToCryptoPicker(CryptoPickerArgument(currentState.filtersState.selectedCrypto)))
            }
            is ListingsContract.Event.OnFilterCryptoSelected -> {
                if (currentState.isUserOnboarding) {
                    setState {
                        copy(
                            filtersState = filtersState.onSelectedCrypto(event.crypto),
                            onBoardingState = event.crypto?.let {
                                onBoardingState.selectCrypto(
                                    it
                                )
                            } ?: onBoardingState
                        )
                    }
                } else {
                    getListings(isRefreshing = false, page = 1) {
                        it.onSelectedCrypto(event.crypto)
                    }
                }
            }
            is ListingsContract.Event.OnFilterMoreClicked -> {
                // Only toggles the filter panel open or closed; no listings are requested.
                setState {
                    copy(
                        filtersState = filtersState.copy(
                            isExpanded = !filtersState.isExpanded
                        )
                    )
                }
            }
            is ListingsContract.Event.OnFilterCurrencyClicked -> {
                navigate(destination = GoToCurrencyPicker(CurrencyPickerArgument(currentState.filtersState.selectedCurrency)))
            }
            is ListingsContract.Event.OnFilterCountryClicked -> {
                navigate(
                    destination = GoToCountriesPicker(
                        CountriesPickerArgument(
                            country = currentState.filtersState.selectedCountry,
                            showDialingCodes = false,
                        )
                    )
                )
            }
            is ListingsContract.Event.OnFilterCurrencySelected -> {
                // Currency, country, tag and sorting selections have no onboarding branch. They
                // always reload page 1 without a refresh.
                getListings(isRefreshing = false, page = 1) {
                    it.onSelectedCurrency(event.currency)
                }
            }
            is ListingsContract.Event.OnFilterCountrySelected -> {
                getListings(isRefreshing = false, page = 1) {
                    it.onSelectedCountry(event.country)
                }
            }
            is ListingsContract.Event.OnFilterCountryAndCurrencySelected -> {
                // showPopularCountryCurrency also dispatches this event. Either value may be null,
                // and preSelectedCountryAndCurrency receives both as given.
                getListings(isRefreshing = false, page = 1) {
                    it.preSelectedCountryAndCurrency(event.country, event.currency)
                }
            }
            is ListingsContract.Event.OnFilterPaymentMethodClicked -> {
                navigate(
                    destination = GoToMultiplePaymentMethodsPicker(
                        GoToMultiplePaymentMethodsArgument(paymentMethodList = currentState.filtersState.selectedPaymentMethods)
                    )
                )
            }
            is ListingsContract.Event.OnFilterPaymentMethodSelected -> {
                paymentMethodClicked(event.paymentMethod)
            }
            is ListingsContract.Event.OnFilterSortingClicked -> {
                navigate(destination = GoToSortingPicker(SortingPickerArgument(currentState.filtersState.selectedSorting)))
            }
            is ListingsContract.Event.OnFilterTagsClicked -> {
                navigate(destination = GoToListingTagPicker(ListingTagPickerArgument(currentState.filtersState.selectedTag)))
            }
            is ListingsContract.Event.OnFilterTagSelected -> {
                getListings(isRefreshing = false, page = 1) {
                    it.onTagSelected(event.tag)
                }
            }
            is ListingsContract.Event.OnFilterAmountChanged -> {
                // Each change to the amount text starts a new page-1 request. The text is stored
                // in state before the request is built.
                setState {
                    copy(filtersState = filtersState.copy(amountSearchText = event.amountFilter))
                }
                getListings(isRefreshing = false, page = 1) {
                    it.onAmountSearched(event.amountFilter)
                }
            }
            is ListingsContract.Event.OnFilterSortingSelected -> {
                getListings(isRefreshing = false, page = 1) {
                    it.onSelected(event.sorting)
                }
            }
            is ListingsContract.Event.OnFilterClearClicked -> {
                // Clearing resets the filters through clearSelections and reloads page 1 as a
                // refresh.
                getListings(isRefreshing = true, page = 1) {
                    it.clearSelections()
                }
            }
            is ListingsContract.Event.OnListingClicked -> {
                navigate(destination = GoToListingDetails(event.listing.id))
            }
            is ListingsContract.Event.OnListingCreateClicked -> {
                // The create form is prefilled with the current type, crypto, single
                // selectedPaymentMethod and currency. The multi-select selectedPaymentMethods
                // list, country, tag and amount are not passed.
                with(currentState.filtersState) {
                    navigate(
                        destination = GoToCreateListing(
                            CreateListingInput.Create(
                                listingType,
                                selectedCrypto,
                                selectedPaymentMethod,
                                selectedCurrency
                            )
                        )
                    )
                }
            }
            is ListingsContract.Event.OnListingCreateResult -> {
                setState {
                    // The create result is stored in state wrapped in Effect. No listings reload
                    // happens here.
                    copy(createListingState = Effect(event.createListingState))
                }
            }
            is ListingsContract.Event.OnRefresh -> {
                getListings(isRefreshing = true, page = 1)
            }
            is ListingsContract.Event.OnOnboardingWelcomeClicked -> {
                setState {
                    copy(onBoardingState = onBoardingState.onWelcomeShown())
                }
            }
            is ListingsContract.Event.OnOnboardingSkipClicked -> {
                // Skipping stores the onboarded flag through the use case, then loads page 1 as a
                // refresh. getListings also hides the onboarding overlay.
                listingsOnBoardingUseCase.setOnBoarded()
                getListings(isRefreshing = true, page = 1)
            }
            is ListingsContract.Event.OnBackClicked -> {
                // Outside onboarding, back closes the screen. During onboarding it steps back
                // through onBoardingState.back() and closes the screen only when back() returns
                // null.
                if (currentState.isUserOnboarding.not()) {
                    navigate(destination = GoToClose)
                } else {
                    val previousOnboardingState = currentState.onBoardingState.back()
                    if (previousOnboardingState != null) {
                        setState {
                            copy(onBoardingState = previousOnboardingState)
                        }
                    } else {
                        navigate(destination = GoToClose)
                    }
                }
            }
            is ListingsContract.Event.OnFilterDetailsBulkChange -> {
                // This local snapshot shadows the property, so the checks below compare against
                // the state from before getListings changes it.
                val currentState = currentState
                val newFilters = with(currentState.filtersState) {
                    onSelected(event.listingType)
                        .onSelectedCrypto(event.crypto)
                        .onSelectedPaymentMethod(event.paymentMethod)
                }
                // If the bulk change leaves the filters equal to the current ones, no request is
                // made.
                if (newFilters == currentState.filtersState) {
                    return
                }
                // A refresh is requested only when the listing type changes. For example, a change
                // to the crypto alone sends refresh as false.
                getListings(
                    isRefreshing = newFilters.listingType != currentState.filtersState.listingType,
                    page = 1
                ) {
                    // The lambda ignores its argument and returns the filters computed above,
                    // replacing filtersState wholesale.
                    newFilters
                }
            }
            is ListingsContract.Event.OnNextPageRequested -> {
                // Paging stops once the state reports no next page. Otherwise it asks for lastPage
                // + 1, so lastPage 3 requests page 4. Because that page is not 1, getListings
                // keeps the stored permission flag.
                if (currentState.isNextPageAvailable.not()) {
                    return
                }
                getListings(isRefreshing = false, page = currentState.lastPage + 1)
            }
            is ListingsContract.Event.OnChangeToForeground -> {
                // Permission is re-checked on each return to the foreground. State is written only
                // when the value actually changed.
                val isAccepted = notificationPermissionCheckUseCase()
                if (currentState.isNotificationPermissionAccepted != isAccepted) {
                    setState { copy(isNotificationPermissionAccepted = isAccepted) }
                }
            }
            is ListingsContract.Event.OnNotificationPermissionRequest -> {
                navigate(destination = GoToNotificationSettings)
            }
            is ListingsContract.Event.OnPaymentMethodWarningConsent -> transferWisePaymentMethodConsent()
            is ListingsContract.Event.OnCloseClicked -> navigate(destination = GoToBack)
            is ListingsContract.Event.OnPopularPaymentMethodClicked -> {
                popularPaymentMethodSelected(event.popularPaymentMethod)
            }
            is ListingsContract.Event.OnFilterClearPaymentMethod -> {
                clearPaymentMethod(event.paymentMethod)
            }
            is ListingsContract.Event.OnFilterClearAllFilterPills -> {
                clearAllFilterPills()
            }
            is ListingsContract.Event.OnFilterPaymentMethodCategoryClicked -> {
                paymentMethodCategoryClicked(event.paymentMethodCategory)
            }
            is ListingsContract.Event.OnSearchTermTyped -> {
                paymentMethodsSearch(event.searchTerm)
            }
        }
    }

    /**
     * Works on a new ArrayList copy so the list held in state is not modified in place. add
     * appends without checking membership, and remove drops only the first equal element, so
     * callers decide isSelected.
     */
    private fun addOrRemovePaymentMethod(
        paymentMethod: PaymentMethod,
        isSelected: Boolean
    ): List<PaymentMethod> =
        ArrayList(currentState.filtersState.selectedPaymentMethods).also { list ->
            if (isSelected) list.add(paymentMethod) else list.remove(paymentMethod)
        }

    /**
     * Reloads page 1 with an identity update, because each caller has already written the new
     * filters through setState.
     */
    private suspend fun applyFilterSelectPaymentMethods() {
        getListings(
            isRefreshing = false,
            page = 1,
            update = {
                it
            }
        )
    }

    /**
     * Resets crypto, both payment-method selections, amount and tag, and unselects every popular
     * method. Listing type, currency, country and sorting are kept. The reload then runs with
     * these filters.
     */
    private suspend fun clearAllFilterPills() {
        setState {
            copy(filtersState = currentState.filtersState.copy(
                selectedCrypto = null,
                selectedPaymentMethod = null,
                selectedPaymentMethods = ArrayList(),
                amountSearchText = "",
                selectedTag = null,
                popularPaymentMethods = currentState.filtersState.popularPaymentMethods.map {
                    it.copy(isSelected = false)
                },
            ))
        }
        applyFilterSelectPaymentMethods()
    }

    /**
     * filter removes every entry equal to method. Popular entries are unselected by name match and
     * not by equality, so both lists agree for that name.
     */
    private suspend fun clearPaymentMethod(method: PaymentMethod) {
        val updatedPaymentMethods = currentState.filtersState.selectedPaymentMethods.filter {
            it != method
        }
        val updatedPopularPayments = currentState.filtersState.popularPaymentMethods.map {
            var updated = it
            if (it.name == method.name) {
                updated = it.copy(isSelected = false)
            }
            updated
        }
        setState {
            copy(filtersState = currentState.filtersState.copy(
                selectedPaymentMethods = ArrayList(updatedPaymentMethods),
                popularPaymentMethods = updatedPopularPayments
            ))
        }
        applyFilterSelectPaymentMethods()
    }

    /**
     * Categories are always fetched, but they are stored only when the payment-methods call
     * succeeds. On failure both fields keep their previous values.
     */
    private suspend fun fetchPaymentMethodInfo() {
        val categories = getPaymentMethodsCategoriesUseCase.getCategories()
        val paymentMethodsResult = getPaymentMethodsUseCase()
        if (paymentMethodsResult.isSuccess) {
            val methods = paymentMethodsResult.getOrThrow()
            setState {
                copy(
                    filtersState = currentState.filtersState.copy(
                        paymentMethodCategories = categories,
                        paymentMethods = methods
                    )
                )
            }
        }
    }

    /**
     * On success the popular list is replaced by the result. On failure it is set to empty, and
     * getListings then requests it again after the next successful load.
     */
    private suspend fun fetchPopularPaymentMethods() {
        val popularResult = popularPaymentMethodsUseCase()
        if (popularResult.isSuccess) {
            val currentList = popularResult.getOrThrow()
            setState {
                copy(
                    filtersState = currentState.filtersState.copy(
                        popularPaymentMethods = currentList
                    )
                )
            }
        }

        if (popularResult.exceptionOrNull() != null) {
            setState {
                copy(
                    filtersState = currentState.filtersState.copy(
                        popularPaymentMethods = emptyList()
                    )
                )
            }
        }
    }

    /**
     * Every listing request goes through this method: re-read permission on page 1, write the
     * updated filters with a Loading marker, request the page, merge the result or the error, then
     * optionally preselect country and currency.
     */
    private suspend fun getListings(
        isRefreshing: Boolean,
        page: Int,
        showCountryCurrency: Boolean = false,
        update: (ListingsFiltersState) -> ListingsFiltersState = { it }
    ) {
        // Pages after the first reuse the stored permission flag instead of calling the check use
        // case.
        var isNotificationPermissionAccepted = currentState.isNotificationPermissionAccepted
        // The permission state is re-checked only when loading the first page
        if (page == 1) {
            isNotificationPermissionAccepted = notificationPermissionCheckUseCase()
        }
        // The update lambda runs on the filters at the moment of this write. Every request also
        // sets the onboarding overlay to hidden.
        setState {
            copy(
                filtersState = update(this.filtersState),
                nextPagingResult = ListingsPagingResult.Loading(page),
                isNotificationPermissionAccepted = isNotificationPermissionAccepted,
                onBoardingState = onBoardingState.copy(isVisible = false)
            )
        }
        // The request is built from currentState after the write above, not from the lambda's
        // return value.
        val result = listingsUseCase.listings(
            listingFilter = currentState.filtersState.asListingsFilter(isRefreshing, page)
        )
        if (result.isSuccess) {
            val listings = result.getOrThrow()
            // onNextPage receives the new page together with the listings already in state.
            setState { onNextPage(listings, currentState.listings) }
            // Popular payment methods are fetched lazily after a successful load, and only while
            // that list is empty. A result that stays empty causes another fetch on each later
            // successful load.
            if (currentState.filtersState.popularPaymentMethods.isEmpty()) {
                fetchPopularPaymentMethods()
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            setState { onNextPageError(error) }
        }
        // This step runs whether the request succeeded or failed. Its event leads to another
        // page-1 request.
        if (showCountryCurrency) {
            showPopularCountryCurrency()
        }
    }

    /**
     * A category not found by name is ignored. Every category with that name is toggled, using the
     * flag of the first match. Only state changes here; no listings are requested.
     */
    private suspend fun paymentMethodCategoryClicked(category: PaymentMethodCategory) {
        currentState.filtersState.paymentMethodCategories.find {
            it.name == category.name
        }?.let { newCategory ->
            val updatedCategories = currentState.filtersState.paymentMethodCategories.map {
                if (it.name == newCategory.name) {
                    return@map it.copy(isSelected = !newCategory.isSelected)
                }
                it
            }
            setState {
                copy(filtersState = currentState.filtersState.copy(
                    paymentMethodCategories = updatedCategories
                ))
            }
        }
    }

    /**
     * A null method is ignored. isSelected is true when the method is not yet in the list. For
     * example, tapping a method once adds it and tapping it again removes it.
     */
    private suspend fun paymentMethodClicked(method: PaymentMethod?) {
        if (method == null) {
            return
        }
        val isSelected = currentState.filtersState.selectedPaymentMethods.contains(method).not()
        val updatedPaymentMethods = addOrRemovePaymentMethod(
            paymentMethod = method,
            isSelected = isSelected
        )
        // The matching popular entry's flag is flipped rather than set to isSelected, so it stays
        // in step only while both lists already agreed.
        val updatedPopularPayments = updatePopularPaymentMethodList(method.name)
        // Selecting a method also collapses the filter panel. The payment-method warning is shown
        // only when a method with that exact id is added; removing it, or choosing any other
        // method, hides the warning.
        setState {
            copy(
                filtersState = currentState.filtersState.copy(
                    selectedPaymentMethods = updatedPaymentMethods,
                    isExpanded = false,
                    popularPaymentMethods = updatedPopularPayments
                ),
                isTransferWisePaymentMethodWarningVisible = isSelected && method.id == "Transferwise"
            )
        }
        applyFilterSelectPaymentMethods()
    }

    /**
     * Only stores the search term in state. No filtering or listings request happens here.
     */
    private suspend fun paymentMethodsSearch(s: String) {
        setState {
            copy(
                filtersState = currentState.filtersState.copy(
                    paymentMethodsSearchState = currentState.filtersState.paymentMethodsSearchState.copy(
                        searchTerm = s
                    )
                )
            )
        }
    }

    /**
     * The full payment-method list is fetched again to find the entry with the popular item's
     * name. If that call fails or no name matches, nothing changes. The direction comes from
     * pm.isSelected: an unselected popular item is added.
     */
    private suspend fun popularPaymentMethodSelected(pm: PopularPaymentMethod) {
        val methodsResult = getPaymentMethodsUseCase.invoke()
        if (methodsResult.isSuccess) {
            val methods = methodsResult.getOrThrow()
            methods.find { it.name == pm.name }?.let { paymentMethod ->
                val updatedPopularPayments = updatePopularPaymentMethodList(pm.name)
                val updatedPaymentMethods = addOrRemovePaymentMethod(
                    paymentMethod = paymentMethod,
                    isSelected = pm.isSelected.not()
                )
                setState {
                    copy(
                        filtersState = this.filtersState.copy(
                            selectedPaymentMethods = updatedPaymentMethods,
                            isExpanded = false,
                            popularPaymentMethods = updatedPopularPayments
                        )
                    )
                }
                applyFilterSelectPaymentMethods()
            }
        }
    }

    private fun search(dataItems: List<PaymentMethod>, term: String): List<PaymentMethod> {
        val processedSearchTerm = term.replace(Regex("\\s+"), " ").trim()
        return dataItems.filter { item ->
            item.containsSearchTerm(processedSearchTerm)
        }
    }

    /**
     * The popular country is matched by isoCode and the currency by id. The event is dispatched
     * only when at least one of them is found.
     */
    private suspend fun showPopularCountryCurrency() {
        val popularCountry = getPopularCountryUseCase()
        val popularCurrency = getPopularCurrencyUseCase()
        val countries = getCountriesUseCase()
        val country = countries.find {
            it.isoCode == popularCountry
        }
        val currencies = getCurrenciesUseCase().unwrap()
        val currency = currencies.find {
            it.id == popularCurrency
        }
        if (country != null || currency != null) {
            // Going through onEvent routes the choice through the same handler as a user
            // selection, which reloads page 1 without a refresh.
            onEvent(
                ListingsContract.Event.OnFilterCountryAndCurrencySelected(
                    country = country,
                    currency = currency
                )
            )
        }
    }

    /**
     * Only hides the payment-method warning; the selected payment methods stay as they are.
     */
    private fun transferWisePaymentMethodConsent() {
        setState {
            copy(
                isTransferWisePaymentMethodWarningVisible = false
            )
        }
    }

    /**
     * Returns a new list in which entries with this name have isSelected flipped and all others
     * are unchanged. It does not write state; callers store the result.
     */
    private fun updatePopularPaymentMethodList(methodName: String): List<PopularPaymentMethod> {
        return currentState.filtersState.popularPaymentMethods.map {
            var updated = it
            if (it.name == methodName) {
                updated = it.copy(isSelected = !it.isSelected)
            }
            updated
        }
    }

}
