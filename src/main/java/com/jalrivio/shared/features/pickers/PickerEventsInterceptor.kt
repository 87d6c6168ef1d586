/*
 * Turns picker events into analytics records tagged with the picker's type from the current state.
 * It returns null for events that are not tracked, such as typed search terms and
 * multiple-selection submits.
 */
package com.jalrivio.shared.features.pickers

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.viewmodel.EventsInterceptor

class PickerEventsInterceptor<T>: EventsInterceptor<PickerContract.Event<T>, PickerContract.State<T>> {
    override fun track(
        event: PickerContract.Event<T>,
        currentState: PickerContract.State<T>
    ): TrackedEvent? {
        return when (event) {
            is PickerContract.Event.OnCloseClicked -> TrackedEvent(
                "picker_close",
                mapOf(
                    "type" to currentState.type,
                    "from_system" to event.fromSystem,
                ),
            )

            is PickerContract.Event.OnItemSelected<T> -> TrackedEvent(
                "picker_item_selection",
                mapOf(
                    "type" to currentState.type,
                    "selection" to if (event.item != null) "selection" else "deselection"
                ),
            )

            is PickerContract.Event.OnSearchTermTyped -> null
            is PickerContract.Event.OnSearchTermDeleted -> TrackedEvent(
                "picker_delete_search",
                mapOf(
                    "type" to currentState.type,
                ),
            )

            is PickerContract.Event.OnSubmitMultipleSelections -> null
        }
    }
}
