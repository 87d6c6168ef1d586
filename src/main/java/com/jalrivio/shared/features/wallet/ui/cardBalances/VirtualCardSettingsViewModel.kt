/*
 * Runs the virtual card settings screen: it starts from one card and its balances in state, and
 * turns each UI event into a state change, a navigation, a clipboard write or a card use-case
 * call. Revealing card details and unfreezing are OTP-gated. A 2FA check comes first, then the OTP
 * modal stores the pending action, and the submit event reads that action and the typed OTP to
 * call the matching use case. Freezing and terminating go through a confirmation dialog and need
 * no OTP. Each use-case call sets Loading first; success and failure then replace it, and paths
 * that pass through updateVirtualCard or virtualCardError also clear the typed OTP.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances

import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.general.GoToInAppWebView
import com.jalrivio.shared.domain.navigation.home.GoToHome
import com.jalrivio.shared.domain.navigation.home.HomeDestination
import com.jalrivio.shared.domain.navigation.wallet.GoToLoadUnloadMoneyVirtualCard
import com.jalrivio.shared.domain.navigation.wallet.GoToLoadUnloadMoneyVirtualCardArgument
import com.jalrivio.shared.domain.payments.GetUserHasEnabled2FAUseCase
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.CardBalanceStatus
import com.jalrivio.shared.domain.wallet.interactors.FetchVirtualCardDetailsUseCase
import com.jalrivio.shared.domain.wallet.interactors.FreezeVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.TerminateVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.UnFreezeVirtualCardUseCase
import com.jalrivio.shared.features.wallet.ui.balances.VirtualCardOtpAction
import com.jalrivio.shared.features.wallet.ui.balances.VirtualCardState
import com.jalrivio.shared.viewmodel.CoreViewModel
import com.jalrivio.shared.viewmodel.Effect
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val LIMITS_AND_FEES_URL: String = "https://www.wallet.example/crypto-card"

class VirtualCardSettingsViewModel(
    private val virtualCard: CardBalance,
    private val balances: List<Balance>,
    private val fetchVirtualCardDetailsUseCase: FetchVirtualCardDetailsUseCase,
    private val copyToClipboardUseCase: CopyToClipboardUseCase,
    private val unFreezeVirtualCardUseCase: UnFreezeVirtualCardUseCase,
    private val freezeVirtualCardUseCase: FreezeVirtualCardUseCase,
    private val terminateVirtualCardUseCase: TerminateVirtualCardUseCase,
    private val getUserHasEnabled2FAUseCase: GetUserHasEnabled2FAUseCase
) : CoreViewModel<VirtualCardSettingsContract.Event, VirtualCardSettingsContract.State>(
        initialState = VirtualCardSettingsContract.State(
            selectedVirtualCard = virtualCard,
            balances = balances
        )
    ) {

    override suspend fun handleStartEvent() {
        super.handleStartEvent()
    }

    /**
     * Maps each event to exactly one handler. The two OTP-gated actions both pass through
     * showOtpModalForVirtualCardAction, so the 2FA check and the stored action apply to both
     * alike.
     */
    override suspend fun handleEvent(event: VirtualCardSettingsContract.Event) =
        when (event) {
            is VirtualCardSettingsContract.Event.OnBackClicked ->
                navigate(destination = GoToBack)

            is VirtualCardSettingsContract.Event.OnVirtualCardShowDetailsClicked ->
                showOtpModalForVirtualCardAction(
                    event.cardBalance,
                    VirtualCardOtpAction.SHOW_VIRTUAL_CARD_DETAILS
                )

            is VirtualCardSettingsContract.Event.OnVirtualCardOtpDismiss ->
                onVirtualCardOtpDismiss()

            is VirtualCardSettingsContract.Event.OnVirtualCardOtpSubmit ->
                onVirtualCardOtpSubmit()

            is VirtualCardSettingsContract.Event.OnVirtualCardUnfreezeClicked ->
                onVirtualCardUnfreezeClicked(event.cardBalance)

            is VirtualCardSettingsContract.Event.OnVirtualCardFreezeClicked ->
                onFreezeVirtualCardClicked()

            is VirtualCardSettingsContract.Event.OnVirtualCardFreezeSubmit ->
                onVirtualCardFreezeSubmit(event.cardBalance)

            is VirtualCardSettingsContract.Event.OnVirtualCardFreezeCancelled ->
                onFreezeVirtualCardCancelled()

            is VirtualCardSettingsContract.Event.OnVirtualCardTerminateSubmit ->
                onTerminateVirtualCardSubmit(event.cardBalance)

            is VirtualCardSettingsContract.Event.OnVirtualCardTerminateClicked ->
                onTerminateVirtualCardClicked()

            is VirtualCardSettingsContract.Event.OnVirtualCardTerminateCancelled ->
                onTerminateVirtualCardCancelled()

            is VirtualCardSettingsContract.Event.OnVirtualCardCopyText ->
                onVirtualCardCopyText(event.text)

            is VirtualCardSettingsContract.Event.OnVirtualCardOtpTyped ->
                onVirtualCardOtpTyped(event.otp)

            is VirtualCardSettingsContract.Event.OnVirtualCardLoadMoneyClicked ->
                onVirtualCardLoadClicked()

            is VirtualCardSettingsContract.Event.OnVirtualCardUnloadMoneyClicked ->
                onVirtualCardUnLoadClicked()

            is VirtualCardSettingsContract.Event.OnVirtualCardAddressCopyClicked ->
                onVirtualCardCopyAddressClicked()

            is VirtualCardSettingsContract.Event.OnLimitsAndFeesClicked ->
                onVirtualCardLimitsAndFeesClicked()

            is VirtualCardSettingsContract.Event.OnEnable2FADialogDismiss ->
                onEnable2FADialogDismiss()

            is VirtualCardSettingsContract.Event.OnEnable2FADialogSubmit ->
                onEnable2FADialogSubmit()
        }

    private fun onEnable2FADialogDismiss() {
        setState {
            copy(showEnable2FAWarningDialog = false)
        }
    }

    /**
     * Closes the 2FA warning before navigating, so the dialog is not still flagged as shown if the
     * screen's state is kept.
     */
    private fun onEnable2FADialogSubmit() {
        onEnable2FADialogDismiss()
        navigate(NavigationDirection(command = GoToHome(HomeDestination.Account)))
    }

    private fun onVirtualCardOtpDismiss() {
        setState {
            copy(showOTPModal = false)
        }
    }

    private fun onFreezeVirtualCardCancelled() {
        setState {
            copy(showFreezeCardWarningDialog = false)
        }
    }

    private fun onFreezeVirtualCardClicked() {
        setState {
            copy(showFreezeCardWarningDialog = true)
        }
    }

    private fun onTerminateVirtualCardCancelled() {
        setState {
            copy(showTerminateWarningModal = false)
        }
    }

    private fun onTerminateVirtualCardClicked() {
        setState {
            copy(showTerminateWarningModal = true)
        }
    }

    // Hides the revealed card details again after 20 seconds
    private fun startVirtualCardDetailsTimer() {
        // The coroutine reads currentState.selectedVirtualCard when the delay ends, not the card
        // passed to the reveal. So it hides whatever card is selected at that moment, keeping any
        // status change made in between.
        viewModelScope.launch {
            delay(20_000)
            onVirtualCardHideDetails(currentState.selectedVirtualCard)
        }
    }

    private fun onVirtualCardOtpTyped(otp: String) {
        // Input longer than codeLength is dropped and the previous OTP stays. For example, with
        // codeLength 6, a seventh digit leaves the six-digit value unchanged. Shorter or empty
        // input is stored as is.
        if (otp.length > currentState.codeLength) return
        setState {
            copy(otp = otp)
        }
    }

    /**
     * Sets showCardDetails to false and overwrites the number, name, expiry and code fetched
     * earlier with fixed literal values. It goes through updateVirtualCard, so it also clears the
     * OTP, resets the request state to None and closes both warning dialogs.
     */
    private fun onVirtualCardHideDetails(cardBalance: CardBalance) {
        updateVirtualCard(
            cardBalance.copy(
                showCardDetails = false,
                cardNumber = "0000 0000 0000 0000",
                cardName = "",
                cardExpiration = "00/00",
                cardCode = "000"
            )
        )
    }

    /**
     * Dispatches on the action stored when the OTP modal was opened. Actions other than the two
     * handled ones return early, so the modal then stays open.
     */
    private suspend fun onVirtualCardOtpSubmit() {
        with(currentState) {
            when (virtualCardAction) {
                VirtualCardOtpAction.SHOW_VIRTUAL_CARD_DETAILS -> fetchAndShowVirtualCardDetails(
                    selectedVirtualCard
                )

                VirtualCardOtpAction.UNFREEZE_VIRTUAL_CARD -> unfreezeVirtualCard(selectedVirtualCard)
                else -> return
            }
            // Runs after the use case finishes, whether it succeeded or failed, so the modal
            // closes in both cases.
            onVirtualCardOtpDismiss()
        }
    }

    /**
     * Sends the card id and the OTP typed into state. On success the fetched fields are copied
     * onto the passed card, with showCardDetails set to true.
     */
    private suspend fun fetchAndShowVirtualCardDetails(cardBalance: CardBalance) {
        setLoading()
        fetchVirtualCardDetailsUseCase.invoke(cardBalance.cardId, currentState.otp)
            .onSuccess { cardDetails ->
                updateVirtualCard(
                    cardBalance.copy(
                        showCardDetails = true,
                        cardNumber = cardDetails.cardNumber,
                        cardExpiration = cardDetails.cardExpiration,
                        cardCode = cardDetails.cardCode,
                        cardName = cardDetails.cardName
                    )
                )
                // The auto-hide timer starts only after a successful reveal. A failed fetch leaves
                // the details hidden and starts no timer.
                startVirtualCardDetailsTimer()
            }
            .onFailure {
                // Keeps the current card unchanged, clears the OTP so the user must retype it, and
                // exposes the error.
                virtualCardError(it)
            }
    }

    private suspend fun onVirtualCardUnfreezeClicked(cardBalance: CardBalance) {
        showOtpModalForVirtualCardAction(cardBalance, VirtualCardOtpAction.UNFREEZE_VIRTUAL_CARD)
    }

    /**
     * Uses the OTP from state, as the details fetch does. Only on success is the card's status set
     * to ACTIVE; on failure the status is left as it was.
     */
    private suspend fun unfreezeVirtualCard(cardBalance: CardBalance) {
        setLoading()

        unFreezeVirtualCardUseCase.invoke(cardBalance.cardId, currentState.otp)
            .onSuccess {
                updateVirtualCard(cardBalance.copy(status = CardBalanceStatus.ACTIVE))
            }
            .onFailure {
                virtualCardError(it)
            }
    }

    /**
     * Without 2FA the OTP modal never opens. Instead the enable-2FA dialog is shown, and it
     * records the action but not the card.
     */
    private suspend fun showOtpModalForVirtualCardAction(
        cardBalance: CardBalance,
        action: VirtualCardOtpAction
    ) {
        val has2FAEnabled = getUserHasEnabled2FAUseCase.invoke()
        if (has2FAEnabled) {
            // Stores the card and the action together. onVirtualCardOtpSubmit later relies on both
            // being in state to know what to call and for which card.
            setState {
                copy(
                    selectedVirtualCard = cardBalance,
                    showOTPModal = true,
                    virtualCardAction = action
                )
            }
        } else {
            showEnable2FADialog(action)
        }
    }

    private fun showEnable2FADialog(virtualCardOtpAction: VirtualCardOtpAction) {
        setState {
            copy(
                virtualCardAction = virtualCardOtpAction,
                showEnable2FAWarningDialog = true
            )
        }
    }

    /**
     * No OTP is used here. On success the status becomes FROZEN, and updateVirtualCard also closes
     * the freeze dialog.
     */
    private suspend fun onVirtualCardFreezeSubmit(cardBalance: CardBalance) {
        setLoading()

        freezeVirtualCardUseCase.invoke(cardBalance.cardId)
            .onSuccess {
                updateVirtualCard(cardBalance.copy(status = CardBalanceStatus.FROZEN))
            }
            .onFailure {
                virtualCardError(it)
            }

        // Closes the freeze dialog after the call whatever its outcome, including the failure
        // path, which does not close it itself.
        onFreezeVirtualCardCancelled()
    }

    /**
     * The successful result is a message string shown through the Success state. The card's status
     * in state is not changed here.
     */
    private suspend fun onTerminateVirtualCardSubmit(cardBalance: CardBalance) {
        setLoading()

        terminateVirtualCardUseCase.invoke(cardBalance.cardId)
            .onSuccess {
                virtualCardSuccessMsg(it)
            }
            .onFailure {
                virtualCardError(it)
            }

        // Closes the terminate modal after the call, on success and on failure alike.
        onTerminateVirtualCardCancelled()
    }

    /**
     * The load and unload handlers differ only in the loadMoney flag. Both pass the card and the
     * balances currently in state.
     */
    private fun onVirtualCardLoadClicked() {
        navigate(
            destination = GoToLoadUnloadMoneyVirtualCard(
                GoToLoadUnloadMoneyVirtualCardArgument(
                    virtualCard = currentState.selectedVirtualCard,
                    loadMoney = true,
                    balances = currentState.balances
                )
            )
        )
    }

    private fun onVirtualCardUnLoadClicked() {
        navigate(
            destination = GoToLoadUnloadMoneyVirtualCard(
                GoToLoadUnloadMoneyVirtualCardArgument(
                    virtualCard = currentState.selectedVirtualCard,
                    loadMoney = false,
                    balances = currentState.balances
                )
            )
        )
    }

    private fun onVirtualCardCopyAddressClicked() {
        onVirtualCardCopyText("100 Example Street, Suite 1, Springfield, ZIP 00000, USA")
    }

    private fun onVirtualCardLimitsAndFeesClicked() {
        navigate(destination = GoToInAppWebView("https://www.cardissuer.example/crypto-card"))
    }

    /**
     * Writes the text under a fixed tag, then sets a new Effect so the screen can report that
     * something was copied.
     */
    private fun onVirtualCardCopyText(text: String) {
        copyToClipboardUseCase("virtualCardCopyTag", text)
        setState {
            copy(virtualCardInfoCopied = Effect(true))
        }
    }

    /**
     * Shared by every successful card change: it replaces the selected card, clears the OTP,
     * resets the request state from Loading to None and closes both warning dialogs.
     */
    private fun updateVirtualCard(updatedVirtualCard: CardBalance) {
        setState {
            copy(
                selectedVirtualCard = updatedVirtualCard,
                otp = "",
                virtualCardState = VirtualCardState.None,
                showTerminateWarningModal = false,
                showFreezeCardWarningDialog = false
            )
        }
    }

    private fun virtualCardError(throwable: Throwable) {
        setState {
            copy(
                otp = "",
                virtualCardState = VirtualCardState.Error(throwable)
            )
        }
    }

    /**
     * Only changes virtualCardState; the OTP and the dialogs are handled by the caller.
     */
    private fun virtualCardSuccessMsg(msg: String) {
        setState {
            copy(virtualCardState = VirtualCardState.Success(msg))
        }
    }

    /**
     * Called before every use-case call. The result handlers replace Loading with None, Error or
     * Success.
     */
    private fun setLoading() {
        setState {
            copy(virtualCardState = VirtualCardState.Loading)
        }
    }
}
