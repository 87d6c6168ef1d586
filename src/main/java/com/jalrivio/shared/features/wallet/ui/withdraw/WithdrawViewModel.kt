/*
 * Drives a crypto withdrawal in steps. Typed input builds the amount, then fees are fetched,
 * chosen and sent, then beneficiary details are sent, and an optional code step finishes the
 * withdrawal. Each later call reuses the id of the loaded fees, so setFees, setBeneficiaryInfo and
 * finalizeWithdraw do nothing until calculateFees has succeeded. Server calls first put withdraw,
 * or fees, into Loading and then into a result or an Error. The conversion rate is fetched at
 * start and on retry.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw

import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.general.GoToInAppWebView
import com.jalrivio.shared.domain.navigation.pickers.GoToVaspProviderPicker
import com.jalrivio.shared.domain.navigation.pickers.VaspProviderPickerArgument
import com.jalrivio.shared.domain.navigation.scanner.GoToAddressScanner
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.BeneficiaryInfo
import com.jalrivio.shared.domain.wallet.ExtraInfo
import com.jalrivio.shared.domain.wallet.WithdrawFees
import com.jalrivio.shared.domain.wallet.interactors.CryptoConversionUseCase
import com.jalrivio.shared.domain.wallet.interactors.FinalizeWithdrawUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetWalletUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawInitializeUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawSetBeneficiaryInfoUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawSetFeesUseCase
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract.Event
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract.State
import com.jalrivio.shared.viewmodel.CoreViewModel
import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * The withdraw flow: input (address, tag, amount), fees, beneficiary information and, when the
 * server asks for it, a fourth step with the email and two-factor codes.
 */
