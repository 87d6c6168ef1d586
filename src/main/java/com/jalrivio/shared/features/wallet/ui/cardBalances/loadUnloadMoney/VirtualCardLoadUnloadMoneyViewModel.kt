/*
 * Runs a multi-step screen that moves funds onto or off a virtual card, with the direction fixed
 * at construction by loadMoney. UI events arrive through handleEvent and go to private handlers,
 * each of which either rewrites the immutable State through setState and copy or navigates.
 * Pressing Next on the first step fetches a conversion rate before advancing. Pressing Next on the
 * final step submits through either the load or the unload use case. Loading and Error share the
 * single loadUnloadState slot, so each replaces the other, and a successful submit navigates to
 * the close destination.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney

import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCryptoPicker
import com.jalrivio.shared.domain.navigation.wallet.GoToCloseLoadUnloadMoneyVirtualCard
import com.jalrivio.shared.domain.payments.Amount
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.CryptoWithFiatBalance
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.interactors.CryptoConversionUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetVirtualCardDetailsUseCase
import com.jalrivio.shared.domain.wallet.interactors.VirtualCardLoadFundsUseCase
import com.jalrivio.shared.domain.wallet.interactors.VirtualCardUnLoadFundsUseCase
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract.State
import com.jalrivio.shared.viewmodel.CoreViewModel

/**
 * The balances list is used twice: it seeds the initial State and it builds the picker's fiat
 * values. screenAction comes from loadMoney, so true gives VirtualCardAction.LoadMoney and false
 * gives UnloadMoney.
 */
