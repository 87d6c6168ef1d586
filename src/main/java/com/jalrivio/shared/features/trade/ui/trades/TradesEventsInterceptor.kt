/*
 * Maps each trades-screen event, together with the current screen state, to an optional analytics
 * event, where null means the event is not tracked. Some payloads come from the event itself.
 * Others, such as the search term and page counters, come from the state passed in.
 */
package com.jalrivio.shared.features.trade.ui.trades

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.viewmodel.EventsInterceptor

class TradesEventsInterceptor :
    EventsInterceptor<TradesContract.Event, TradesContract.State> {
    /**
     * Each listed event type has its own branch and there is no else, so every one of them makes
     * an explicit choice between a tracked event and null.
     */
    override fun track(event: TradesContract.Event, state: TradesContract.State): TrackedEvent? {
        return when (event) {
            is TradesContract.Event.OnCryptoPickerClicked -> {
                TrackedEvent("trades_filter_crypto_select")
            }
            is TradesContract.Event.OnCryptoSelected -> {
                // A cleared selection, meaning a null crypto, is logged as the id "none". The
                // payment method branch below does the same.
                val cryptoId = event.crypto?.id ?: "none"
                TrackedEvent("trades_filter_crypto", mapOf("crypto" to cryptoId))
            }
            is TradesContract.Event.OnExpandToggled -> {
                // Negates the flag held in state, so a state with isExpanded false logs expanded
                // as true.
                val isExpanded = !state.filterState.isExpanded
                TrackedEvent(
                    "trades_filter_expand_toggle",
                    mapOf("expanded" to isExpanded)
                )
            }
            is TradesContract.Event.OnPaymentMethodPickerClicked -> {
                TrackedEvent("trades_filter_payment_select")
            }
            is TradesContract.Event.OnPaymentMethodSelected -> {
                val pmId = event.paymentMethod?.id ?: "none"
                TrackedEvent(
                    "trades_filter_payment",
                    mapOf("payment" to pmId)
                )
            }
            is TradesContract.Event.OnTradeClicked -> {
                TrackedEvent(
                    "trades_trade_click",
                    mapOf(
                        "status" to event.trade.state,
                        "read" to event.trade.isRead
                    )
                )
            }
            is TradesContract.Event.OnTradeStateSelected -> {
                TrackedEvent(
                    "trades_filter_state",
                    mapOf("state" to event.tradesGroup.name)
                )
            }
            is TradesContract.Event.OnSearchTermSubmitted -> {
                // The term is read from the filter state, not from the event.
                TrackedEvent(
                    "trades_search_term_submitted",
                    mapOf("term" to state.filterState.searchTerm)
                )
            }
            is TradesContract.Event.OnRefresh -> null
            is TradesContract.Event.FirstTimeLoad -> null
            is TradesContract.Event.OnNextPageRequested -> {
                // Logs only when another page exists, and reports the page after lastPage. For
                // example, lastPage 2 logs page 3.
                if (state.isNextPageAvailable) {
                    TrackedEvent(
                        "next_page_requested",
                        mapOf("page" to state.lastPage + 1)
                    )
                } else {
                    null
                }
            }
            is TradesContract.Event.OnSharedFileCanceled ->
                TrackedEvent("trades_shared_file_canceled")
            is TradesContract.Event.OnReadAllNotifications -> null
            is TradesContract.Event.OnFilterCurrencyClicked -> null
            is TradesContract.Event.OnFilterCurrencySelected -> null
            is TradesContract.Event.OnFilterTradeStateClicked -> null
            is TradesContract.Event.OnFilterTradeStateSelected -> null
            is TradesContract.Event.OnSearchTermTyped -> null
        }
    }
}
