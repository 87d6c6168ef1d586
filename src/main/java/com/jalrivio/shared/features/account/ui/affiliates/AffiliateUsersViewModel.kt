/*
 * Holds a list of affiliate users given at construction as fixed state. It handles only the back
 * click, by navigating back.
 */
package com.jalrivio.shared.features.account.ui.affiliates

import com.jalrivio.shared.domain.account.NewAccountAffiliateUser
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.viewmodel.CoreViewModel

class AffiliateUsersViewModel(
    user: List<NewAccountAffiliateUser>
) : CoreViewModel<AffiliateUsersContract.Event, AffiliateUsersContract.State>(
    initialState = AffiliateUsersContract.State(user)
) {

    /**
     * The when is exhaustive over the sealed Event, so adding an event to the contract forces a
     * new branch here.
     */
    override suspend fun handleEvent(event: AffiliateUsersContract.Event) = when (event) {
        is AffiliateUsersContract.Event.OnBackClicked -> navigate(destination = GoToBack)
    }
}
