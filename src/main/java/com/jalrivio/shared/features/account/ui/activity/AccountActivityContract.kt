/*
 * Declares the account-activity screen contract: State wraps an AccountActivityState and derives a
 * list and a loading flag from it, and Event names the two user actions.
 */
package com.jalrivio.shared.features.account.ui.activity

import com.jalrivio.shared.domain.account.AccountActivity
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class AccountActivityContract {

    data class State(
        val accountActivityState: AccountActivityState
    ) : UiState {

        /**
         * Computed once when State is built; None, Loading and Error all yield an empty list.
         */
        val visibleActivities: List<AccountActivity> = when (accountActivityState) {
            is AccountActivityState.Success -> accountActivityState.activities
            else -> emptyList()
        }

        val isLoading: Boolean
            get() = accountActivityState is AccountActivityState.Loading
    }

    sealed class Event : UiEvent {
        object OnBackClicked : Event()

        object OnRefreshClicked : Event()
    }
}
