/*
 * Models loading of account settings, where the loading and error cases may keep the last
 * settings.
 */
package com.jalrivio.shared.features.account.ui.settings

import com.jalrivio.shared.domain.account.AccountSettings

sealed class AccountState {
    object None: AccountState()
    data class Loading(val previousSettings: AccountSettings? = null): AccountState()
    data class Account(val settings: AccountSettings): AccountState()
    data class Error(val previousSettings: AccountSettings? = null, val error: Throwable): AccountState()

    /**
     * Settings to show: null for None, else the current or previous settings, which may be null.
     */
    val visibleSettings: AccountSettings?
        get() = when (this) {
            is None -> null
            is Loading -> previousSettings
            is Account -> settings
            is Error -> previousSettings
        }
}
