/*
 * Drives a multi-step flow that creates a virtual card from a chosen crypto balance. On start it
 * loads the available cryptos, the card details and the premium KYC input flags into state. Each
 * UI event then edits one step's sub-state through setState, reading the latest values from
 * currentState. onNextStepClicked moves currentStep forward: on the card type step it may first
 * check premium KYC, and on the amount step it first fetches a conversion rate. On the last step
 * it submits the request, and the screen closes through navigation once that succeeds.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard

import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.general.GoToInAppWebView
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCryptoPicker
import com.jalrivio.shared.domain.navigation.wallet.GoToCloseCreateVirtualCard
import com.jalrivio.shared.domain.payments.Amount
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.CryptoWithFiatBalance
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.GetCryptosUseCase
import com.jalrivio.shared.domain.payments.GetNeedPremiumCardInfoUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumKycDocumentTypeUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumNeedBNVInputUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumNeedDocumentInputUseCase
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.VirtualCardType
import com.jalrivio.shared.domain.wallet.interactors.CreateVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.CryptoConversionUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetVirtualCardDetailsUseCase
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract.Event
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract.State
import com.jalrivio.shared.viewmodel.CoreViewModel

/**
 * The balances are used twice: they seed the initial State, and later they supply the fiat values
 * shown in the crypto picker.
 */
