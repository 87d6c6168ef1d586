/*
 * Drives the withdrawal confirmation screen, starting from the given Withdrawal with confirmation
 * state None. On start it reloads the crypto, and while the user types it stores the code. On
 * submit it executes the withdrawal. Every change goes through setState with a helper that copies
 * the state. Submitting moves the state to Loading, then to Success with a delayed trip home, or
 * to Error, except for authorization failures, which route to splash.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw.confirmation

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.home.GoToHome
import com.jalrivio.shared.domain.navigation.home.HomeDestination
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.FindDefinitionDetailsUseCase
import com.jalrivio.shared.domain.wallet.Withdrawal
import com.jalrivio.shared.domain.wallet.interactors.WithdrawExecuteUseCase
import com.jalrivio.shared.viewmodel.CoreViewModel
import kotlinx.coroutines.launch

class WithdrawConfirmationViewModel(
    withdrawal: Withdrawal,
    private val withdrawExecuteUseCase: WithdrawExecuteUseCase,
    private val findDefinitionDetailsUseCase: FindDefinitionDetailsUseCase
) : CoreViewModel<WithdrawConfirmationContract.Event, WithdrawConfirmationContract.State>(
    initialState = WithdrawConfirmationContract.State(
        withdrawal = withdrawal,
        confirmationState = WithdrawalConfirmationState.None
    ),
    eventsInterceptor = WithdrawConfirmationEventsInterceptor()
) {

    /**
     * Helpers return copies, nesting a Withdrawal copy when one of its fields changes, so setState
     * always gets a new State.
     */
    private fun withCrypto(crypto: Crypto, state: WithdrawConfirmationContract.State) =
        state.copy(withdrawal = state.withdrawal.copy(crypto = crypto))

    private fun withVerificationCode(code: String, state: WithdrawConfirmationContract.State) =
        state.copy(withdrawal = state.withdrawal.copy(extraStepVerificationCode = code))

    private fun toLoadingState(state: WithdrawConfirmationContract.State) =
        state.copy(confirmationState = WithdrawalConfirmationState.Loading)

    private fun toSuccessState(state: WithdrawConfirmationContract.State) =
        state.copy(confirmationState = WithdrawalConfirmationState.Success)

    private fun toErrorState(throwable: Throwable, state: WithdrawConfirmationContract.State) =
        state.copy(confirmationState = WithdrawalConfirmationState.Error(throwable))


    private fun onExtraStepVerificationCodeTyped(code: String) {
        // Input beyond the six-digit code length is ignored
        if (code.length > 6) return
        // Codes of length 0 to 6 are stored as typed, for example "123" keeps submit disabled.
        setState { withVerificationCode(code, this) }
    }

    /**
     * Launched in viewModelScope, so handleEvent returns before the request finishes; Loading is
     * set first so isLoading reflects the pending call.
     */
    private fun onWithdrawalConfirm() = viewModelScope.launch {
        setState { toLoadingState(this) }
        // Reads the withdrawal from currentState now, so it includes the latest typed code.
        withdrawExecuteUseCase(currentState.withdrawal)
            .onSuccess {
                setState { toSuccessState(this) }
                // Success shows for 2000 ms before home opens on the wallet for this crypto.
                navigate(delay = 2_000L, GoToHome(HomeDestination.Wallet(currentState.withdrawal.crypto)))
            }
            .onFailure { throwable ->
                Logger.w(throwable) { "View model guarded failure" }
                // DefinitionNotInitializedException is matched by equality, not type; both auth
                // cases open splash flagged as after an unauthorized error, leaving the state at
                // Loading, while other failures are stored in Error.
                when (throwable) {
                    is UnauthorizedException, DefinitionNotInitializedException ->
                        navigate(GoToSplash(SplashInput(afterUnauthorizedError = true)))
                    else -> setState { toErrorState(throwable, this) }
                }
            }
    }

    override suspend fun handleStartEvent() {
        // Swaps in the crypto looked up by the current crypto's id, keeping every other withdrawal
        // field.
        val crypto = findDefinitionDetailsUseCase.findCrypto(currentState.withdrawal.crypto.id)
        setState { withCrypto(crypto, this) }
    }

    fun onBackClicked() = onEvent(WithdrawConfirmationContract.Event.OnBackClicked)
    fun onProcessClicked() = onEvent(WithdrawConfirmationContract.Event.OnProcessClicked)

    /**
     * Code entry updates state directly, while processing only launches its coroutine and returns.
     */
    override suspend fun handleEvent(event: WithdrawConfirmationContract.Event) {
        when (event) {
            is WithdrawConfirmationContract.Event.OnExtraStepVerificationCodeTyped ->
                onExtraStepVerificationCodeTyped(event.code)

            WithdrawConfirmationContract.Event.OnBackClicked ->
                navigate(GoToBack)

            WithdrawConfirmationContract.Event.OnProcessClicked ->
                onWithdrawalConfirm()
        }
    }
}
