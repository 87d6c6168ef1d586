/*
 * Drives one listing's detail screen through State: the listing is fetched when the screen starts,
 * and again on retry, after an edit and after a status change. A trade start moves startTradeState
 * through Loading to Success or Error, and a success opens the trade. loadListing and changeStatus
 * share the loading, success and error reducers. Every failure passes through onError, which
 * either goes to splash or applies the reducer its caller gives.
 */
package com.jalrivio.shared.features.listings.ui.details

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.listings.interactors.ChangeListingIdStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.GetListingUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput
import com.jalrivio.shared.domain.navigation.listings.CreateListingState
import com.jalrivio.shared.domain.navigation.listings.GoToCreateListing
import com.jalrivio.shared.domain.navigation.listings.GoToShareListing
import com.jalrivio.shared.domain.navigation.profile.GoToTraderProfile
import com.jalrivio.shared.domain.navigation.trades.GoToOpenTrade
import com.jalrivio.shared.domain.trades.interactors.InitiateTradeUseCase
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract.Event
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract.State
import com.jalrivio.shared.viewmodel.CoreViewModel

/**
 * Loads one listing, keeps the typed trade amounts, starts a trade from them, or lets the owner
 * edit, enable or disable the listing.
 */
class ListingDetailsViewModel(
    id: String,
    private val getListingUseCase: GetListingUseCase,
    private val tradeUseCase: InitiateTradeUseCase,
    private val changeStatusUseCase: ChangeListingIdStatusUseCase,
) : CoreViewModel<Event, State>(
    State(
        listingId = id,
        details = ListingDetailsState.None,
        startTradeState = StartTradeState.None,
        isTagsLegendVisible = false,
    ),
    ListingDetailsEventsInterceptor(),
) {

    /**
     * super runs first, so the base start handling completes before the first fetch.
     */
    override suspend fun handleStartEvent() {
        super.handleStartEvent()
        loadListing()
    }

    override suspend fun handleEvent(event: Event) {
        // Share and trader clicks do nothing until a listing has loaded, since details.listing is
        // null before then.
        when (event) {
            is Event.OnBackClicked -> navigate(destination = GoToBack)
            is Event.OnRetryClicked -> loadListing()
            is Event.OnShareClicked -> currentState.details.listing?.let {
                navigate(destination = GoToShareListing(it))
            }
            is Event.OnActionClicked -> onActionClicked()
            is Event.OnTraderClicked -> currentState.details.listing?.let {
                navigate(destination = GoToTraderProfile(it.traderId))
            }
            is Event.OnTagsClicked -> setState { copy(isTagsLegendVisible = true) }
            is Event.OnTagsLegendClosed -> setState { copy(isTagsLegendVisible = false) }
            is Event.OnSendAmountTyped -> setState { onSendAmountTyped(event.amount) }
            is Event.OnReceiveAmountTyped -> setState { onReceiveAmountTyped(event.amount) }
            is Event.OnListingEditResultChanged -> {
                setState { copy(createListingState = event.createListingState) }
                // An edited listing is loaded again so the screen shows the saved values.
                if (event.createListingState == CreateListingState.EDITED) loadListing()
            }
            // An enabled listing is disabled and a disabled one enabled.
            is Event.OnOfferChangeStatusClicked -> changeStatus(event.listingId, event.isEnabled)
        }
    }

    /**
     * When editing is allowed, the tap always opens the editor, even if the trade action is
     * disabled or loading; otherwise the tap is ignored while isActionEnabled is false or
     * isActionLoading is true.
     */
    private suspend fun onActionClicked() {
        val state = currentState
        if (state.isEditAllowed) {
            navigate(destination = GoToCreateListing(CreateListingInput.Edit(listingId = state.listingId)))
            return
        }
        if (!state.isActionEnabled || state.isActionLoading) return

        setState { copy(startTradeState = StartTradeState.Loading) }
        // The id and amount come from the snapshot taken at entry, so amounts typed during the
        // call are not sent.
        val result = tradeUseCase(state.listingId, state.openingTradeAmount)
        if (result.isSuccess) {
            val tradeId = result.getOrThrow()
            setState { copy(startTradeState = StartTradeState.Success(tradeId)) }
            navigate(destination = GoToOpenTrade(tradeId))
        }
        // Runs separately from the isSuccess branch; only a failed Result has an exception, so
        // just one of the two branches acts.
        result.exceptionOrNull()?.let { error ->
            onError(error) { copy(startTradeState = StartTradeState.Error(error)) }
        }
    }

    private suspend fun changeStatus(listingId: String, isEnabled: Boolean) {
        // Loading is set before the status call, and loadListing sets it again before fetching
        // once more; the returned success message is carried into that reload's success state.
        setState { loading() }
        val result = changeStatusUseCase(listingId, isEnabled)
        if (result.isSuccess) {
            loadListing(changeStatusSuccessMsg = result.getOrThrow().changeStatusSuccessMsg)
        }
        result.exceptionOrNull()?.let { error -> onError(error) { error(error) } }
    }

    /**
     * changeStatusSuccessMsg is null for start, retry and edit reloads; only changeStatus passes
     * one.
     */
    private suspend fun loadListing(changeStatusSuccessMsg: String? = null) {
        setState { loading() }
        val result = getListingUseCase(currentState.listingId)
        if (result.isSuccess) {
            val listing = result.getOrThrow()
            setState { success(listing, changeStatusSuccessMsg) }
        }
        result.exceptionOrNull()?.let { error -> onError(error) { error(error) } }
    }

    /**
     * Unauthorized and DefinitionNotInitializedException failures leave the screen for splash;
     * any other failure is kept in the state by [reducer].
     */
    private fun onError(error: Throwable, reducer: State.() -> State) {
        // Every failure is logged at warning level, splash cases included.
        Logger.w(error) { "View model guarded failure" }
        // DefinitionNotInitializedException is matched by equality with the object itself, while
        // UnauthorizedException is matched by type.
        if (error is UnauthorizedException || error == DefinitionNotInitializedException) {
            navigate(destination = GoToSplash(SplashInput(true)))
        } else {
            // The reducer runs only here, so when the screen leaves for splash the state stays as
            // it was, for example still loading.
            setState(reducer)
        }
    }
}
