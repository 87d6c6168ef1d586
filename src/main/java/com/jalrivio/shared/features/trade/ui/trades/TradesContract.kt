package com.jalrivio.shared.features.trade.ui.trades

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.trades.Trade
import com.jalrivio.shared.domain.trades.TradesGroup
import com.jalrivio.shared.domain.trades.TradesPageResult
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class TradesContract {

    data class State(
        val filterState: FilterState,
        val trades: List<Trade> = emptyList(),
        val activeTrades: List<Trade> = emptyList(),
        val nextPagingResult: TradesPagingResult = TradesPagingResult.None,
        val lastPage: Int = 0,
        val notifications: Map<TradesGroup, Int> = TradesGroup.entries.associateWith { 0 },
        val selectedCurrency: Currency? = null,
        val isFirstTime: Boolean = false,
    ) : UiState {
        val tradeStates = TradesGroup.entries
        // indexOf returns -1 when the group is not among the entries, so this falls back to the
        // first tab.
        val selectedTradeStateIndex = tradeStates.indexOf(filterState.tradesGroup)
            .coerceAtLeast(0)
        // Only loaded trades are checked, not the notifications counts.
        val hasUnreadNotifications: Boolean
            get() = when {
                trades.isEmpty() -> false
                else -> trades.any { !it.isRead }
            }

        // Reloading page 0 over existing trades is a refresh. The same request with an empty list
        // is reported by isLoading instead.
        fun isRefreshing(): Boolean =
            nextPagingResult is TradesPagingResult.Loading
                    && trades.isNotEmpty()
                    && nextPagingResult.forPage == 0

        fun isLoading(): Boolean =
            nextPagingResult is TradesPagingResult.Loading && trades.isEmpty()

        // This is true only when a page beyond the last merged one is requested while trades are
        // already shown. With lastPage 2, Loading(3) counts, but Loading(0) is a refresh.
        fun isNextPageLoading(): Boolean =
            !isLoading()
                    && nextPagingResult is TradesPagingResult.Loading
                    && nextPagingResult.forPage > lastPage

        val isNextPageAvailable: Boolean get() =
            nextPagingResult is TradesPagingResult.Success && nextPagingResult.hasNextPage

        // None means no request has been made yet, so an empty list before the first load is not
        // treated as empty. An empty list after an error is.
        fun isEmpty(): Boolean =
            !isLoading()
                    && trades.isEmpty()
                    && nextPagingResult !is TradesPagingResult.None

        fun unreadTrades(tradesGroup: TradesGroup): Int =
            notifications[tradesGroup] ?: 0

        fun isActiveTradesGroupSelected(): Boolean =
            filterState.tradesGroup == TradesGroup.ACTIVE

        // Search shows when the current filter no longer matches, per hasSameData, the filter of
        // the last successful page.
        fun isSearchVisible(): Boolean =
            nextPagingResult is TradesPagingResult.Success
                    && !filterState.hasSameData(nextPagingResult.filter)

        // Paging state is left untouched here.
        fun onUpdate(
            notifications: Map<TradesGroup, Int>,
            trades: List<Trade>,
        ): State =
            copy(notifications = notifications, trades = trades)

        // Existing trades and lastPage are kept, so the old list stays visible while loading.
        fun loading(
            page: Int,
        ): State =
            copy(
                nextPagingResult = TradesPagingResult.Loading(page),
                isFirstTime = true,
            )

        /**
         * Handle paging result.
         *
         * @param pageResult New paging result.
         * @return [State] will have nextPagingResult filled in appropriate data.
         */
        fun onNextPage(pageResult: TradesPageResult): State {
            // Page 0 replaces the list and any later page is appended. For example, 20 loaded
            // trades plus a page 1 result of 20 items gives 40.
            val trades: List<Trade> = when (pageResult.filter.page) {
                0 -> pageResult.items
                else -> this.trades.toMutableList()
                    .apply { addAll(pageResult.items) }
            }
            val nextPage = TradesPagingResult.Success(
                filter = pageResult.filter,
                hasNextPage = pageResult.hasNextPage,
                pageLimit = pageResult.pageLimit,
            )

            // lastPage is the page just merged, which isNextPageLoading compares against.
            return copy(
                trades = trades,
                nextPagingResult = nextPage,
                lastPage = pageResult.filter.page,
            )
        }

        // Trades and lastPage are kept on error, so only the paging status changes.
        fun onNextPageError(error: Throwable): State =
            copy(nextPagingResult = TradesPagingResult.Error(error))

    }

    sealed class Event : UiEvent {
        /**
         * Called when the user clicks on the trade.
         */
        data class OnTradeClicked(val trade: Trade) : Event()

        /**
         * Marks all notifications as read
         */
        data object OnReadAllNotifications : Event()

        /**
         * Called when the trades screen is refreshed.
         */
        data object OnRefresh : Event()

        /**
         * Called when the next page of trades is requested.
         */
        data object OnNextPageRequested : Event()

        /**
         * Called when a trades group is selected.
         */
        data class OnTradeStateSelected(val tradesGroup: TradesGroup) : Event()

        /**
         * Called when the trade state filter button was clicked.
         */
        data object OnFilterTradeStateClicked : Event()

        /**
         * Called when a trade state filter was selected.
         * A null value clears the filter.
         */
        data class OnFilterTradeStateSelected(val tradeState: TradeState?) : Event()

        /**
         * Called when trade filter crypto picker should be shown.
         */
        object OnCryptoPickerClicked : Event()

        /**
         * Called when a crypto filter was selected.
         * A null value clears the filter.
         */
        data class OnCryptoSelected(val crypto: Crypto?) : Event()

        /**
         * Called when trade filter payment method picker should be shown.
         */
        object OnPaymentMethodPickerClicked : Event()

        /**
         * Called when a payment method filter was selected.
         * A null value clears the filter.
         */
        data class OnPaymentMethodSelected(val paymentMethod: PaymentMethod?) : Event()

        /**
         * Called when the drop down list is toggled.
         */
        object OnExpandToggled : Event()

        /**
         * Called when text typed to the search term field
         */
        data class OnSearchTermTyped(val term: String) : Event()

        /**
         * Called when search term is applied submitting text field
         */
        object OnSearchTermSubmitted : Event()

        data object OnSharedFileCanceled : Event()

        data object OnFilterCurrencyClicked : Event()
        data class OnFilterCurrencySelected(val currency: Currency?) : Event()

        data object FirstTimeLoad : Event()
    }
}