class CreateVirtualCardViewModel(
    private val balances: List<Balance>,
    private val getCryptosUseCase: GetCryptosUseCase,
    private val getVirtualCardDetailsUseCase: GetVirtualCardDetailsUseCase,
    private val getVirtualCardPremiumNeedBNVInputUseCase: GetVirtualCardPremiumNeedBNVInputUseCase,
    private val getVirtualCardPremiumNeedDocumentInputUseCase: GetVirtualCardPremiumNeedDocumentInputUseCase,
    private val getVirtualCardPremiumKycDocumentTypeUseCase: GetVirtualCardPremiumKycDocumentTypeUseCase,
    private val createVirtualCardDetailsUseCase: CreateVirtualCardUseCase,
    private val cryptoConversionUseCase: CryptoConversionUseCase,
    private val getNeedPremiumCardInfoUseCase: GetNeedPremiumCardInfoUseCase,
) : CoreViewModel<Event, State>(State(balances = balances)) {

    /**
     * The three loads run one after another. A failure in either of the first two is ignored and
     * leaves that part of state as it was initialised, and the premium input flags are still
     * fetched afterwards.
     */
    override suspend fun handleStartEvent() {
        getCryptosUseCase()
            .onSuccess { cryptos -> setState { copy(cryptos = cryptos) } }
        getVirtualCardDetailsUseCase()
            .onSuccess { details -> setState { copy(virtualCardDetails = details) } }
        fetchPremiumVirtualCardDocumentInput()
    }

    override suspend fun handleEvent(event: Event) = when (event) {
        Event.OnNextStep -> onNextStepClicked()
        Event.OnBackClicked -> onBackClicked()
        is Event.OnAmountTyped -> onAmountTyped(event.amount)
        Event.OnCryptoSelectClicked -> openCryptoPicker()
        is Event.OnCryptoSelected -> onCryptoSelected(event.crypto)
        is Event.OnVirtualCardTypeSelected -> onVirtualCardTypeSelected(event.virtualCardType)
        Event.OnMinChipClicked -> onMinChipClicked()
        Event.OnMaxChipClicked -> onMaxChipClicked()
        Event.OnTermsToggle -> onTermsToggle()
        is Event.OnDocumentNumberTyped -> onDocumentNumberTyped(event.documentNumber)
        is Event.OnBVNNumberTyped -> onBvnNumberTyped(event.bvnNumber)
        Event.OnNeedPremiumKYCWarningDismiss -> onNeedPremiumKYCWarningDismiss()
        Event.OnNeedPremiumKYCGoToKYC -> onNeedPremiumKYCGoToKYC()
    }

    private fun onTermsToggle() = setState {
        copy(calculateFeesStep = currentState.calculateFeesStep.copy(termsAccepted = !currentState.calculateFeesStep.termsAccepted))
    }

    private fun onVirtualCardTypeSelected(virtualCardType: VirtualCardType) = setState {
        copy(selectVirtualCardTypeStep = currentState.selectVirtualCardTypeStep.copy(selectedType = virtualCardType))
    }

    private fun onAmountTyped(amount: String) = setState {
        copy(chooseAmountAndCryptoStep = currentState.chooseAmountAndCryptoStep.copy(amountText = amount))
    }

    private fun onBvnNumberTyped(bvnNumber: String) = setState {
        copy(chooseAmountAndCryptoStep = currentState.chooseAmountAndCryptoStep.copy(kycBvnNumber = bvnNumber))
    }

    private fun onDocumentNumberTyped(documentNumber: String) = setState {
        copy(chooseAmountAndCryptoStep = currentState.chooseAmountAndCryptoStep.copy(kycDocumentNumber = documentNumber))
    }

    /**
     * Because the last-step check runs first, currentStep never reaches totalSteps here. For
     * example, with totalSteps 3 and currentStep 2, 2 + 1 == 3, so the card is created instead of
     * the step advancing.
     */
    private suspend fun onNextStepClicked() {
        // The last step submits the card request instead of advancing
        if (currentState.currentStep + 1 == currentState.totalSteps) {
            createVirtualCard()
            return
        }
        when (currentState.currentStep) {
            // Only a premium selection triggers the KYC lookup; any other card type moves straight
            // to the next step.
            VirtualCardTypeStep.STEP_ID -> if (currentState.selectVirtualCardTypeStep.selectedType == VirtualCardType.PREMIUM) {
                val needsPremiumCardInfo = getNeedPremiumCardInfoUseCase()
                val needsPremiumCardKYC = needsPremiumCardInfo.needsPremiumCardKYC
                // A premium card stays on this step while KYC has to be redone or is pending
                if (needsPremiumCardKYC == PremiumVirtualCardNeedKYCTypes.REDO_KYC.type || needsPremiumCardKYC == PremiumVirtualCardNeedKYCTypes.PENDING.type) {
                    // The link and the mapped KYC type are stored, and currentStep stays
                    // unchanged. The warning stays up until onNeedPremiumKYCWarningDismiss or
                    // onNeedPremiumKYCGoToKYC resets it to NO_ACTION.
                    setState {
                        copy(selectVirtualCardTypeStep = currentState.selectVirtualCardTypeStep.copy(
                            needPremiumKYClink = needsPremiumCardInfo.needsPremiumCardKYCLink,
                            needPremiumKYC = PremiumVirtualCardNeedKYCTypes.fromType(needsPremiumCardInfo.needsPremiumCardKYC),
                        ))
                    }
                } else {
                    // Any KYC value other than redo or pending lets the premium card continue.
                    setState { copy(currentStep = currentStep + 1) }
                }
            } else {
                setState { copy(currentStep = currentStep + 1) }
            }
            // Loading is set before the conversion call, and both the success and failure paths
            // reset createVirtualCardState to None, so the loading state never sticks. On failure
            // the user stays on the amount step and no error is stored.
            ChooseAmountAndCryptoStep.STEP_ID -> {
                setLoading()
                // The returned rate is copied into the fees step in the same setState that
                // advances the step, so the fees step always opens with the rate already set.
                cryptoConversionUseCase(
                    crypto = currentState.chooseAmountAndCryptoStep.selectedCrypto,
                    currency = currentState.chooseAmountAndCryptoStep.currency
                ).onSuccess {
                    setState {
                        copy(
                            currentStep = currentStep + 1,
                            calculateFeesStep = currentState.calculateFeesStep.copy(rate = it.rate),
                            createVirtualCardState = CreateVirtualCardState.None,
                        )
                    }
                }.onFailure { setState { copy(createVirtualCardState = CreateVirtualCardState.None) } }
            }
            else -> setState { copy(currentStep = currentStep + 1) }
        }
    }

    private suspend fun createVirtualCard() {
        setLoading()
        // The terms are sent as accepted, which the last step requires. On failure the error goes
        // into state and the user stays on the last step. On success the screen closes without
        // clearing loading.
        createVirtualCardDetailsUseCase(
            cardType = currentState.selectVirtualCardTypeStep.selectedType.type,
            fromCrypto = currentState.chooseAmountAndCryptoStep.selectedCrypto.symbol,
            amountInUSD = currentState.originalAdjustedTypedAmountAmount.amount.toString(),
            termsAccepted = "1",
            bvnNumber = getBvnNumberOrNull(),
            kYCDocumentNumber = getDocumentNumberOrNull(),
        ).onSuccess { navigate(GoToCloseCreateVirtualCard) }
            .onFailure { setState { copy(createVirtualCardState = CreateVirtualCardState.Error(it)) } }
    }

    /**
     * The three lookups run in sequence, and their results are applied in a single setState. The
     * amount step therefore never sees one flag updated while the others are still stale.
     */
    private suspend fun fetchPremiumVirtualCardDocumentInput() {
        val showKYCDocumentNumberInput =
            getVirtualCardPremiumNeedDocumentInputUseCase()
        val showBVNInput = getVirtualCardPremiumNeedBNVInputUseCase()
        val documentType = getVirtualCardPremiumKycDocumentTypeUseCase()

        setState {
            copy(
                chooseAmountAndCryptoStep = currentState.chooseAmountAndCryptoStep.copy(
                    showKycDocumentNumberInput = showKYCDocumentNumberInput,
                    showBVNInput = showBVNInput,
                    kycDocumentType = documentType
                )
            )
        }
    }

    /**
     * Only REDO_KYC opens the web view with the stored link; PENDING just closes the warning. The
     * dismiss call runs in both cases and resets the warning to NO_ACTION.
     */
    private fun onNeedPremiumKYCGoToKYC() {
        if (currentState.selectVirtualCardTypeStep.needPremiumKYC == PremiumVirtualCardNeedKYCTypes.REDO_KYC) {
            navigate(GoToInAppWebView(url = currentState.selectVirtualCardTypeStep.needPremiumKYClink))
        }
        onNeedPremiumKYCWarningDismiss()
    }

    private fun onNeedPremiumKYCWarningDismiss() = setState {
        copy(selectVirtualCardTypeStep = currentState.selectVirtualCardTypeStep.copy(needPremiumKYC = PremiumVirtualCardNeedKYCTypes.NO_ACTION))
    }

    /**
     * The max amount is written as formatted text into amountText, so it goes through the same
     * field as a typed amount.
     */
    private fun onMaxChipClicked() = setState {
        copy(chooseAmountAndCryptoStep = currentState.chooseAmountAndCryptoStep.copy(amountText = currentState.maxCreateAmount.toFormattedString()))
    }

    /**
     * The same applies to the min amount: it is set as text, not as a separate numeric value.
     */
    private fun onMinChipClicked() = setState {
        copy(chooseAmountAndCryptoStep = currentState.chooseAmountAndCryptoStep.copy(amountText = currentState.minCreateAmount.toFormattedString()))
    }

    private fun onCryptoSelected(crypto: Crypto) = setState {
        copy(chooseAmountAndCryptoStep = currentState.chooseAmountAndCryptoStep.copy(selectedCrypto = crypto))
    }

    /**
     * The picker opens with the current selection highlighted and Crypto.Jalrivio left out. Its
     * fiat values come from the constructor's balances list, not from the cryptos loaded into
     * state.
     */
    private fun openCryptoPicker() {
        val cryptoPickerArguments = CryptoPickerArgument(
            crypto = currentState.chooseAmountAndCryptoStep.selectedCrypto,
            excludeCrypto = listOf(Crypto.Jalrivio),
            cryptoFiatValues = balances.map {
                CryptoWithFiatBalance(
                    crypto = it.crypto,
                    fiatBalanceAmount = Amount(
                        amount = BigDecimal.fromFloat(it.valueFiat),
                        currency = Currency.USD,
                    )
                )
            }
        )
        navigate(GoToCryptoPicker(cryptoPickerArguments))
    }

    /**
     * On the first step, back leaves the screen. On any other step it only goes back one step, for
     * example from currentStep 2 to 1, and keeps the values already entered.
     */
    private fun onBackClicked() {
        if (currentState.currentStep == VirtualCardTypeStep.STEP_ID) {
            navigate(GoToBack)
            return
        }
        setState { copy(currentStep = currentStep - 1) }
    }

    /**
     * Loading is shared by the conversion step and the card creation request, and both use the
     * same createVirtualCardState field.
     */
    private fun setLoading() = setState {
        copy(createVirtualCardState = CreateVirtualCardState.Loading)
    }

    /**
     * The BVN is sent only while its input is shown. Otherwise the request gets null, even if text
     * was typed earlier.
     */
    private fun getBvnNumberOrNull(): String? = if (currentState.chooseAmountAndCryptoStep.showBVNInput)
        currentState.chooseAmountAndCryptoStep.kycBvnNumber
    else null

    /**
     * The document number follows the same rule: it is sent only when showKycDocumentNumberInput
     * is true and is null otherwise.
     */
    private fun getDocumentNumberOrNull(): String? =
        if (currentState.chooseAmountAndCryptoStep.showKycDocumentNumberInput)
            currentState.chooseAmountAndCryptoStep.kycDocumentNumber
        else null
}
