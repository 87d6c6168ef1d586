/*
 * Drives the wallet screen by turning UI events into use case calls, keeping the results in one
 * WalletContract.State and sending navigation commands. Startup loads the wallet and sorts its
 * card balances. It then loads transactions for the selected crypto, and last the crypto list used
 * for card transaction lookups. Virtual card actions that need a one-time code take two steps: the
 * chosen card and action are recorded and the code modal opens, then submitting the typed code
 * runs the recorded action. Card details that are shown are hidden again by a 20-second coroutine
 * held in one job field. Unauthorized session errors send the user to the splash screen, and other
 * failures become error states.
 */
package com.jalrivio.shared.features.wallet.ui.balances

import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.account.GoToNeedsExtraInfo
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToInAppWebView
import com.jalrivio.shared.domain.navigation.home.GoToHome
import com.jalrivio.shared.domain.navigation.home.HomeDestination
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCryptoPicker
import com.jalrivio.shared.domain.navigation.wallet.GoToCreateVirtualCard
import com.jalrivio.shared.domain.navigation.wallet.GoToCreateVirtualCardArgument
import com.jalrivio.shared.domain.navigation.wallet.GoToDeposit
import com.jalrivio.shared.domain.navigation.wallet.GoToSwap
import com.jalrivio.shared.domain.navigation.wallet.GoToTransactionStatusPage
import com.jalrivio.shared.domain.navigation.wallet.GoToVirtualCardSettings
import com.jalrivio.shared.domain.navigation.wallet.GoToVirtualCardSettingsArgument
import com.jalrivio.shared.domain.navigation.wallet.GoToWithdraw
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.GetCryptosUseCase
import com.jalrivio.shared.domain.payments.GetNeedExtraInfoUseCase
import com.jalrivio.shared.domain.payments.GetUserHasEnabled2FAUseCase
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.TransactionStatusBundle
import com.jalrivio.shared.domain.wallet.VirtualCardFilter
import com.jalrivio.shared.domain.wallet.interactors.AmountVisibilityUseCase
import com.jalrivio.shared.domain.wallet.interactors.FetchVirtualCardDetailsUseCase
import com.jalrivio.shared.domain.wallet.interactors.FetchVirtualCardTransactionsUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetWalletUseCase
import com.jalrivio.shared.domain.wallet.interactors.TransactionsUseCase
import com.jalrivio.shared.domain.wallet.interactors.UnFreezeVirtualCardUseCase
import com.jalrivio.shared.viewmodel.CoreViewModel
import com.jalrivio.shared.viewmodel.Effect
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import co.touchlab.kermit.Logger

/**
 * The screen starts with no wallet loaded and reads amount visibility once from
 * amountVisibilityUseCase. preSelectedCrypto is read only by the first wallet load in
 * handleStartEvent.
 */
