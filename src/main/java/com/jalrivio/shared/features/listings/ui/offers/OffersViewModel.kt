/*
 * Drives the offers screen by turning UI events into navigation, filter changes and calls to four
 * listing use cases, and keeps all screen data in one State holding the filter state and the
 * offers result. Filter events first write the new value into filterState through a companion
 * extension, then call getOffers, which reads currentState.filterState to build its query. The
 * delete, change-one, change-all and load paths share one failure rule: log the error, send
 * session errors to the splash screen, otherwise put the error into state. The companion holds
 * only pure State transforms; applyLoadedOffers stays a member because it reads currentState.
 */
package com.jalrivio.shared.features.listings.ui.offers

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.listings.interactors.ChangeAllListingStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.ChangeListingStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.DeleteOfferUseCase
import com.jalrivio.shared.domain.listings.interactors.OffersUseCase
import com.jalrivio.shared.domain.navigation.account.GoToVerificationInfo
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput
import com.jalrivio.shared.domain.navigation.listings.CreateListingState
import com.jalrivio.shared.domain.navigation.listings.GoToCreateListing
import com.jalrivio.shared.domain.navigation.listings.GoToListingDetails
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCryptoPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToCurrencyPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToOffersStatePicker
import com.jalrivio.shared.domain.navigation.pickers.GoToPaymentMethodPicker
import com.jalrivio.shared.domain.navigation.pickers.OffersStatePickerArgument
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument
import com.jalrivio.shared.features.listings.ui.offers.OffersContract.Event
import com.jalrivio.shared.features.listings.ui.offers.OffersContract.State
import com.jalrivio.shared.viewmodel.CoreViewModel
import com.jalrivio.shared.viewmodel.Effect

/**
 * Starts from an empty State() and hands OffersEventsInterceptor to CoreViewModel; all four use
 * cases return a Result that each caller checks.
 */
