/*
 * Keeps the given reward amounts as its only state and answers a back click by navigating back.
 */
package com.jalrivio.shared.features.account.ui.rewards

import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.viewmodel.CoreViewModel

class RewardsViewModel(rewards: List<Amount>) :
    CoreViewModel<RewardsContract.Event, RewardsContract.State>(RewardsContract.State(rewards)) {

    /**
     * Each new Event subclass needs its own branch here.
     */
    override suspend fun handleEvent(event: RewardsContract.Event) {
        when (event) {
            is RewardsContract.Event.OnBackClicked -> navigate(destination = GoToBack)
        }
    }
}
