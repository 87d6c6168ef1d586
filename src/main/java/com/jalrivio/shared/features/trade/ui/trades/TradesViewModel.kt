package com.jalrivio.shared.features.trade.ui.trades

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCryptoPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToCurrencyPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToPaymentMethodPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToTradeStatePicker
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.TradeStatePickerArgument
import com.jalrivio.shared.domain.navigation.trades.GoToOpenTrade
import com.jalrivio.shared.domain.system.DeleteSharedFileUseCase
import com.jalrivio.shared.domain.trades.Trade
import com.jalrivio.shared.domain.trades.TradeHistoryFilter
import com.jalrivio.shared.domain.trades.TradesGroup
import com.jalrivio.shared.domain.trades.TradesInput
import com.jalrivio.shared.domain.trades.interactors.ActiveTradesUseCase
import com.jalrivio.shared.domain.trades.interactors.NotificationsReadAllUseCase
import com.jalrivio.shared.domain.trades.interactors.RecentlyChangedTradesUseCase
import com.jalrivio.shared.domain.trades.interactors.TradesHistoryUseCase
import com.jalrivio.shared.domain.trades.interactors.share.OnSharingFileConsumedUseCase
import com.jalrivio.shared.domain.trades.interactors.share.SharingFileUseCase
import com.jalrivio.shared.features.trade.ui.trades.TradesContract.Event
import com.jalrivio.shared.viewmodel.CoreViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TradesViewModel(
    tradesInput: TradesInput,
    private val tradesHistoryUseCase: TradesHistoryUseCase,
    private val activeTradesUseCase: ActiveTradesUseCase,
    private val recentlyChangedTradesUseCase: RecentlyChangedTradesUseCase,
    private val sharingFileUseCase: SharingFileUseCase,
    private val sharingFileConsumedUseCase: OnSharingFileConsumedUseCase,
    private val deleteSharedFileUseCase: DeleteSharedFileUseCase,
    private val readAllUseCase: NotificationsReadAllUseCase,
    private val workingDispatcher: CoroutineDispatcher
) : CoreViewModel<TradesContract.Event, TradesContract.State>(
    TradesContract.State(
        FilterState(
            tradesGroup = tradesInput.selectedGroup
        )
    ),
    TradesEventsInterceptor()
) {
    companion object {
        /**
         * isRefreshing carries the flush flag, and page is passed through unchanged.
         */
        private fun FilterState.asTradeHistoryFilter(isRefreshing: Boolean, page: Int): TradeHistoryFilter =
            TradeHistoryFilter(
                tradesGroup,
                crypto,
                paymentMethod,
                searchTerm,
                page,
                isRefreshing,
                selectedCurrency,
                tradeState,
            )
    }

    /**
     * Two collectors run for the whole viewModelScope, and then the first page loads with a flush.
     */
    override suspend fun handleStartEvent() {
        viewModelScope.launch {
            // Identical consecutive emissions are skipped. The merge reads currentState on
            // workingDispatcher, so the result reflects the state at mapping time, not at collect
            // time.
            recentlyChangedTradesUseCase.trades().distinctUntilChanged().map {
                // Changed trades are grouped by the tab their state maps to. Groups with no
                // changed trades get no entry.
                val badges: MutableMap<TradesGroup, MutableList<Trade>> = mutableMapOf()
                it.onEach { trade ->
                    val list: MutableList<Trade> = badges[trade.state.toTradesGroup()] ?: mutableListOf()
                    badges[trade.state.toTradesGroup()] = list
                    list.add(trade)
                }
                // The badge value per group counts only unread trades. A group whose changed
                // trades are all read maps to zero.
                val unreadTrades = badges.mapValues { notReadTradesInCategory ->
                    notReadTradesInCategory.value.count { notReadTrade -> !notReadTrade.isRead }
                }

                // An empty change set means nothing is pending, so every shown trade is marked
                // read and the badge map is empty.
                if (it.isEmpty()) {
                    unreadTrades to currentState.trades.map { trade -> trade.copy(isRead = true) }
                } else {
                    // Changed trades are split by group: first holds those in the selected group,
                    // which are merged into the list; second holds the rest, whose ids are dropped
                    // from the visible list.
                    val nonFilteredTrades: Pair<List<Trade>, List<Trade>> = it.partition { trade -> trade.state.toTradesGroup() == currentState.filterState.tradesGroup }
                    // Changed trades of the selected group go first, so they win over the older copies
                    val trades: List<Trade> = currentState.trades.toMutableList()
                        .apply { addAll(0, nonFilteredTrades.first) }
                        .distinctBy(Trade::id)
                        .filterNot { trade ->
                            nonFilteredTrades.second.any { trade.id == it.id }
                        }.map { trade ->
                            nonFilteredTrades.first.firstOrNull { trade.id == it.id }?.let {
                                // A trade keeps its unread flag only when the change set reports
                                // it. Every other trade is marked read. Example: shown [A, B],
                                // changes [B' unread in this group, C in another group] gives [B'
                                // unread, A read], and C is removed if it was shown.
                                trade.copy(isRead = it.isRead)
                            } ?:
                            trade.copy(isRead = true)
                        }.toList()

                    unreadTrades to trades
                }
            }.flowOn(workingDispatcher).collect { unreadTrades ->
                setState { onUpdate(unreadTrades.first, unreadTrades.second) }
            }
        }

        viewModelScope.launch {
            // The pending shared file is kept in filter state so that opening a trade can hand it
            // on.
            sharingFileUseCase.invoke().collect { file ->
                setState { copy(filterState = filterState.copy(fileToShare = file)) }
            }
        }

        fetchHistory(flush = true, page = 0)
    }

    private suspend fun fetchHistory(flush: Boolean, page: Int) {

        setState { loading(page) }

        // In the active tab, active trades load first and history waits for them, since both calls
        // run in sequence.
        if (currentState.filterState.tradesGroup == TradesGroup.ACTIVE) {
            fetchActiveTrades()
        }

        val result = tradesHistoryUseCase.history(
            currentState.filterState.asTradeHistoryFilter(flush, page)
        )

        if (result.isSuccess) {
            result.getOrThrow().also { nextPage -> setState { onNextPage(nextPage) } }
        }

        result.exceptionOrNull()?.let { throwable ->
            Logger.w("View model guarded failure", throwable)
            // A session or setup failure sends the user to the splash screen instead of showing a
            // page error.
            if (throwable is UnauthorizedException || throwable == DefinitionNotInitializedException) {
                navigate(destination = GoToSplash(SplashInput(true)))
            } else {
                setState { onNextPageError(throwable) }
            }
        }
    }

    private suspend fun fetchActiveTrades() {

        setState { loading(0) }

        // Active trades always use page 0 with refresh set, whatever history page is being loaded.
        val filter = currentState.filterState.asTradeHistoryFilter(true, 0)

        val result = activeTradesUseCase.activeTrades(
            filter
        )

        if (result.isSuccess) {
            result.getOrThrow().also { activeTrades -> setState { copy(activeTrades = activeTrades) } }
        }

        result.exceptionOrNull()?.let { throwable ->
            Logger.w("View model guarded failure", throwable)
            if (throwable is UnauthorizedException || throwable == DefinitionNotInitializedException) {
                navigate(destination = GoToSplash(SplashInput(true)))
            } else {
                setState { onNextPageError(throwable) }
            }
        }
    }

    override suspend fun handleEvent(event: Event) { when (event) {
        is Event.FirstTimeLoad -> fetchHistory(false, 0)
        is Event.OnTradeClicked -> navigate(
            destination = GoToOpenTrade(
                event.trade.id,
                currentState.filterState.fileToShare
            )
        )

        is Event.OnRefresh -> fetchHistory(true, 0)
        is Event.OnNextPageRequested -> {
            // Paging stops when no next page is available. Otherwise the request asks for lastPage
            // + 1.
            if (currentState.isNextPageAvailable) {
                fetchHistory(flush = false, page = currentState.lastPage.inc())
            } else {
                Unit
            }
        }

        is Event.OnCryptoPickerClicked -> navigate(
            destination = GoToCryptoPicker(
                CryptoPickerArgument(
                    currentState.filterState.crypto
                )
            )
        )

        is Event.OnCryptoSelected -> {
            setState { copy(filterState = filterState.copy(crypto = event.crypto)) }
            // A filter change restarts from page 0 without a flush. Only start and refresh pass
            // flush = true.
            fetchHistory(flush = false, page = 0)
        }

        is Event.OnPaymentMethodPickerClicked -> navigate(
            destination = GoToPaymentMethodPicker(
                PaymentMethodPickerArgument(
                    currentState.filterState.paymentMethod
                )
            )
        )

        is Event.OnPaymentMethodSelected -> {
            setState { copy(filterState = filterState.copy(paymentMethod = event.paymentMethod)) }
            fetchHistory(flush = false, page = 0)
        }

        is Event.OnSearchTermTyped -> setState { copy(filterState = filterState.copy(searchTerm = event.term)) }
        is Event.OnSearchTermSubmitted -> fetchHistory(flush = false, page = 0)
        is Event.OnTradeStateSelected -> {
            // Picking the tab that is already selected does nothing. A real switch clears the list
            // so the previous tab's trades are not shown while the new ones load.
            if (event.tradesGroup != currentState.filterState.tradesGroup) {
                setState {
                    copy(
                        filterState = filterState.copy(tradesGroup = event.tradesGroup),
                        trades = emptyList()
                    )
                }
                fetchHistory(flush = false, page = 0)
            } else {
                Unit
            }
        }

        is Event.OnExpandToggled -> setState {
            copy(filterState = filterState.copy(isExpanded = !filterState.isExpanded))
        }
        is Event.OnSharedFileCanceled -> {
            // The file is read before the consume call, so the delete targets the file that was
            // pending when the user canceled.
            val fileToShare = currentState.filterState.fileToShare
            sharingFileConsumedUseCase()
            if (fileToShare != null) {
                deleteSharedFileUseCase.invoke(fileToShare)
            }
        }

        is Event.OnReadAllNotifications -> readAllNotifications()
        is Event.OnFilterCurrencyClicked -> {
            navigate(
                destination = GoToCurrencyPicker(
                    CurrencyPickerArgument(
                        currentState.filterState.selectedCurrency
                    )
                )
            )
        }

        is Event.OnFilterCurrencySelected -> {
            setState { copy(filterState = filterState.copy(selectedCurrency = event.currency)) }
            fetchHistory(flush = false, page = 0)
        }

        is Event.OnFilterTradeStateClicked -> {
            navigate(
                destination = GoToTradeStatePicker(
                    TradeStatePickerArgument(
                        currentState.filterState.tradeState
                    )
                )
            )
        }

        is Event.OnFilterTradeStateSelected -> {
            setState { copy(filterState = filterState.copy(tradeState = event.tradeState)) }
            fetchHistory(flush = false, page = 0)
        }
    } }

    private suspend fun readAllNotifications() {

        val result = readAllUseCase.readAll()
        if (result.isSuccess) {
            val allReaded = result.getOrThrow()
            // After all notifications are read, the list reloads through the refresh path, which
            // means page 0 with a flush.
            this.onEvent(Event.OnRefresh)
        }
        result.exceptionOrNull()?.let { throwable ->
            Logger.w("View model guarded failure", throwable)
            if (throwable is UnauthorizedException || throwable == DefinitionNotInitializedException) {
                navigate(destination = GoToSplash(SplashInput(true)))
            } else {
                print("error")
            }
        }
    }
}
