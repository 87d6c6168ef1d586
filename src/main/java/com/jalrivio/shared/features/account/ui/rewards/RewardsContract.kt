/*
 * Defines the rewards screen's state, a list of amounts, and its one event, a back click.
 */
package com.jalrivio.shared.features.account.ui.rewards

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class RewardsContract {
    data class State(val rewards: List<Amount>): UiState
    sealed class Event: UiEvent {
        object OnBackClicked: Event()
    }
}
