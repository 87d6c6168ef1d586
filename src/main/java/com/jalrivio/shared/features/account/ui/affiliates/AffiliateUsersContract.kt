/*
 * Defines the state of the affiliate users screen, which holds the user list it displays, and its
 * single event, a back click.
 */
package com.jalrivio.shared.features.account.ui.affiliates

import com.jalrivio.shared.domain.account.NewAccountAffiliateUser
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class AffiliateUsersContract {

    data class State(
        val users: List<NewAccountAffiliateUser>
    ) : UiState

    sealed class Event : UiEvent {
        object OnBackClicked : Event()
    }

}
