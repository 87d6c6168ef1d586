/*
 * Defines the volumes screen contract: a single back-click event and a state carrying the list of
 * volumes.
 */
package com.jalrivio.shared.features.profile.ui.volumes

import com.jalrivio.shared.domain.trader.Volume
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class VolumesContract {

    sealed class Event : UiEvent {
        object OnBackClicked : Event()
    }

    data class State(
        val volumes: List<Volume>
    ) : UiState
}
