/*
 * Shows a leaderboard that is passed in at construction, with no loading step, and turns each
 * screen event into navigation.
 */
package com.jalrivio.shared.features.account.ui.affiliates

import com.jalrivio.shared.domain.account.AffiliateLeaderboard
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.profile.GoToTraderProfile
import com.jalrivio.shared.viewmodel.CoreViewModel

class AffiliateLeaderboardViewModel(
    leaderboard: List<AffiliateLeaderboard>
) : CoreViewModel<AffiliateLeaderboardContract.Event, AffiliateLeaderboardContract.State>(
    initialState = AffiliateLeaderboardContract.State(leaderboard)
) {

    override suspend fun handleEvent(event: AffiliateLeaderboardContract.Event) = when (event) {
        is AffiliateLeaderboardContract.Event.OnBackClicked -> navigate(destination = GoToBack)
        is AffiliateLeaderboardContract.Event.TraderProfileClicked ->
            navigate(destination = GoToTraderProfile(event.traderId.substringAfterLast("/")))
    }
}
