package com.jalrivio.shared.features.pickers.definitions

import com.jalrivio.shared.domain.navigation.pickers.GoToOffersStatePickerResult
import com.jalrivio.shared.domain.navigation.pickers.OffersStatePickerArgument
import com.jalrivio.shared.domain.payments.GetOffersFilterStatesUseCase
import com.jalrivio.shared.domain.payments.OffersStateFilter
import com.jalrivio.shared.features.pickers.PickerViewModel

class OfferStatePickerViewModel(
    selectedOfferState: OffersStateFilter?,
    private val getOffersStatesUseCase: GetOffersFilterStatesUseCase
) : PickerViewModel<OffersStateFilter>(selectedItem = selectedOfferState, type = "tradeStates") {

    /**
     * Only a successful load sets state. Unlike the other pickers shown, this one leaves
     * isSearchAllowed false after loading.
     */
    override suspend fun handleStartEvent() {
        val result = getOffersStatesUseCase()
        if (result.isSuccess) {
            val items = result.getOrThrow()
            setState {
                copy(
                    dataItems = items,
                    items = items,
                    isSearchAllowed = false
                )
            }
        }
    }

    override fun search(dataItems: List<OffersStateFilter>, term: String): List<OffersStateFilter> {
        // Collapse runs of whitespace to a single space before matching
        val searchTerm = term.replace("\\s+".toRegex(), " ").trim()
        // Matching is case-sensitive on name. A term made only of whitespace trims to "", which
        // matches every state. Example: "open \t now" becomes "open now".
        return dataItems.filter { listItem -> listItem.name.contains(searchTerm) }
    }

    override fun select(item: OffersStateFilter?) {
        // A null item is forwarded as the argument, which clears the filter.
        navigate(GoToOffersStatePickerResult(OffersStatePickerArgument(item)))
    }

    override fun isDeselectionAllowed(): Boolean = true
}
