/*
 * Models four loading phases; only Success carries activities, and only Error carries the failure.
 */
package com.jalrivio.shared.features.account.ui.activity

import com.jalrivio.shared.domain.account.AccountActivity

sealed class AccountActivityState {
    object None : AccountActivityState()
    object Loading : AccountActivityState()
    data class Success(val activities: List<AccountActivity>) : AccountActivityState()
    data class Error(val error: Throwable) : AccountActivityState()
}