class OffersViewModel(
    private val getOffersUseCase: OffersUseCase,
    private val changeListingStatusUseCase: ChangeListingStatusUseCase,
    private val changeAllListingStatusUseCase: ChangeAllListingStatusUseCase,
    private val deleteOfferUseCase: DeleteOfferUseCase,
) : CoreViewModel<Event, State>(
    initialState = State(),
    eventsInterceptor = OffersEventsInterceptor(),
) {

    /**
     * Shows loading before the first fetch and asks for a refresh, so the opening list is
     * requested with isRefreshRequested = true.
     */
    override suspend fun handleStartEvent() {
        setState { showOffersLoading() }
        getOffers(refresh = true)
    }

    /**
     * Three kinds of branch: navigation only, a filter update followed by getOffers, and status or
     * delete actions that call a use case and then update state.
     */
    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.OnCreateListingClicked -> {
                navigate(GoToCreateListing(CreateListingInput.Create()))
            }

            is Event.OnCryptoSelectClicked -> {
                // The picker receives the current crypto so it can start from the existing choice.
                navigate(GoToCryptoPicker(CryptoPickerArgument(currentState.filterState.crypto)))
            }

            is Event.OnCryptoSelected -> {
                // The filter is written before getOffers runs, because getOffers builds its query
                // from currentState.filterState; doing it the other way round would fetch with the
                // old crypto.
                setState { applyCryptoSelected(event) }
                // Uses the defaults refresh = false and showLoading = false, so no loading state
                // is shown while the new list loads.
                getOffers()
            }

            is Event.OnFiltersExpandToggled -> {
                setState { toggleFilterExpanded() }
            }

            is Event.OnAllOffersChangeStatus -> {
                changeAllOfferStatus(enable = event.enable)
            }

            is Event.OnOfferChangeStatusClicked -> {
                changeOfferStatus(offer = event.offer)
            }

            is Event.OnOfferClicked -> {
                navigate(GoToListingDetails(listingId = event.offer.id))
            }

            is Event.OnOfferEditClicked -> {
                navigate(GoToCreateListing(CreateListingInput.Edit(listingId = event.offer.id)))
            }

            is Event.OnDeleteOfferClicked -> {
                // Deletes, then reloads with refresh on success; a Result is either success or
                // failure, so exactly one of the two blocks below runs.
                setState { showEventLoading() }
                val result = deleteOfferUseCase(offer = event.offer)
                if (result.isSuccess) {
                    getOffers(refresh = true)
                }
                // UnauthorizedException is matched by type, while
                // DefinitionNotInitializedException is used as a value and matched by equality;
                // SplashInput(true) is passed on every such redirect in this class.
                result.exceptionOrNull()?.let { error ->
                    Logger.w(error) { "View model guarded failure" }
                    // Unauthorized or uninitialized sessions go back to the splash screen
                    if (error is UnauthorizedException || error == DefinitionNotInitializedException) {
                        navigate(GoToSplash(SplashInput(true)))
                    } else {
                        setState { showEventError(error) }
                    }
                }
            }

            is Event.OnCustodialWarningClicked -> {
                navigate(GoToVerificationInfo)
            }

            is Event.OnPaymentMethodSelectClicked -> {
                navigate(GoToPaymentMethodPicker(PaymentMethodPickerArgument(currentState.filterState.paymentMethod)))
            }

            is Event.OnPaymentMethodSelected -> {
                setState { applyPaymentMethodSelected(event) }
                getOffers()
            }

            is Event.OnRefresh -> {
                // A manual refresh shows loading first and then forces isRefreshRequested = true.
                setState { showStartLoading() }
                getOffers(refresh = true)
            }

            is Event.OnSearchTermSubmitted -> {
                setState { applySearchTerm(event) }
                getOffers()
            }

            is Event.OnTradeTypeSelected -> {
                setState { applyTradeType(event) }
                getOffers()
            }

            // Create listing updated
            is Event.OnCreateListingUpdated -> {
                // Only CREATED or EDITED count as changes. For example, EDITED sets isCreate to
                // true, so state goes to loading and the list is refetched; any other state only
                // records the effect.
                val isCreate =
                    event.state == CreateListingState.CREATED || event.state == CreateListingState.EDITED
                setState { withCreateListingUpdate(isCreate, event) }
                if (isCreate)
                    getOffers(refresh = true)
            }

            is Event.OnFilterCurrencyClicked -> {
                navigate(GoToCurrencyPicker(CurrencyPickerArgument(currentState.filterState.selectedCurrency)))
            }

            is Event.OnFilterCurrencySelected -> {
                setState { applyFilterCurrency(event) }
                // showLoading = true puts state into loading before the query, unlike the crypto,
                // payment method, search and trade type filters.
                getOffers(refresh = true, showLoading = true)
            }

            is Event.OnFilterActiveChanged -> {
                // Flips activeFilter and refetches even when isOfferEnabled stays the same,
                // because the active flag alone changes the filter state.
                setState { toggleActiveFilter() }
                getOffers(refresh = true, showLoading = true)

            }
            is Event.OnFilterEnabledDisabledChanged -> {
                // Only applies while the active filter is on
                if (currentState.filterState.enabledDisabledOfferFilter.activeFilter) {
                    setState { toggleOfferEnabled() }
                    getOffers(refresh = true, showLoading = true)
                }
            }

            is Event.OnOffersFiltersClicked -> {
                // Passes the current offersFilterState so the picker opens on the existing
                // selection.
                navigate(GoToOffersStatePicker(OffersStatePickerArgument(currentState.filterState.offersFilterState)))
            }

            is Event.OnOffersFilterSelected -> {
                setState { applyOffersFilterSelection(event) }
                getOffers(refresh = true, showLoading = true)
            }
        }
    }

    /**
     * On success it shows the returned Offers at once and then reloads with refresh. The reload
     * goes through applyLoadedOffers, which carries changeStatusSuccessMsg over from the Success
     * state that is showing, so the status message stays on screen after the reload.
     */
    private suspend fun changeAllOfferStatus(enable: Boolean) {
        setState { showChangeAllLoading() }
        // True turns every listing on, false turns every listing off.
        val result = changeAllListingStatusUseCase(enable = enable)
        if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked.
            val offers = result.getOrThrow()
            setState { showChangeAllSuccess(result = offers) }
            getOffers(refresh = true)
        }
        result.exceptionOrNull()?.let { error ->
            Logger.w(error) { "View model guarded failure" }
            // Unauthorized or uninitialized sessions go back to the splash screen
            if (error is UnauthorizedException || error == DefinitionNotInitializedException) {
                navigate(GoToSplash(SplashInput(true)))
            } else {
                setState { showChangeAllError(error = error) }
            }
        }
    }

    /**
     * Sends the current trade type, crypto, payment method and search term, but not the currency
     * or the enabled filter. The returned Offers go straight into state, with no follow-up
     * getOffers, unlike changeAllOfferStatus.
     */
    private suspend fun changeOfferStatus(offer: Offer) {
        setState { showChangeOfferLoading() }
        val filterState = currentState.filterState
        val result = changeListingStatusUseCase(
            offer = offer,
            type = filterState.tradeType,
            crypto = filterState.crypto,
            method = filterState.paymentMethod,
            searchTerm = filterState.searchTerm
        )
        if (result.isSuccess) {
            val offers = result.getOrThrow()
            setState { showChangeOfferSuccess(result = offers) }
        }
        result.exceptionOrNull()?.let { error ->
            Logger.w(error) { "View model guarded failure" }
            // Unauthorized or uninitialized sessions go back to the splash screen
            if (error is UnauthorizedException || error == DefinitionNotInitializedException) {
                navigate(GoToSplash(SplashInput(true)))
            } else {
                setState { showChangeOfferError(error = error) }
            }
        }
    }

    /**
     * Works for every filter and refresh path. refresh is passed to the use case as
     * isRefreshRequested; showLoading only decides whether loading is shown before the call.
     */
    private suspend fun getOffers(refresh: Boolean = false, showLoading: Boolean = false) {
        if (showLoading) {
            setState { showPendingState() }
        }

        // filterState is read once, so all fields in the query come from the same state even if
        // the state changes during the suspend call.
        val filterState = currentState.filterState
        // isEnabled takes offersFilter, not the enabledDisabledOfferFilter fields that the toggle
        // events change.
        val result = getOffersUseCase(
            isRefreshRequested = refresh,
            tradeType = filterState.tradeType,
            crypto = filterState.crypto,
            paymentMethod = filterState.paymentMethod,
            searchTerm = filterState.searchTerm,
            currency = filterState.selectedCurrency,
            isEnabled = filterState.offersFilter,
        )
        if (result.isSuccess) {
            val offers = result.getOrThrow()
            // Uses the member applyLoadedOffers, not the plain success, so a status-change message
            // already on screen survives the reload.
            setState { applyLoadedOffers(offers = offers) }
        }
        result.exceptionOrNull()?.let { error ->
            Logger.w(error) { "View model guarded failure" }
            // Unauthorized or uninitialized sessions go back to the splash screen
            if (error is UnauthorizedException || error == DefinitionNotInitializedException) {
                navigate(GoToSplash(SplashInput(true)))
            } else {
                setState { showLoadError(error = error) }
            }
        }
    }

    // Keeps the status change message of the offers currently shown
    private fun State.applyLoadedOffers(offers: Offers) = success(
        offers.copy(
            changeStatusSuccessMsg = (currentState.offersState as? OffersState.Success)
                ?.result?.changeStatusSuccessMsg
        )
    )

    /**
     * Each function here returns a new State and performs no I/O. Several names lead to the same
     * loading(), error() or success() call and differ only by the call site that uses them.
     */
    companion object {
        private fun State.showOffersLoading() = loading()

        private fun State.showLoadError(error: Throwable) = error(error)

        private fun State.showChangeOfferLoading() = loading()

        private fun State.showChangeOfferSuccess(result: Offers) = success(result = result)

        private fun State.showChangeOfferError(error: Throwable) = error(error)

        private fun State.showEventLoading() = loading()

        // Only the filter panel's expanded flag flips; no fetch follows, because the query does
        // not use it.
        private fun State.toggleFilterExpanded(): State {
            val newExpanded = filterState.isExpanded.not()
            return copy(filterState = filterState.copy(isExpanded = newExpanded))
        }

        private fun State.showChangeAllLoading() = loading()

        private fun State.showStartLoading() = loading()

        private fun State.showChangeAllSuccess(result: Offers) = success(result = result)

        private fun State.showChangeAllError(error: Throwable) = error(error)

        private fun State.showEventError(error: Throwable) = error(error)

        private fun State.showPendingState() = loading()

        private fun State.applyCryptoSelected(selected: Event.OnCryptoSelected) = copy(
            filterState = filterState.copy(crypto = selected.crypto)
        )

        private fun State.applyTradeType(selected: Event.OnTradeTypeSelected) = copy(
            filterState = filterState.copy(tradeType = selected.tradeType)
        )

        private fun State.applyPaymentMethodSelected(selected: Event.OnPaymentMethodSelected) =
            copy(
                filterState = filterState.copy(paymentMethod = selected.paymentMethod)
            )

        private fun State.applySearchTerm(submitted: Event.OnSearchTermSubmitted) = copy(
            filterState = filterState.copy(searchTerm = submitted.term)
        )

        private fun State.applyFilterCurrency(selected: Event.OnFilterCurrencySelected) = copy(
            filterState = filterState.copy(selectedCurrency = selected.currency)
        )


        // When load is true the state goes to loading first and then gets the Effect holding the
        // listing state. When load is false only createListingState changes and the shown offers
        // stay as they are.
        private fun State.withCreateListingUpdate(
            load: Boolean,
            updated: Event.OnCreateListingUpdated
        ) = this.let { if (load) it.loading() else it }
            .copy(createListingState = Effect(updated.state))


        // Flips only activeFilter and leaves isOfferEnabled alone, so turning the filter back on
        // brings back the earlier enabled or disabled choice.
        private fun State.toggleActiveFilter() = copy(
            filterState = filterState.copy(
                enabledDisabledOfferFilter = filterState.enabledDisabledOfferFilter.copy(
                    activeFilter = !filterState.enabledDisabledOfferFilter.activeFilter
                )
            )
        )

        // Called only while activeFilter is true, because the event handler checks that flag
        // first.
        private fun State.toggleOfferEnabled() = copy(
            filterState = filterState.copy(
                enabledDisabledOfferFilter = filterState.enabledDisabledOfferFilter.copy(
                    isOfferEnabled = !filterState.enabledDisabledOfferFilter.isOfferEnabled
                )
            )
        )

        // Replaces offersFilterState as a whole with the picker's result instead of merging it
        // with the old value.
        private fun State.applyOffersFilterSelection(selected: Event.OnOffersFilterSelected) = copy(
            filterState = filterState.copy(
                offersFilterState = selected.offersStateFilter
            )
        )

    }
}
