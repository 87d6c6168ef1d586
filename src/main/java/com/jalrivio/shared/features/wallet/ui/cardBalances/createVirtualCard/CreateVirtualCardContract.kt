/*
 * Defines the contract for a three-step virtual card creation screen: an immutable State and the
 * Events the screen sends. State stores each step's input, and its getters derive everything else
 * on each read: which step is visible, whether Next is enabled, amount limits, fees, and the total
 * to pay in fiat and in the selected crypto. The amount flows from typed text, through a
 * percentage top-up fee with a floor and a fixed creation fee, to a fiat total that is divided by
 * the rate for the crypto total.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.VirtualCardDetails
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.VirtualCardType
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.DecimalMode
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import com.ionspin.kotlin.bignum.decimal.toBigDecimal

class CreateVirtualCardContract() {
  data class State(
    val currentStep: Int = VirtualCardTypeStep.STEP_ID,
    val selectVirtualCardTypeStep: VirtualCardTypeStep = VirtualCardTypeStep(),
    val chooseAmountAndCryptoStep: ChooseAmountAndCryptoStep = ChooseAmountAndCryptoStep(),
    val calculateFeesStep: CalculateFeesStep = CalculateFeesStep(),
    val createVirtualCardState: CreateVirtualCardState = CreateVirtualCardState.None,
    val cryptos: List<Crypto> = emptyList(),
    val virtualCardDetails: VirtualCardDetails = VirtualCardDetails(),
    val balances: List<Balance>
  ) : UiState {
    /**
     * Empty or unparseable text counts as 0. The value is a Float, so later fee and total math
     * carries Float precision into the BigDecimal results.
     */
    private val originalTypedAmount get() = chooseAmountAndCryptoStep.amountText.toFloatOrNull() ?: 0f
    /**
     * Null when no balance matches the selected crypto's id.
     */
    private val currentBalance get() = balances.firstOrNull { it.crypto.id == chooseAmountAndCryptoStep.selectedCrypto.id }

    /**
     * With no matching balance the maximum is zero, so amountError reports an error for any
     * positive amount.
     */
    val maxCreateAmount: Amount get() = currentBalance?.fiatAmount ?: Amount(BigDecimal.ZERO, chooseAmountAndCryptoStep.currency)

    val minCreateAmount get() = Amount(selectedTypeMinCreateAmount.toBigDecimal(), chooseAmountAndCryptoStep.currency)
    val cardCreationFeeAmount get() = Amount(selectedTypeCardCreationFee.toBigDecimal(), chooseAmountAndCryptoStep.currency)
    val isSelectVirtualCardTypeStepVisible get() = currentStep == VirtualCardTypeStep.STEP_ID
    val isChooseAmountAndCryptoStepVisible get() = currentStep == ChooseAmountAndCryptoStep.STEP_ID
    val isCalculateFeesStepVisible get() = currentStep == CalculateFeesStep.STEP_ID
    val isButtonActionLoading get() = createVirtualCardState is CreateVirtualCardState.Loading
    val isNextAllowed
      get() = when (currentStep) {
        // On the amount step, Next needs non-empty text that is not zero and is within limits,
        // plus any shown premium KYC fields. The fees step needs accepted terms, and every other
        // step, including type selection, always allows Next.
        ChooseAmountAndCryptoStep.STEP_ID -> chooseAmountAndCryptoStep.amountText.isNotEmpty() && chooseAmountAndCryptoStep.amountText.toSafeBigDecimal() != BigDecimal.ZERO && !amountError() && isPremiumVirtualCardNextStepEnabled
        CalculateFeesStep.STEP_ID -> calculateFeesStep.termsAccepted

        else -> true
      }
    private val isPremiumCardSelected get() = selectVirtualCardTypeStep.selectedType == VirtualCardType.PREMIUM

    /**
     * Passes when the BVN input is hidden or has non-blank text. The document-number check below
     * follows the same rule.
     */
    private val isPremiumCardKycBVNNumberNextEnabled: Boolean
      get() =
        !chooseAmountAndCryptoStep.showBVNInput || !chooseAmountAndCryptoStep.kycBvnNumber.isBlank()

    private val isPremiumCardKycDocumentNumberNextEnabled: Boolean
      get() =
        !chooseAmountAndCryptoStep.showKycDocumentNumberInput || !chooseAmountAndCryptoStep.kycDocumentNumber.isBlank()
    /**
     * Lite cards skip both KYC checks entirely.
     */
    private val isPremiumVirtualCardNextStepEnabled get() = !isPremiumCardSelected || (isPremiumCardKycDocumentNumberNextEnabled && isPremiumCardKycBVNNumberNextEnabled)

    val shouldShowPremiumDocumentInput
      get() =
        selectVirtualCardTypeStep.selectedType == VirtualCardType.PREMIUM && chooseAmountAndCryptoStep.showKycDocumentNumberInput

    val shouldShowPremiumBNVInput
      get() =
        selectVirtualCardTypeStep.selectedType == VirtualCardType.PREMIUM && chooseAmountAndCryptoStep.showBVNInput

    val isPrevVisible get() = currentStep > VirtualCardTypeStep.STEP_ID

    /**
     * Matches the three step ids used by the visibility flags.
     */
    val totalSteps = 3
    fun amountError(): Boolean {
      // Zero or negative amounts are not flagged, so an empty field shows no error; isNextAllowed
      // blocks them separately.
      if (chooseAmountAndCryptoStep.amountText.toSafeBigDecimal() <= BigDecimal.ZERO) return false
      return chooseAmountAndCryptoStep.amountText.toSafeBigDecimal() < minCreateAmount.amount || chooseAmountAndCryptoStep.amountText.toSafeBigDecimal() > maxCreateAmount.amount
    }

    /**
     * Fiat total is the typed amount plus top-up fee plus creation fee.
     */
    private val totalAmountToPay get() = Amount(originalTypedAmount.toBigDecimal() + topUpFeeAmount.amount + cardCreationFeeAmount.amount, chooseAmountAndCryptoStep.currency)
    private val totalAdjustedAmountToPay get() = Amount(originalAdjustedTypedAmount.toBigDecimal() + topUpFeeAmount.amount + cardCreationFeeAmount.amount, chooseAmountAndCryptoStep.currency)
    /**
     * Converts the fiat total to crypto units by dividing by the rate, rounding down with the
     * scale set by the crypto's precision. For example, 50 at a rate of 25000 gives 0.002.
     */
    private val totalAmountToPayInCrypto
      get() = Amount(
        totalAmountToPay.amount.divide(
          calculateFeesStep.rate,
          DecimalMode(10, RoundingMode.FLOOR, chooseAmountAndCryptoStep.selectedCrypto.precision.toLong())
        ),
        chooseAmountAndCryptoStep.selectedCrypto.toCurrency()
      )

    private val totalAdjustedAmountToPayInCrypto
      get() = Amount(
        totalAdjustedAmountToPay.amount.divide(
          calculateFeesStep.rate,
          DecimalMode(10, RoundingMode.FLOOR, chooseAmountAndCryptoStep.selectedCrypto.precision.toLong())
        ),
        chooseAmountAndCryptoStep.selectedCrypto.toCurrency()
      )

    /**
     * Shows the adjusted total only when the unadjusted total would exceed the balance maximum.
     */
    val finalAmountToPay get() = if (shouldAdjustOriginalTypedAmount) totalAdjustedAmountToPay else totalAmountToPay
    val finalTotalAmountToPayInCrypto get() = if (shouldAdjustOriginalTypedAmount) totalAdjustedAmountToPayInCrypto else totalAmountToPayInCrypto
    /**
     * Min amount, creation fee, load fee and minimum load fee all come from the premium or lite
     * details, depending on the selected type.
     */
    private val selectedTypeMinCreateAmount get() = if (isPremiumCardSelected) virtualCardDetails.premium.minCreateAmount else virtualCardDetails.lite.minCreateAmount
    private val selectedTypeCardCreationFee get() = if (isPremiumCardSelected) virtualCardDetails.premium.cardCreationFee else virtualCardDetails.lite.cardCreationFee
    val selectedTypeCardLoadFee get() = if (isPremiumCardSelected) virtualCardDetails.premium.loadFee else virtualCardDetails.lite.loadFee

    private val minLoadFee get() = if (isPremiumCardSelected) virtualCardDetails.premium.minLoadFee else virtualCardDetails.lite.minLoadFee
    val topUpFeeAmount: Amount
      get() {
        // The load fee is a percentage of the typed amount, raised to minLoadFee when lower. With
        // a fee of 1.5, a typed amount of 100 and a minimum of 2, the result is 2.
        val topUpFeeValue = selectedTypeCardLoadFee * originalTypedAmount / 100f
        val topUpFee = if (topUpFeeValue < minLoadFee) minLoadFee else topUpFeeValue
        return Amount(topUpFee.toBigDecimal(), chooseAmountAndCryptoStep.currency)
      }
    val originalTypedAmountAmount get() = Amount(originalTypedAmount.toBigDecimal(), chooseAmountAndCryptoStep.currency)
    /**
     * Example: max 100, typed 100, creation fee 5, top-up fee 1. The total of 106 exceeds 100, so
     * the adjusted typed amount is 94 and the adjusted total is 94 + 1 + 5 = 100. The top-up fee
     * is still based on the original typed amount.
     */
    val shouldAdjustOriginalTypedAmount get() = totalAmountToPay.amount > maxCreateAmount.amount
    val originalAdjustedTypedAmountAmount get() = Amount(originalAdjustedTypedAmount.toBigDecimal(), chooseAmountAndCryptoStep.currency)

    // When the total exceeds the maximum, the fees are taken out of the typed amount
    private val originalAdjustedTypedAmount
      get() = if (shouldAdjustOriginalTypedAmount) (originalTypedAmount.toBigDecimal() - cardCreationFeeAmount.amount - topUpFeeAmount.amount).floatValue() else originalTypedAmount
  }

  /**
   * Events the screen sends to its view model: navigation, step input, amount chips, KYC field
   * typing and the premium KYC prompt actions.
   */
  sealed class Event : UiEvent {
    data object OnBackClicked : Event()
    data object OnCryptoSelectClicked : Event()

    data class OnVirtualCardTypeSelected(val virtualCardType: VirtualCardType) : Event()
    data class OnCryptoSelected(
      val crypto: Crypto
    ) : Event()

    data class OnAmountTyped(val amount: String) : Event()

    data object OnMinChipClicked : Event()
    data object OnMaxChipClicked : Event()
    data class OnBVNNumberTyped(val bvnNumber: String) : Event()
    data class OnDocumentNumberTyped(val documentNumber: String) : Event()

    data object OnTermsToggle : Event()
    data object OnNextStep : Event()
    data object OnNeedPremiumKYCGoToKYC : Event()
    data object OnNeedPremiumKYCWarningDismiss : Event()
  }
}
