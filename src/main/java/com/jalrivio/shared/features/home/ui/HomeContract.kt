/*
 * Declares the home screen's state and events: six tabs, with LISTINGS selected and the
 * unread-trades count at zero until the view model changes them.
 */
package com.jalrivio.shared.features.home.ui

import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object HomeContract {

    enum class ActiveScreen { LISTINGS, WALLET, SWAP, OFFERS, TRADES, ACCOUNT }

    data class State(
        val activeScreen: ActiveScreen = ActiveScreen.LISTINGS,
        val totalUnreadTrades: Int = 0,
    ) : UiState

    /**
     * Each click event maps to one fixed tab, while OnPageChanged carries the tab itself.
     */
    sealed class Event : UiEvent {
        data object OnListingClicked : Event()
        data object OnWalletClicked : Event()
        data object OnSwapClicked : Event()
        data object OnOffersClicked : Event()
        data object OnTradesClicked : Event()
        data object OnAccountClicked : Event()
        data class OnPageChanged(val screen: ActiveScreen) : Event()
    }
}
