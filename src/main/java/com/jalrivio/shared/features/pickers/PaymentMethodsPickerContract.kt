/*
 * Defines the state and the events for a payment-method picker screen, and both plug into the
 * shared UiState and UiEvent contracts.
 */
package com.jalrivio.shared.features.pickers

import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class PaymentMethodsPickerContract {

    /**
     * items and isSearchAllowed take their defaults from dataItems only at construction, so 11
     * data items allow search and 10 do not; copy keeps their old values when dataItems changes.
     */
    data class State(
        val selectedItems: List<PaymentMethod>?,
        val dataItems: List<PaymentMethod> = emptyList(),
        val items: List<PaymentMethod> = dataItems,
        val isSearchAllowed: Boolean = dataItems.size > 10,
        val isAlternativeTextShown: Boolean = false,
        val searchTerm: String = "",
        val type: String = "",
    ) : UiState

    sealed class Event : UiEvent {
        data class OnCloseClicked(val fromSystem: Boolean = false) : Event()
        data class OnSearchTermTyped(val term: String) : Event()
        class OnSearchTermDeleted : Event()
        data class OnItemSelected(val item: PaymentMethod?) : Event()
        data class OnCategorySelected(val item: PaymentMethod?) : Event()

    }
}
