/*
 * Defines the user events for the connected-devices screen and a screen state that wraps a
 * ConnectedDevicesState, from which a loading flag and a device list are derived.
 */
package com.jalrivio.shared.features.account.ui.connectedDevices

import com.jalrivio.shared.domain.account.AccountDevice
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class ConnectedDevicesContract {
    sealed class Event : UiEvent {
        object OnRefreshClicked : Event()
        object OnBackClicked : Event()
        object LogoutDevicesClicked : Event()
    }

    /**
     * isLoading and connectedDevices are set from connectedDevicesState when the object is built,
     * so every copy with a new state recomputes them, and data class equality compares only
     * connectedDevicesState.
     */
    data class State(val connectedDevicesState: ConnectedDevicesState) : UiState {
        val isLoading: Boolean = connectedDevicesState is ConnectedDevicesState.Loading
        /**
         * Only Success yields devices; Loading, Error, None and LogoutDevicesSuccess all give an
         * empty list.
         */
        val connectedDevices: List<AccountDevice> = if (connectedDevicesState is ConnectedDevicesState.Success) {
            connectedDevicesState.connectedDevices
        } else {
            emptyList()
        }
    }
}
