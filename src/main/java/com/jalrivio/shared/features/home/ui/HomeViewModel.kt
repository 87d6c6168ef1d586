/*
 * Turns tab events into the selected ActiveScreen and copies each unread-trades count emitted by
 * the use case's flow into state; no other state is changed here.
 */
package com.jalrivio.shared.features.home.ui

import com.jalrivio.shared.domain.trades.interactors.UnreadTradesCountUseCase
import com.jalrivio.shared.features.home.ui.HomeContract.ActiveScreen
import com.jalrivio.shared.viewmodel.CoreViewModel
import kotlinx.coroutines.launch

/**
 * Holds the selected bottom-bar tab and the unread-trades count for the Trades dot. The screen
 * moves its nested navigation to the selected tab.
 */
class HomeViewModel(
    unreadTradesCountUseCase: UnreadTradesCountUseCase,
) : CoreViewModel<HomeContract.Event, HomeContract.State>(HomeContract.State()) {

    init {
        // Collection starts at construction in viewModelScope and lasts until that scope is
        // cancelled, so the count stays current without any event.
        viewModelScope.launch {
            unreadTradesCountUseCase().collect { count ->
                setState { copy(totalUnreadTrades = count) }
            }
        }
    }

    /**
     * Click events and OnPageChanged all end in select, so reselecting the current tab just writes
     * the same value again.
     */
    override suspend fun handleEvent(event: HomeContract.Event) {
        when (event) {
            HomeContract.Event.OnListingClicked -> select(ActiveScreen.LISTINGS)
            HomeContract.Event.OnWalletClicked -> select(ActiveScreen.WALLET)
            HomeContract.Event.OnSwapClicked -> select(ActiveScreen.SWAP)
            HomeContract.Event.OnOffersClicked -> select(ActiveScreen.OFFERS)
            HomeContract.Event.OnTradesClicked -> select(ActiveScreen.TRADES)
            HomeContract.Event.OnAccountClicked -> select(ActiveScreen.ACCOUNT)
            is HomeContract.Event.OnPageChanged -> select(event.screen)
        }
    }

    private fun select(screen: ActiveScreen) = setState { copy(activeScreen = screen) }
}
