/*
 * Lists the phases the connected-devices screen can be in: idle, loading, a loaded device list, a
 * logout message, or a failure.
 */
package com.jalrivio.shared.features.account.ui.connectedDevices

import com.jalrivio.shared.domain.account.AccountDevice

sealed class ConnectedDevicesState {
    data class Success(val connectedDevices: List<AccountDevice>) : ConnectedDevicesState()
    data class LogoutDevicesSuccess(val msg: String) : ConnectedDevicesState()
    data class Error(val error: Throwable) : ConnectedDevicesState()
    /**
     * Loading is a singleton, so the view model's != Loading checks compare against this one
     * instance.
     */
    object Loading : ConnectedDevicesState()
    object None : ConnectedDevicesState()
}
