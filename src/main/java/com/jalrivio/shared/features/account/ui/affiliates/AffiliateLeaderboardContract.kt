/*
 * Defines the state of the affiliate leaderboard screen, which is a list fixed at construction,
 * and the two events the screen sends to its view model.
 */
package com.jalrivio.shared.features.account.ui.affiliates

import com.jalrivio.shared.domain.account.AffiliateLeaderboard
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class AffiliateLeaderboardContract {

    data class State(
        val leaderboard: List<AffiliateLeaderboard>
    ) : UiState

    sealed class Event : UiEvent {
        data class TraderProfileClicked(val traderId: String) : Event()
        object OnBackClicked : Event()
    }

}
