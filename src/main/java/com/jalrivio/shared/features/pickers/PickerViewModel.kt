/*
 * Base view model for pickers that routes picker events to navigation, selection and search, and
 * registers PickerEventsInterceptor for tracking. Subclasses must supply select and may override
 * search, deselection and multi-submit.
 */
package com.jalrivio.shared.features.pickers

import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.viewmodel.CoreViewModel

abstract class PickerViewModel<T>(initialState: PickerContract.State<T>)
    : CoreViewModel<PickerContract.Event<T>, PickerContract.State<T>>(
    initialState,
    PickerEventsInterceptor(),
) {

    abstract fun select(item: T?)

    open fun submitMultipleSelections() {
        // no-op if not supported
    }

    constructor(
        selectedItem: T?,
        items: List<T> = emptyList(),
        type: String = "",
    ) : this(PickerContract.State(selectedItem, items = items, type = type))

    override suspend fun handleEvent(event: PickerContract.Event<T>) {
        when (event) {
            is PickerContract.Event.OnCloseClicked -> navigate(destination = GoToBack)
            is PickerContract.Event.OnItemSelected -> {
                // Tapping the item that is already selected clears it through select(null) only
                // when a subclass allows deselection; otherwise the same item is selected again.
                if (event.item == currentState.selectedItem && isDeselectionAllowed()) {
                    select(null)
                } else {
                    select(item = event.item)
                }
            }
            is PickerContract.Event.OnSearchTermDeleted -> {
                // Restores the full list from dataItems.
                setState {
                    copy(
                        items = dataItems,
                        searchTerm = "",
                    )
                }
            }
            is PickerContract.Event.OnSearchTermTyped -> {
                // Search runs only when the picker allows it and the term has text; a blank term,
                // such as one made only of spaces, resets to the full list and empties searchTerm.
                if (!currentState.isSearchAllowed || event.term.isBlank()) {
                    setState {
                        copy(
                            items = dataItems,
                            searchTerm = "",
                        )
                    }
                } else {
                    setState {
                        copy(
                            items = search(
                                dataItems = dataItems,
                                term = event.term
                            ),
                            searchTerm = event.term,
                        )
                    }
                }
            }

            is PickerContract.Event.OnSubmitMultipleSelections -> submitMultipleSelections()
        }
    }

    open fun search(
        dataItems: List<T>,
        term: String,
    ): List<T> {
        // The default ignores dataItems and term and keeps the shown list unchanged, so typing
        // filters nothing without an override.
        return currentState.items
    }

    open fun isDeselectionAllowed(): Boolean = false
}
