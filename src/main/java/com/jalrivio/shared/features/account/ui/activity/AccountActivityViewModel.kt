/*
 * Loads the account activity when the screen starts and again on each refresh click. The state
 * moves from None to Loading, then to Success with the data or to Error with the failure. A back
 * click navigates back. An unauthorized or uninitialized-definition failure navigates to splash
 * instead of setting Error.
 */
package com.jalrivio.shared.features.account.ui.activity

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.account.interactors.GetAccountActivityUseCase
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.viewmodel.CoreViewModel

class AccountActivityViewModel(
    private val getAccountActivityUseCase: GetAccountActivityUseCase
) : CoreViewModel<AccountActivityContract.Event, AccountActivityContract.State>(
    initialState = AccountActivityContract.State(accountActivityState = AccountActivityState.None),
    eventsInterceptor = AccountActivityEventsInterceptor()
) {

    /**
     * The first load runs as soon as the base view model reports the start event, so the first
     * state after None is Loading.
     */
    override suspend fun handleStartEvent() = getActivity()

    override suspend fun handleEvent(event: AccountActivityContract.Event) = when (event) {
        is AccountActivityContract.Event.OnBackClicked -> navigate(destination = GoToBack)
        is AccountActivityContract.Event.OnRefreshClicked -> getActivity()
    }

    private suspend fun getActivity() {
        // If a refresh arrives while Loading is already shown, the state is not set to Loading a
        // second time.
        if (currentState.accountActivityState !is AccountActivityState.Loading) {
            setState { copy(accountActivityState = AccountActivityState.Loading) }
        }
        val result = getAccountActivityUseCase()
        if (result.isSuccess) {
            val data = result.getOrThrow()
            setState { copy(accountActivityState = AccountActivityState.Success(data)) }
        }
        // A Result holds either a value or an exception, so exactly one of the success branch
        // above and this branch runs on each call.
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.w(error) { "View model guarded failure" }
            // Authorization failures send the user back to the splash screen instead of showing an error
            if (error !is UnauthorizedException && error != DefinitionNotInitializedException) {
                setState { copy(accountActivityState = AccountActivityState.Error(error)) }
            } else {
                // This branch is reached for any UnauthorizedException subtype, or for a value
                // equal to DefinitionNotInitializedException, which is compared by equality rather
                // than by type. In this case the state stays at Loading.
                navigate(destination = GoToSplash(SplashInput(true)))
            }
        }
    }
}
