/*
 * Drives a picker of trade states. On start it loads the states through the use case and puts them
 * in both the full and the visible item lists, with search turned off. Picking or clearing an item
 * navigates to the picker result with the item wrapped in the argument.
 */
package com.jalrivio.shared.features.pickers.definitions

import com.jalrivio.shared.domain.navigation.pickers.GoToTradeStatePickerResult
import com.jalrivio.shared.domain.navigation.pickers.TradeStatePickerArgument
import com.jalrivio.shared.domain.payments.GetTradeStatesUseCase
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.features.pickers.PickerViewModel

class TradeStatePickerViewModel(
    selectedTradeState: TradeState?,
    private val getTradeStatesUseCase: GetTradeStatesUseCase
): PickerViewModel<TradeState>(selectedTradeState, type = "tradeStates") {
    override suspend fun handleStartEvent() {
            val result = getTradeStatesUseCase.invoke()
            // On failure the state is left as it was, so the picker keeps whatever items it
            // already had.
            if (result.isSuccess) {
                val tradeStates = result.getOrThrow()
                setState {
                    copy(
                        dataItems = tradeStates,
                        items = tradeStates,
                        isSearchAllowed = false,
                    )
                }
            }
    }

    override fun search(dataItems: List<TradeState>, term: String): List<TradeState> {
        // Runs of whitespace become one space before trimming, so "  A   B " becomes "A B". The
        // match on code is case-sensitive.
        val cleanedTerm = term.replace("\\s+".toRegex(), " ").trim()
        return dataItems.filter { it.code.contains(cleanedTerm) }
    }

    override fun select(item: TradeState?) {
        navigate(destination = GoToTradeStatePickerResult(
            argument = TradeStatePickerArgument(item)
        ))
    }

    override fun isDeselectionAllowed(): Boolean {
        return true
    }
}
