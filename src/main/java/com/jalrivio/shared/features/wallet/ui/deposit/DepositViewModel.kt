/*
 * Drives the deposit screen for one crypto, which is fixed in the initial state and reused for
 * every request. On start and on retry it fetches deposit details through the use case, moving the
 * state from Loading to Exist or Error, or navigating to the splash screen on session errors. User
 * events read the current state to copy the address or tag to the clipboard, switch the token tab,
 * dismiss the custodial warning or go back. All state changes pass through setState with the State
 * extension builders below.
 */
package com.jalrivio.shared.features.wallet.ui.deposit

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.wallet.Deposit
import com.jalrivio.shared.domain.wallet.interactors.DepositUseCase
import com.jalrivio.shared.features.wallet.ui.deposit.DepositContract.Event
import com.jalrivio.shared.features.wallet.ui.deposit.DepositContract.State
import com.jalrivio.shared.viewmodel.CoreViewModel

class DepositViewModel(
    crypto: Crypto,
    private val depositUseCase: DepositUseCase,
    private val copyToClipboardUseCase: CopyToClipboardUseCase,
) : CoreViewModel<Event, State>(
    initialState = State(crypto),
    eventsInterceptor = DepositEventsInterceptor(),
) {
    /**
     * Fetching begins as soon as the screen starts, and nothing can be copied until the details
     * reach the Exist state.
     */
    override suspend fun handleStartEvent() {
        requestDepositDetails(currentState.crypto)
    }

    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.OnRetryClicked -> requestDepositDetails(currentState.crypto)
            is Event.OnAddressCopyClicked -> {
                // Copy events are ignored while the details are Loading or Error, because only
                // Exist carries a deposit.
                val details = (currentState.depositDetails as? DepositDetails.Exist) ?: return
                // The flag is true only when the ERC_20 tab is selected; a null address means
                // there is nothing to copy, so neither the clipboard nor the state changes.
                val address = details.deposit.getAddress(
                    currentState.selectedDepositTab == DepositTokenType.ERC_20
                ) ?: return
                copyToClipboardUseCase(CLIPBOARD_TAG_CRYPTO_ADDRESS, address)
                setState { addressCopy() }
            }

            is Event.OnTagCopyClicked -> {
                val details = (currentState.depositDetails as? DepositDetails.Exist) ?: return
                // For a deposit without a tag, the clipboard and the state stay untouched.
                val tag = details.deposit.tag ?: return

                copyToClipboardUseCase(CLIPBOARD_TAG_CRYPTO_TAG, tag)
                setState { tagCopy() }
            }

            is Event.OnCustodialWarningConsentClicked -> setState { withCustodialWarningDismissed() }
            is Event.OnDoneClicked -> navigate(destination = GoToBack)
            is Event.OnTabTypeTokenSelected -> setState { withSelectedTokenType(event) }
        }
    }

    private suspend fun requestDepositDetails(crypto: Crypto) {
        // Loading is set first, so a retry replaces any earlier Error before the request runs.
        setState { withLoadingDetails() }
        val result = depositUseCase(crypto)
        if (result.isSuccess) {
            val deposit = result.getOrThrow()
            setState { withExistingDeposit(deposit) }
        }
        // Success and failure are checked separately, and a successful result has no exception, so
        // only one branch acts.
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.w("View model guarded failure", error)
            // On session errors the state stays at Loading, because the screen is left rather than
            // showing an error; DefinitionNotInitializedException is compared by equality, not by
            // type.
            when (error) {
                // Session problems send the user back to the splash screen.
                is UnauthorizedException, DefinitionNotInitializedException -> {
                    navigate(destination = GoToSplash(SplashInput(true)))
                }

                else -> setState { withErrorDetails(error) }
            }
        }
    }

    private fun State.withLoadingDetails(): State {
        return copy(depositDetails = DepositDetails.Loading)
    }

    private fun State.withErrorDetails(error: Throwable): State {
        return copy(depositDetails = DepositDetails.Error(error))
    }

    /**
     * The custodial warning visibility is taken from each freshly loaded deposit, so a retry can
     * show the warning again after it was dismissed.
     */
    private fun State.withExistingDeposit(deposit: Deposit): State {
        return copy(
            depositDetails = DepositDetails.Exist(deposit),
            isDepositCustodialWarningVisible = deposit.isCustodialWarningVisible,
        )
    }

    private fun State.withCustodialWarningDismissed(): State = copy(isDepositCustodialWarningVisible = false)

    private fun State.withSelectedTokenType(event: Event.OnTabTypeTokenSelected): State {
        return copy(selectedDepositTab = event.tokenType)
    }

    companion object {
        /**
         * These tags label the entries passed to the clipboard use case.
         */
        private const val CLIPBOARD_TAG_CRYPTO_ADDRESS = "crypto_address"
        private const val CLIPBOARD_TAG_CRYPTO_TAG = "crypto_tag"
    }
}