@Suppress("LongParameterList")
class WalletViewModel(
    private val preSelectedCrypto: Crypto? = null,
    private val getWalletUseCase: GetWalletUseCase,
    private val transactionsUseCase: TransactionsUseCase,
    private val amountVisibilityUseCase: AmountVisibilityUseCase,
    private val getNeedExtraInfoUseCase: GetNeedExtraInfoUseCase,
    private val fetchVirtualCardDetailsUseCase: FetchVirtualCardDetailsUseCase,
    private val copyToClipboardUseCase: CopyToClipboardUseCase,
    private val unFreezeVirtualCardUseCase: UnFreezeVirtualCardUseCase,
    private val fetchVirtualCardTransactionsUseCase: FetchVirtualCardTransactionsUseCase,
    private val getCryptosUseCase: GetCryptosUseCase,
    private val getUserHasEnabled2FAUseCase: GetUserHasEnabled2FAUseCase,
) : CoreViewModel<WalletContract.Event, WalletContract.State>(
    WalletContract.State(
        walletState = WalletState.None,
        isAmountVisible = amountVisibilityUseCase.invoke(),
    ),
    eventsInterceptor = WalletEventsInterceptor(),
) {

    /**
     * Holds at most one pending hide-details timer. Starting a new timer cancels the old one, and
     * a page change cancels it before its hide step runs.
     */
    private var virtualCardShowDetailsJob: Job? = null

    override suspend fun handleStartEvent() {
        // The wallet load, including its loading state and transaction fetch, finishes before the
        // crypto list is requested.
        getWallet(
            selectedCrypto = preSelectedCrypto,
        )
        val result = getCryptosUseCase()
        // A failed crypto request sets no error and leaves virtualCardsState.cryptos unchanged, so
        // later card transaction lookups use whatever list the state already held.
        if (result.isSuccess) {
            val cryptos = result.getOrThrow()
            setState { copy(virtualCardsState = currentState.virtualCardsState.copy(cryptos = cryptos)) }
        }
    }

    override suspend fun handleEvent(event: WalletContract.Event) {
        when (event) {
            is WalletContract.Event.OnRefresh -> refresh()
            is WalletContract.Event.RefreshWallet -> {
                // Unlike OnRefresh, this passes isRefreshing = false, so current content stays on
                // screen while the wallet reloads. Both keep the selected crypto and the selected
                // card.
                getWallet(
                    selectedCrypto = currentState.visibleWallet?.selectedCrypto,
                    selectedCardBalance = currentState.virtualCardsState.selectedVirtualCard,
                    isRefreshing = false,
                )
            }
            is WalletContract.Event.OnCryptoPickerClicked -> {
                (currentState.walletState as? WalletState.Success)?.selectedCrypto?.let { crypto ->
                    navigate(GoToCryptoPicker(CryptoPickerArgument(crypto = crypto)))
                }
            }
            is WalletContract.Event.OnCryptoSelected -> getTransactions(event.crypto)
            is WalletContract.Event.OnDepositClicked -> onDepositClicked(event.crypto)
            is WalletContract.Event.OnWithdrawClicked -> onWithdrawClicked(event.balance)
            is WalletContract.Event.OnSwapClicked -> onSwapClicked(event.balance)
            is WalletContract.Event.ToggleAmountVisibility -> {
                // The flipped flag is written through amountVisibilityUseCase and mirrored in
                // state. The initial state reads the flag from the same use case.
                val newValue = !currentState.isAmountVisible
                amountVisibilityUseCase.set(newValue)
                setState { copy(isAmountVisible = newValue) }
            }
            is WalletContract.Event.OnTransactionClicked -> {
                navigate(GoToInAppWebView(url = event.transaction.url))
            }
            is WalletContract.Event.OnTransactionStatusClicked -> {
                navigate(
                    GoToTransactionStatusPage(
                        TransactionStatusBundle(
                            transaction = event.transaction,
                            balance = event.balance,
                        ),
                    ),
                )
            }
            is WalletContract.Event.OnActivateWalletClicked -> goToNeedExtraInfoScreen()
            is WalletContract.Event.OnVirtualCardShowDetailsClicked -> {
                // Show-details and unfreeze share this entry point. The action stored here is what
                // onVirtualCardOtpSubmit later dispatches on.
                showOtpModalForVirtualCardAction(
                    balance = event.cardBalance,
                    action = VirtualCardOtpAction.SHOW_VIRTUAL_CARD_DETAILS,
                )
            }
            is WalletContract.Event.OnCreateVirtualCardClicked -> onCreateVirtualCard()
            is WalletContract.Event.OnVirtualCardOtpTyped -> onVirtualCardOtpTyped(event.otp)
            is WalletContract.Event.OnVirtualCardOtpSubmit -> onVirtualCardOtpSubmit()
            is WalletContract.Event.OnVirtualCardOtpDismiss -> onVirtualCardOtpDismiss()
            is WalletContract.Event.OnVirtualCardCopyText -> onVirtualCardCopyText(event.text)
            is WalletContract.Event.OnVirtualCardCurrentPage -> onVirtualCardCurrentPage(event.currentPage)
            is WalletContract.Event.OnVirtualCardUnfreezeClicked -> onVirtualCardUnfreezeClicked(event.cardBalance)
            is WalletContract.Event.OnVirtualCardSettingsClicked -> onVirtualCardSettingsClicked(event.cardBalance)
            is WalletContract.Event.OnVirtualCardClicked -> onVirtualCardClicked(event.virtualCard)
            is WalletContract.Event.OnBalanceClicked -> onBalanceClicked(event.balance)
            is WalletContract.Event.OnEnable2FADialogDismiss -> onEnable2FADialogDismiss()
            is WalletContract.Event.OnEnable2FADialogSubmit -> onEnable2FADialogSubmit()
            is WalletContract.Event.OnVirtualCardsFilterClicked -> onVirtualCardsFilterClicked(event.virtualCardTypeFilter)
        }
    }

    // isRefreshing: when true the wallet loading state is shown first
    private suspend fun getWallet(
        selectedCrypto: Crypto?,
        selectedCardBalance: CardBalance? = null,
        isRefreshing: Boolean = true,
    ) {
        if (isRefreshing) {
            setState { walletLoading() }
        }

        val result = getWalletUseCase()
        if (result.isSuccess) {
            val wallet = result.getOrThrow()
            // Card balances are reordered by status enum ordinal before they are stored. sortedBy
            // is stable, so cards with equal status keep the order the use case returned.
            setState {
                walletSuccess(
                    wallet.copy(cardBalances = wallet.cardBalances.sortedBy { it.status.ordinal }),
                    selectedCrypto,
                    selectedCardBalance,
                )
            }
            // Transactions load for the selectedCrypto held by the new success state rather than
            // for the argument, which can be null.
            getTransactions(
                (currentState.walletState as WalletState.Success).selectedCrypto,
            )
        }
        // This block and the success branch never both run, because exceptionOrNull is null for a
        // successful Result.
        result.exceptionOrNull()?.let { throwable ->
            Logger.w("View model guarded failure", throwable)
            when (throwable) {
                is UnauthorizedException, DefinitionNotInitializedException -> {
                    // Unauthorized: go back to the splash screen
                    navigate(GoToSplash(input = SplashInput(afterUnauthorizedError = true)))
                }
                else -> setState { walletError(throwable) }
            }
        }
    }

    private suspend fun getTransactions(selectedCrypto: Crypto) {
        setState { transactionsLoading(selectedCrypto) }

        // isRefreshingTransactions is false at every call from this ViewModel.
        val result = transactionsUseCase(selectedCrypto = selectedCrypto, isRefreshingTransactions = false)
        if (result.isSuccess) {
            val transactions = result.getOrThrow()
            // Results apply only if the crypto is still the selected one. For example, if BTC is
            // requested and the user picks ETH before it returns, the BTC list is dropped and the
            // ETH request fills the state.
            if (selectedCrypto == currentState.selectedCrypto) {
                setState { transactionsSuccess(transactions) }
            }
        }
        result.exceptionOrNull()?.let { throwable ->
            Logger.w("View model guarded failure", throwable)
            when (throwable) {
                is UnauthorizedException, DefinitionNotInitializedException -> {
                    // Unauthorized: go back to the splash screen
                    navigate(GoToSplash(input = SplashInput(afterUnauthorizedError = true)))
                }
                else -> {
                    // The same check applies to errors, so a late failure for a crypto that is no
                    // longer selected does not overwrite the newer list.
                    if (selectedCrypto == currentState.selectedCrypto) {
                        setState { transactionsError(throwable) }
                    }
                }
            }
        }
    }

    private suspend fun refresh() {
        // Uses getWallet's default isRefreshing = true, so the loading state replaces content
        // first. unfreezeVirtualCard also calls this after a successful unfreeze.
        getWallet(
            selectedCrypto = currentState.visibleWallet?.selectedCrypto,
            selectedCardBalance = currentState.virtualCardsState.selectedVirtualCard,
        )
    }

    private suspend fun goToNeedExtraInfoScreen() {
        // Only the second component of the use case result is used, and it is passed as the
        // country code for the extra-info screen.
        val (_, uuid) = getNeedExtraInfoUseCase()
        navigate(GoToNeedsExtraInfo(countryCode = uuid))
    }

    private suspend fun onDepositClicked(crypto: Crypto) {
        // A wallet that is not yet visible counts as not needing extra info, so the deposit goes
        // straight through.
        val needExtraInfo = currentState.visibleWallet?.wallet?.needsExtraInfo ?: false
        if (needExtraInfo) {
            goToNeedExtraInfoScreen()
            return
        }
        navigate(GoToDeposit(crypto = crypto))
    }

    private suspend fun onWithdrawClicked(balance: Balance) {
        // Withdraw uses the same extra-info gate as deposit. Swap below has no such check.
        val needsExtraInfo = currentState.visibleWallet?.wallet?.needsExtraInfo ?: false
        if (needsExtraInfo) {
            goToNeedExtraInfoScreen()
            return
        }

        navigate(GoToWithdraw(balance = balance))
    }

    private fun onSwapClicked(balance: Balance) {
        navigate(GoToSwap(balance = balance))
    }

    private suspend fun onCreateVirtualCard() {
        // Without visible wallet balances the event is ignored entirely, even before the
        // extra-info check.
        val balances = currentState.visibleWallet?.wallet?.balances ?: return
        val hasSkippedExtraInfo = currentState.visibleWallet?.wallet?.needsExtraInfo ?: false
        if (hasSkippedExtraInfo) {
            goToNeedExtraInfoScreen()
            return
        }
        navigate(GoToCreateVirtualCard(GoToCreateVirtualCardArgument(balances = balances)))
    }

    private suspend fun showOtpModalForVirtualCardAction(
        balance: CardBalance,
        action: VirtualCardOtpAction,
    ) {
        val has2FAEnabled = getUserHasEnabled2FAUseCase()
        // Without 2FA the enable dialog is shown instead and selectedVirtualCard is not changed,
        // so no code can be submitted for this card.
        if (has2FAEnabled.not()) {
            showEnable2FADialog(action)
            return
        }
        // Selecting the card, opening the modal and recording the action happen in one state
        // update, so the submit handler sees all three together.
        setState {
            copy(
                virtualCardsState = currentState.virtualCardsState.copy(
                    selectedVirtualCard = balance,
                    showOTPModal = true,
                    virtualCardAction = action,
                ),
            )
        }
    }

    private fun showEnable2FADialog(action: VirtualCardOtpAction) {
        setState {
            copy(
                virtualCardsState = currentState.virtualCardsState.copy(
                    virtualCardAction = action,
                    showEnable2FAWarningDialog = true,
                ),
            )
        }
    }

    private fun onEnable2FADialogDismiss() {
        // Only the dialog flag is cleared. The recorded virtualCardAction stays in state.
        setState { copy(virtualCardsState = currentState.virtualCardsState.copy(showEnable2FAWarningDialog = false)) }
    }

    private fun onEnable2FADialogSubmit() {
        // The dialog flag is cleared first, so it is false when the user returns to this screen
        // from the account tab.
        onEnable2FADialogDismiss()
        navigate(
            NavigationDirection(
                command = GoToHome(
                    destination = HomeDestination.Account,
                ),
            ),
        )
    }

    private suspend fun fetchAndShowVirtualCardDetails(balance: CardBalance) {
        // Loading is set before the request, and both outcomes end it: updateVirtualCard and
        // virtualCardError each replace virtualCardState and clear the typed code.
        setVirtualCardLoading()
        // The code sent with the card id is read from state, so it must already have been stored
        // by onVirtualCardOtpTyped.
        val result = fetchVirtualCardDetailsUseCase(balance.cardId, currentState.virtualCardsState.otp)
        if (result.isSuccess) {
            val cardDetail = result.getOrThrow()
            updateVirtualCard(
                updatedVirtualCard = balance.copy(
                    showCardDetails = true,
                    cardNumber = cardDetail.cardNumber,
                    cardName = cardDetail.cardName,
                    cardExpiration = cardDetail.cardExpiration,
                    cardCode = cardDetail.cardCode,
                ),
            )
            // The timer captures the balance as it was before details were added, so hiding
            // rebuilds from that copy rather than from the card now in state.
            startVirtualCardDetailsTimer(balance)
        }
        result.exceptionOrNull()?.let { virtualCardError(it) }
    }

    // 20 seconds to hide card details after showing them
    private fun startVirtualCardDetailsTimer(cardBalance: CardBalance) {
        // Cancelling first means only the most recently started timer can fire. A card shown
        // earlier keeps its details until a page change resets them.
        virtualCardShowDetailsJob?.cancel()
        virtualCardShowDetailsJob = viewModelScope.launch {
            delay(VIRTUAL_CARD_DETAILS_TIMER_THRESHOLD)
            onVirtualCardHideDetails(cardBalance)
        }
    }

    private fun onVirtualCardHideDetails(cardBalance: CardBalance) {
        // Overwrites every shown field with the same fixed values resetVirtualCardState uses. It
        // goes through updateVirtualCard, which also clears the code and resets the card state.
        updateVirtualCard(
            updatedVirtualCard = cardBalance.copy(
                showCardDetails = false,
                cardNumber = "0000 0000 0000",
                cardName = "",
                cardExpiration = "00/00",
                cardCode = "000",
            ),
        )
    }

    private suspend fun onVirtualCardClicked(balance: CardBalance) {
        // The view switches to card history before the request, so it changes even if the fetch
        // fails. A failure leaves the previous history in place.
        setState { copy(transactionsVisibleType = TransactionsVisibleType.VIRTUAL_CARDS) }

        val result = fetchVirtualCardTransactionsUseCase(
            cardBalance = balance,
            cryptos = currentState.virtualCardsState.cryptos,
        )
        if (result.isSuccess) {
            val transactions = result.getOrThrow()
            setState {
                copy(virtualCardsState = currentState.virtualCardsState.copy(transactionsHistory = transactions))
            }
        }
    }

    private fun onVirtualCardCopyText(text: String) {
        copyToClipboardUseCase(label = COPY_TAG, text = text)
        // A new Effect(true) is stored on every copy, so repeated copies each produce a fresh
        // value even though the flag stays true.
        setState { copy(virtualCardsState = currentState.virtualCardsState.copy(virtualCardInfoCopied = Effect(true))) }
    }

    private fun onVirtualCardSettingsClicked(cardBalance: CardBalance) {
        // Ignored when no wallet is visible, because the settings screen is given the balance
        // list.
        val balances = currentState.visibleWallet?.wallet?.balances ?: return
        navigate(
            GoToVirtualCardSettings(
                GoToVirtualCardSettingsArgument(
                    virtualCard = cardBalance,
                    balances = balances,
                ),
            ),
        )
    }

    private suspend fun onVirtualCardUnfreezeClicked(balance: CardBalance) {
        showOtpModalForVirtualCardAction(
            balance = balance,
            action = VirtualCardOtpAction.UNFREEZE_VIRTUAL_CARD,
        )
    }

    private fun onVirtualCardOtpTyped(otp: String) {
        // Input longer than codeLength is dropped and the previous code is kept. For example, with
        // codeLength 6 a seventh digit is ignored, while shorter or equal input, including empty,
        // is stored.
        if (otp.length > currentState.virtualCardsState.codeLength) return
        setState { copy(virtualCardsState = currentState.virtualCardsState.copy(otp = otp)) }
    }

    private suspend fun onVirtualCardOtpSubmit() {
        // Without a selected card nothing happens and the modal stays open.
        val selectedVirtualCard = currentState.virtualCardsState.selectedVirtualCard ?: return

        // Any other recorded action returns before the modal is closed.
        when (currentState.virtualCardsState.virtualCardAction) {
            VirtualCardOtpAction.SHOW_VIRTUAL_CARD_DETAILS -> fetchAndShowVirtualCardDetails(selectedVirtualCard)
            VirtualCardOtpAction.UNFREEZE_VIRTUAL_CARD -> unfreezeVirtualCard(selectedVirtualCard)
            else -> return
        }
        // Reached after either action finishes, whether it succeeds or fails. The modal closes,
        // and any error shows through virtualCardState.
        onVirtualCardOtpDismiss()
    }

    private fun onVirtualCardOtpDismiss() {
        setState { copy(virtualCardsState = currentState.virtualCardsState.copy(showOTPModal = false)) }
    }

    private suspend fun unfreezeVirtualCard(balance: CardBalance) {
        setVirtualCardLoading()

        val result = unFreezeVirtualCardUseCase(balance.cardId, currentState.virtualCardsState.otp)
        if (result.isSuccess) {
            // On success the whole wallet reloads through refresh to pick up the card's new
            // status, instead of the card being edited in place.
            refresh()
        }
        result.exceptionOrNull()?.let { virtualCardError(it) }
    }

    private fun resetVirtualCardState() {
        // Works on every card in the visible wallet, not only the selected one.
        val cardBalances = currentState.visibleWallet?.wallet?.cardBalances.orEmpty()

        val newCards =
            cardBalances.map {
                // Only cards currently showing details are rebuilt. The others are kept as the
                // same instances.
                if (it.showCardDetails) {
                    it.copy(
                        showCardDetails = false,
                        cardNumber = "0000 0000 0000",
                        cardName = "",
                        cardExpiration = "00/00",
                        cardCode = "000",
                    )
                } else {
                    it
                }
            }

        // The computed list is discarded if the wallet is not in the success state. Otherwise the
        // typed code is also cleared and the card state returns to None.
        val success = currentState.walletState as? WalletState.Success ?: return
        setState {
            copy(
                walletState = success.copy(wallet = success.wallet.copy(cardBalances = newCards)),
                virtualCardsState = currentState.virtualCardsState.copy(
                    otp = "",
                    virtualCardState = VirtualCardState.None,
                ),
            )
        }
    }

    private fun updateVirtualCard(updatedVirtualCard: CardBalance) {
        // Matches by cardId, so the replacement keeps its position in the sorted card list. If no
        // card matches, the list is unchanged but the code and card state are still reset.
        val currentCards = currentState.visibleWallet?.wallet?.cardBalances ?: return
        val newCards =
            currentCards.map {
                if (it.cardId == updatedVirtualCard.cardId) {
                    updatedVirtualCard
                } else {
                    it
                }
            }

        val success = currentState.walletState as? WalletState.Success ?: return
        setState {
            copy(
                walletState = success.copy(wallet = success.wallet.copy(cardBalances = newCards)),
                virtualCardsState = currentState.virtualCardsState.copy(
                    otp = "",
                    virtualCardState = VirtualCardState.None,
                ),
            )
        }
    }

    private fun setVirtualCardLoading() {
        setState {
            // Only virtualCardState changes. The typed code is kept until the request ends.
            copy(virtualCardsState = currentState.virtualCardsState.copy(virtualCardState = VirtualCardState.Loading))
        }
    }

    private fun virtualCardError(throwable: Throwable) {
        // Clears the typed code on failure, so the user has to enter it again.
        setState {
            copy(
                virtualCardsState = currentState.virtualCardsState.copy(
                    otp = "",
                    virtualCardState = VirtualCardState.Error(throwable),
                ),
            )
        }
    }

    private suspend fun onBalanceClicked(balance: Balance) {
        // Switches the transactions view back to balances before loading that crypto's list.
        setState { copy(transactionsVisibleType = TransactionsVisibleType.BALANCES) }
        getTransactions(selectedCrypto = balance.crypto)
    }

    private fun onVirtualCardsFilterClicked(virtualCardTypeFilter: VirtualCardFilter) {
        // Copied into a new ArrayList so that toggling does not change the list held by the
        // current state.
        val currentFilters = ArrayList(currentState.virtualCardsState.virtualCardsFilters)

        // Finds the selected card's position in the list under the old filters. indexOf gives -1
        // when the card is absent or none is selected, and that is coerced to 0.
        val currentOffset =
            currentState
                .visibleWallet
                ?.wallet
                ?.filteredCardBalances(currentFilters)
                ?.indexOf(currentState.virtualCardsState.selectedVirtualCard)
                ?.coerceAtLeast(0) ?: 0

        // Toggles the filter: an active filter is removed, and an inactive one is added.
        if (currentFilters.contains(virtualCardTypeFilter)) {
            currentFilters.remove(virtualCardTypeFilter)
        } else {
            currentFilters.add(virtualCardTypeFilter)
        }

        // Keeps the same position under the new filters. For example, with the card at index 2 of
        // 4, a filter that leaves 2 cards makes getOrNull(2) null, so no card is selected.
        val filteredItem =
            currentState
                .visibleWallet
                ?.wallet
                ?.filteredCardBalances(currentFilters)
                ?.getOrNull(currentOffset)

        setState {
            copy(
                virtualCardsState = currentState.virtualCardsState.copy(
                    selectedVirtualCard = filteredItem,
                    virtualCardsFilters = currentFilters,
                ),
            )
        }
    }

    private suspend fun onVirtualCardCurrentPage(currentPage: Int) {
        println("Current page selected: $currentPage")
        // Cancels the hide timer because resetVirtualCardState below hides every card's details
        // itself.
        virtualCardShowDetailsJob?.cancel()

        val virtualCardsFilters = currentState.virtualCardsState.virtualCardsFilters
        // The page index points into the filtered card list. An index past its end selects no
        // card.
        setState {
            copy(
                virtualCardsState = currentState.virtualCardsState.copy(
                    selectedVirtualCard =
                        currentState.visibleWallet
                            ?.wallet
                            ?.filteredCardBalances(
                                filterList = virtualCardsFilters,
                            )?.getOrNull(currentPage),
                ),
            )
        }

        // The card just selected has its transaction history loaded, which also switches the
        // transactions view to cards.
        currentState.virtualCardsState.selectedVirtualCard?.let {
            onVirtualCardClicked(it)
        }
        // Runs after the history load, so shown details and the typed code are cleared on every
        // page change.
        resetVirtualCardState()
    }

    companion object {
        /**
         * Milliseconds, as passed to delay in startVirtualCardDetailsTimer.
         */
        const val VIRTUAL_CARD_DETAILS_TIMER_THRESHOLD = 20_000L
        /**
         * Label passed with every text copied to the clipboard from card details.
         */
        const val COPY_TAG = "virtualCardCopyTag"
    }
}