class VirtualCardLoadUnloadMoneyViewModel(
    private val virtualCard: CardBalance,
    private val loadMoney: Boolean,
    private val balances: List<Balance>,
    private val getVirtualCardDetailsUseCase: GetVirtualCardDetailsUseCase,
    private val cryptoConversionUseCase: CryptoConversionUseCase,
    private val virtualCardLoadFundsUseCase: VirtualCardLoadFundsUseCase,
    private val virtualCardUnLoadFundsUseCase: VirtualCardUnLoadFundsUseCase,
) : CoreViewModel<VirtualCardLoadUnloadMoneyContract.Event, VirtualCardLoadUnloadMoneyContract.State>(
    initialState = State(
        screenAction = if (loadMoney) VirtualCardAction.LoadMoney else VirtualCardAction.UnloadMoney,
        virtualCard = virtualCard,
        balances = balances
    )
) {

    /**
     * Stores the text exactly as typed, with no parsing or validation, and this same string is
     * later sent as cryptoAmount on submit.
     */
    private fun onAmountTyped(amount: String) {
        setState {
            copy(
                chooseAmountAndCryptoStep = currentState.chooseAmountAndCryptoStep.copy(
                    amountText = amount
                )
            )
        }
    }

    private fun onBackClicked() {
        // On the amount-and-crypto step, Back leaves the screen. On any later step it only moves
        // back one step, for example from 2 to 1, and leaves loadUnloadState as it is.
        if (currentState.currentStep == LoadUnloadChooseAmountAndCryptoStepData.STEP_ID) {
            navigate(destination = GoToBack)
        } else {
            setState { copy(currentStep = currentStep - 1) }
        }
    }

    /**
     * Only the selection changes here; the conversion rate is fetched again only when Next is
     * pressed on the first step.
     */
    private fun onCryptoSelected(crypto: Crypto) {
        setState {
            copy(
                chooseAmountAndCryptoStep = currentState.chooseAmountAndCryptoStep.copy(
                    selectedCrypto = crypto
                )
            )
        }
    }

    /**
     * Swaps whatever loadUnloadState holds, usually Loading, for Error. currentStep is left
     * untouched, so the user stays on the same step.
     */
    private fun onError(error: Throwable) {
        setState {
            copy(
                loadUnloadState = LoadUnloadState.Error(
                    throwable = error
                )
            )
        }
    }

    /**
     * Reads the card id, amount text and crypto symbol from state at call time. The success
     * response is ignored, and only the navigation happens.
     */
    private suspend fun onLoadFundsSubmit() {
        virtualCardLoadFundsUseCase(
            cardId = currentState.virtualCard.cardId,
            cryptoAmount = currentState.chooseAmountAndCryptoStep.amountText,
            cryptoSymbol = currentState.chooseAmountAndCryptoStep.selectedCrypto.symbol
        ).onSuccess { response ->
            navigate(destination = GoToCloseLoadUnloadMoneyVirtualCard)
        }.onFailure(::onError)
    }

    /**
     * Loading is set before branching so both the load and the unload call show it. The branch
     * tests the constructor flag, not anything in state.
     */
    private suspend fun onLoadUnloadSubmit() {
        setLoading()

        if (loadMoney) {
            onLoadFundsSubmit()
        } else {
            onUnloadFundsSubmit()
        }
    }

    /**
     * Overwrites any typed amount with the formatted maximum taken from state.
     */
    private fun onMaxChipClicked() {
        setState {
            copy(
                chooseAmountAndCryptoStep = currentState.chooseAmountAndCryptoStep.copy(
                    amountText = currentState.maxLoadUnloadAmount.toFormattedString()
                )
            )
        }
    }

    /**
     * Overwrites any typed amount with the formatted minimum taken from state.
     */
    private fun onMinChipClicked() {
        setState {
            copy(
                chooseAmountAndCryptoStep = currentState.chooseAmountAndCryptoStep.copy(
                    amountText = currentState.minLoadUnloadAmount.toFormattedString()
                )
            )
        }
    }

    /**
     * If totalSteps were 3, then from step 2 nextStep becomes 3, which equals totalSteps, so the
     * code submits. From step 0 it fetches the rate first, and from step 1 it just advances.
     */
    private suspend fun onNextStepClicked() {
        val nextStep = currentState.currentStep + 1

        if (nextStep == currentState.totalSteps) {
            onLoadUnloadSubmit()
        } else {
            // Assuming that currentStep == 0 means that we are on Choose Crypto and amount step.
            // When the next button is clicked we want to fetch the cryptoUsdExchange rate
            if (currentState.currentStep == LoadUnloadChooseAmountAndCryptoStepData.STEP_ID) {
                setLoading()
                // The rate is fetched for the selected crypto against the step's currency, and the
                // result fills the fee step.
                cryptoConversionUseCase(
                    crypto = currentState.chooseAmountAndCryptoStep.selectedCrypto,
                    currency = currentState.chooseAmountAndCryptoStep.currency
                ).onSuccess { cryptoConversionRate ->
                    setState {
                        // Success moves forward one step, clears Loading back to None, and stores
                        // the rate in calculateFeesStep in a single state update.
                        copy(
                            currentStep = currentStep + 1,
                            loadUnloadState = LoadUnloadState.None,
                            calculateFeesStep = currentState.calculateFeesStep.copy(
                                rate = cryptoConversionRate.rate
                            )
                        )
                    }
                }.onFailure { error ->
                    // On failure Loading is replaced by Error but currentStep stays at 0, so
                    // pressing Next again retries the rate fetch.
                    onError(error)
                }
            } else {
                // Intermediate steps advance without any network call and leave loadUnloadState
                // unchanged.
                setState { copy(currentStep = currentStep + 1) }
            }
        }
    }

    private suspend fun onUnloadFundsSubmit() {
        virtualCardUnLoadFundsUseCase(
            cardId = currentState.virtualCard.cardId,
            cryptoAmount = currentState.chooseAmountAndCryptoStep.amountText,
            cryptoSymbol = currentState.chooseAmountAndCryptoStep.selectedCrypto.symbol
        ).onSuccess { response ->
            navigate(destination = GoToCloseLoadUnloadMoneyVirtualCard)
        }.onFailure(::onError)
    }

    /**
     * The picker opens with the current crypto preselected and Crypto.Jalrivio excluded. Each
     * balance's float valueFiat is converted to a BigDecimal and labeled as USD.
     */
    private fun openCryptoPicker() {
        navigate(
            destination = GoToCryptoPicker(
                argument = CryptoPickerArgument(
                    crypto = currentState.chooseAmountAndCryptoStep.selectedCrypto,
                    excludeCrypto = listOf(Crypto.Jalrivio),
                    cryptoFiatValues = balances.map { balance ->
                        CryptoWithFiatBalance(
                            crypto = balance.crypto,
                            fiatBalanceAmount = Amount(
                                amount = BigDecimal.fromFloat(balance.valueFiat),
                                currency = Currency.USD
                            )
                        )
                    }
                )
            )
        )
    }

    /**
     * Both submit paths and the rate fetch call this, and they rely on a later success or error to
     * replace Loading.
     */
    private fun setLoading() {
        setState { copy(loadUnloadState = LoadUnloadState.Loading) }
    }

    /**
     * Card details are fetched once at start, and a failure is silently ignored, so
     * virtualCardDetails keeps its initial value.
     */
    override suspend fun handleStartEvent() {
        val result = getVirtualCardDetailsUseCase()
        result.onSuccess { details ->
            setState { copy(virtualCardDetails = details) }
        }
    }

    override suspend fun handleEvent(event: VirtualCardLoadUnloadMoneyContract.Event) {
        // Each Event case is routed to its own handler, and only OnAmountTyped and
        // OnCryptoSelected carry a payload.
        when (event) {
            is VirtualCardLoadUnloadMoneyContract.Event.OnAmountTyped -> onAmountTyped(event.amount)
            VirtualCardLoadUnloadMoneyContract.Event.OnBackClicked -> onBackClicked()
            VirtualCardLoadUnloadMoneyContract.Event.OnCryptoSelectClicked -> openCryptoPicker()
            is VirtualCardLoadUnloadMoneyContract.Event.OnCryptoSelected -> onCryptoSelected(event.crypto)
            VirtualCardLoadUnloadMoneyContract.Event.OnMaxChipClicked -> onMaxChipClicked()
            VirtualCardLoadUnloadMoneyContract.Event.OnMinChipClicked -> onMinChipClicked()
            VirtualCardLoadUnloadMoneyContract.Event.OnNextStep -> onNextStepClicked()
        }
    }
}
