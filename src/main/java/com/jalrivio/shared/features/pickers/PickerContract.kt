package com.jalrivio.shared.features.pickers

import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class PickerContract {

    /**
     * items defaults to the full dataItems and is replaced by search results. isSearchAllowed is
     * derived once from dataItems; copy() keeps the flag unless it is passed again.
     */
    data class State<T>(
        val selectedItem: T?,
        val dataItems: List<T> = emptyList(),
        val items: List<T> = dataItems,
        val isSearchAllowed: Boolean = dataItems.size > 10,
        val isAlternativeTextShown: Boolean = false,
        val searchTerm: String = "",
        val type: String = "",
        val isMultipleSelectionEnabled: Boolean = false,
        val multipleSelectedItems: Set<T> = emptySet(),
    ) : UiState

    sealed class Event<out T> : UiEvent {
        data class OnCloseClicked(val fromSystem: Boolean = false) : Event<Nothing>()
        data class OnSearchTermTyped(val term: String) : Event<Nothing>()
        class OnSearchTermDeleted : Event<Nothing>()
        data class OnItemSelected<T>(val item: T?) : Event<T>()
        class OnSubmitMultipleSelections : Event<Nothing>()
    }
}