class WithdrawViewModel(
    balance: Balance,
    private val getWalletUseCase: GetWalletUseCase,
    private val withdrawInitializeUseCase: WithdrawInitializeUseCase,
    private val withdrawSetFeesUseCase: WithdrawSetFeesUseCase,
    private val withdrawSetBeneficiaryInfoUseCase: WithdrawSetBeneficiaryInfoUseCase,
    private val finalizeWithdrawUseCase: FinalizeWithdrawUseCase,
    private val cryptoConversionUseCase: CryptoConversionUseCase,
) : CoreViewModel<Event, State>(
    initialState = State(balance),
    eventsInterceptor = WithdrawEventsInterceptor(),
) {
    override suspend fun handleStartEvent() {
        // Loads the conversion rate between the balance's crypto and the secondary currency as
        // soon as the screen starts.
        requestConversionRate()
    }

    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.OnAddressTyped -> setState { copy(input = input.copy(address = event.address)) }
            is Event.OnTagTyped -> setState { copy(input = input.copy(tag = event.tag)) }
            is Event.OnAmountTyped -> setState { withAmountTyped(event.amount) }
            is Event.OnScannedResultReceived -> setState {
                // A scanned address always replaces the typed one. A scanned amount, when present,
                // is taken as a crypto amount whatever the swap shows.
                val withAddress = copy(input = input.copy(address = event.scanned.address))
                event.scanned.amount?.let { withAddress.withCryptoAmount(it) } ?: withAddress
            }
            is Event.OnBeneficiaryFullNameTyped -> setState { copy(info = info.copy(beneficiaryFullName = event.name)) }
            is Event.OnWithdrawEmailCodeTyped -> setState { copy(withdrawCodeStep = withdrawCodeStep.copy(emailToken = event.code)) }
            is Event.OnWithdrawTwoFactorCodeTyped -> setState { copy(withdrawCodeStep = withdrawCodeStep.copy(twoFactorCode = event.code)) }
            is Event.OnBackClicked -> onBackClicked(event.allowBackNavigation)
            // Retry only reloads the conversion rate, which is the one request made at start.
            Event.OnRetry -> requestConversionRate()
            Event.OnLearnMoreClicked -> navigate(destination = GoToInAppWebView(ERC20_LEARN_MORE_URL))
            // Flips which currency the amount field shows and takes input in; withAmountTyped
            // reads this flag.
            Event.OnAmountSwapValuesClicked -> setState { copy(input = input.copy(amountSwapShowCrypto = !input.amountSwapShowCrypto)) }
            // Opens the picker with the current provider so that it can show the selection.
            Event.OnVaspProviderPickerClicked ->
                navigate(destination = GoToVaspProviderPicker(VaspProviderPickerArgument(currentState.info.walletProvider)))
            is Event.OnVaspProviderPickerSelected -> setState { copy(info = info.copy(walletProvider = event.vaspProvider)) }
            Event.OnReplaceWithAlternativeAmountClicked -> {
                // Only an OfferAlternative breakdown offers a replacement amount; with any other
                // result the click is ignored.
                val alternative = currentState.breakdown.result as? BreakdownResult.OfferAlternative ?: return
                setState { withCryptoAmount(alternative.maxAmount.amount.toPlainString()) }
            }
            Event.OnAddressScannerClicked -> navigate(destination = GoToAddressScanner(currentState.balance.crypto))
            // Uses the full value of the state's balance as the crypto amount.
            Event.OnUseMaxClicked -> setState { withCryptoAmount(balance.value.toPlainString()) }
            Event.OnCalculateFeesClicked -> calculateFees()
            is Event.OnWithdrawFeeSelected -> setState {
                // Until fees are loaded, a selection is dropped and the state is returned
                // unchanged. setState may run this reducer again if the state changes meanwhile,
                // so the reducer only builds a copy.
                val feesState = fees as? WithdrawFeesState.Fees ?: return@setState this
                copy(fees = feesState.copy(selected = event.index))
            }
            Event.OnWithdrawSetFees -> setFees()
            Event.OnWithdrawSetBeneficiaryInfo -> setBeneficiaryInfo()
            Event.OnWithdrawCodeStepSubmit -> finalizeWithdraw()
            is Event.OnCustodialWalletOptionSelected ->
                setState { copy(info = info.copy(withdrawToSelfCustodialWallet = event.custodialWallet)) }
            is Event.OnWithdrawYourselfOptionSelected ->
                setState { copy(info = info.copy(withdrawToYourself = event.withdrawYourself)) }
        }
    }

    private suspend fun requestConversionRate() {
        // A failed lookup leaves the rate unchanged, and OnRetry can request it again.
        cryptoConversionUseCase(currentState.balance.crypto, currentState.input.symbolSecondaryCurrency)
            .onSuccess { conversion -> setState { copy(input = input.copy(conversionRate = conversion.rate)) } }
    }

    /**
     * The back button of a later step returns to the step before it; the first step, or a back
     * that does not allow stepping back, leaves the flow.
     */
    private fun onBackClicked(allowBackNavigation: Boolean) {
        val step = currentState.step
        // Also leaves the flow, at any step, when the back does not allow stepping back.
        if (step == WithdrawStep.INPUT || !allowBackNavigation) {
            navigate(destination = GoToBack)
        } else {
            // Moves to the entry declared just before the current step and clears withdraw, so
            // that a loading or error state of the later step is not shown on the earlier one.
            setState { copy(step = WithdrawStep.entries[step.ordinal - 1], withdraw = WithdrawState.None) }
        }
    }

    /**
     * The typed text is the main value: crypto, or the secondary currency after a swap.
     */
    private fun State.withAmountTyped(amount: String): State = if (input.amountSwapShowCrypto) {
        // While crypto is shown, the text is the crypto amount with the crypto's precision.
        // Otherwise the text is in the secondary currency, and both precisions are passed together
        // with the crypto for the conversion.
        withCryptoAmount(amount)
    } else {
        copy(
            input = input.onFiatAmountTyped(
                amount, balance.crypto.precision, input.symbolSecondaryCurrency.precision, balance.crypto
            )
        )
    }

    private fun State.withCryptoAmount(amount: String): State =
        copy(input = input.onAmountTyped(amount, balance.crypto.precision))

    private suspend fun calculateFees() {
        // The state is read before Loading replaces the fees, so a previous selection survives. If
        // option 2 was chosen on the loaded fees, a recalculation still starts at 2; with no fees
        // loaded it starts at 0.
        val state = currentState
        setState { copy(fees = WithdrawFeesState.Loading) }
        // Sends the crypto, address, tag and crypto amount as they stood when the button was
        // clicked.
        withdrawInitializeUseCase(state.balance.crypto, state.input.address, state.input.tag, state.input.cryptoAmount)
            .onSuccess { fees ->
                val feeBalance = feeCurrencyBalance(fees)
                val lastSelected = (state.fees as? WithdrawFeesState.Fees)?.selected ?: 0
                // The fee currency's balance is passed in with the fees and the kept selection.
                setState { onFeesReceived(fees, feeBalance, lastSelected) }
            }
            .onFailure { throwable -> setState { copy(fees = WithdrawFeesState.Error(throwable)) } }
    }

    /**
     * Fees charged in another crypto are paid from that crypto's balance in the wallet.
     */
    private suspend fun feeCurrencyBalance(fees: WithdrawFees): Amount {
        // Fees in the withdrawn crypto are paid from this screen's balance, without a wallet
        // request.
        if (fees.sameCurrency(currentState.balance.crypto)) return currentState.balance.cryptoAmount
        // A failed wallet request and a wallet without that crypto both lead to a zero amount in
        // the fee currency.
        val feeBalance = getWalletUseCase().getOrNull()?.balances?.firstOrNull { fees.sameCurrency(it.crypto) }
        return feeBalance?.cryptoAmount ?: Amount(BigDecimal.ZERO, fees.feeCurrency.toCurrency())
    }

    private suspend fun setFees() {
        // Needs loaded fees; otherwise the event does nothing.
        val feesState = currentState.fees as? WithdrawFeesState.Fees ?: return
        setState { copy(withdraw = WithdrawState.Loading) }
        // Sends the fees' id and hash with the selected fee option.
        withdrawSetFeesUseCase(feesState.fees.id, feesState.fees.feesHash, feesState.selectedFee)
            .onSuccess { extraInfo: ExtraInfo ->
                setState {
                    // The server's defaults preselect both answers of the beneficiary step before
                    // onInfoState runs.
                    copy(
                        withdraw = WithdrawState.None,
                        info = info.copy(
                            withdrawToYourself = extraInfo.extraInfoDefaults.selfBeneficiary,
                            withdrawToSelfCustodialWallet = extraInfo.extraInfoDefaults.selfCustodial,
                        ),
                    ).onInfoState()
                }
            }
            .onFailure { throwable -> setState { copy(withdraw = WithdrawState.Error(throwable)) } }
    }

    private suspend fun setBeneficiaryInfo() {
        // Needs loaded fees, whose id identifies the withdrawal; the info is read before the
        // Loading update.
        val feesState = currentState.fees as? WithdrawFeesState.Fees ?: return
        val info = currentState.info
        setState { copy(withdraw = WithdrawState.Loading) }
        // A null wallet provider is sent as an empty id.
        withdrawSetBeneficiaryInfoUseCase(
            feesState.fees.id,
            info.withdrawToYourselfVal,
            info.withdrawToSelfCustodialWalletVal,
            info.beneficiaryFullName,
            info.walletProvider?.id.orEmpty(),
        ).onSuccess { beneficiaryInfo: BeneficiaryInfo ->
            setState {
                // In the extra step the email code is always asked for; the two-factor code is
                // asked for only when the server requires extra verification.
                if (beneficiaryInfo.needsStep4) {
                    // The codes are asked for in a fourth step, which is added to the step count.
                    copy(
                        withdraw = WithdrawState.None,
                        step = WithdrawStep.STEP4,
                        numOfSteps = WithdrawStep.entries.size,
                        withdrawCodeStep = WithdrawCodeStep(
                            needEmailCode = true,
                            needTwoFactorCode = beneficiaryInfo.needsExtraStepVerification,
                            email = beneficiaryInfo.email,
                        ),
                    )
                } else {
                    // Without the extra step the withdrawal is finished and the server's message
                    // is shown.
                    copy(withdraw = WithdrawState.Success(beneficiaryInfo.msg))
                }
            }
        }.onFailure { throwable -> setState { copy(withdraw = WithdrawState.Error(throwable)) } }
    }

    private suspend fun finalizeWithdraw() {
        // Sends the codes as typed in the code step, under the same fees id.
        val feesState = currentState.fees as? WithdrawFeesState.Fees ?: return
        val codeStep = currentState.withdrawCodeStep
        setState { copy(withdraw = WithdrawState.Loading) }
        finalizeWithdrawUseCase(feesState.fees.id, codeStep.emailToken, codeStep.twoFactorCode)
            .onSuccess { message -> setState { copy(withdraw = WithdrawState.Success(message)) } }
            .onFailure { throwable -> setState { copy(withdraw = WithdrawState.Error(throwable)) } }
    }

    private companion object {
        /**
         * Opened in the in-app web view by OnLearnMoreClicked.
         */
        const val ERC20_LEARN_MORE_URL = "https://www.wallet.example/erc20"
    }
}
