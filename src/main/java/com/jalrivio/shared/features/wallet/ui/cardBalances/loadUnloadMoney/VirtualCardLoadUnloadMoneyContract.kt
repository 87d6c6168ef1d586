/*
 * Holds the UI contract for a screen that loads money onto, or unloads money from, a virtual card,
 * in two steps. Events carry user input in. The immutable State turns the typed text, selected
 * crypto, card tier and action into USD limits, fees, totals and button rules. Every derived value
 * is a getter, so it is recomputed from the current fields on each read. Fee and limit settings
 * come from the premium or lite section of virtualCardDetails, chosen by the card's tier.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.VirtualCardDetails
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.DecimalMode
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import com.ionspin.kotlin.bignum.decimal.toBigDecimal

class VirtualCardLoadUnloadMoneyContract {

    /**
     * User intents sent from the screen; the typed amount arrives as raw text and is parsed later
     * by State.
     */
    sealed class Event : UiEvent {
        data class OnAmountTyped(val amount: String) : Event()

        data class OnCryptoSelected(val crypto: Crypto) : Event()

        data object OnBackClicked : Event()

        data object OnCryptoSelectClicked : Event()

        data object OnNextStep : Event()

        data object OnMinChipClicked : Event()

        data object OnMaxChipClicked : Event()
    }

    /**
     * Snapshot of the screen; a new value is built for each change, and the getters below derive
     * everything else from its fields.
     */
    data class State(
        /**
         * Current step index.
         *
         * 0 - Choose crypto or type a custom amount.
         *
         * 1 - Calculate fees step.
         */
        val currentStep: Int = LoadUnloadChooseAmountAndCryptoStepData.STEP_ID,
        val loadUnloadState: LoadUnloadState = LoadUnloadState.None,
        val screenAction: VirtualCardAction = VirtualCardAction.LoadMoney,
        val virtualCard: CardBalance,
        val chooseAmountAndCryptoStep: LoadUnloadChooseAmountAndCryptoStepData = LoadUnloadChooseAmountAndCryptoStepData(),
        val calculateFeesStep: LoadUnloadCalculateFeesStepData = LoadUnloadCalculateFeesStepData(),
        val virtualCardDetails: VirtualCardDetails = VirtualCardDetails(),
        val balances: List<Balance>
    ) : UiState {

        val totalSteps = 2

        /**
         * Uses typedAmount, so text that does not parse as a number becomes a USD amount of zero.
         */
        val currentTypeAmount: Amount
            get() = Amount(
                typedAmount.toBigDecimal(),
                Currency.USD
            )

        val isLoadMoneyAction: Boolean
            get() = screenAction is VirtualCardAction.LoadMoney

        /**
         * Finds the wallet balance whose crypto id matches the selected crypto; null when none
         * matches.
         */
        private val currentBalance: Balance?
            get() = balances.firstOrNull { it.crypto.id == chooseAmountAndCryptoStep.selectedCrypto.id }

        /**
         * Loading is capped by the selected crypto's fiat balance, or zero if there is no matching
         * balance; unloading is capped by the card's own balance.
         */
        val maxLoadUnloadAmount: Amount
            get() = if (isLoadMoneyAction) {
                currentBalance?.fiatAmount ?: Amount(BigDecimal.ZERO, Currency.USD)
            } else {
                Amount(virtualCard.cardBalance.toBigDecimal(), Currency.USD)
            }

        private val minLoadAmount: Amount
            get() = Amount(selectedTypeMinLoadAmount.toBigDecimal(), Currency.USD)

        private val minUnLoadAmount: Amount
            get() = Amount(selectedTypeMinUnLoadAmount.toBigDecimal(), Currency.USD)

        val minLoadUnloadAmount: Amount
            get() = if (isLoadMoneyAction) minLoadAmount else minUnLoadAmount

        private val loadFeeAmount: Amount
            get() = Amount(selectedTypeLoadFee.toBigDecimal(), Currency.USD)

        private val unLoadFeeAmount: Amount
            get() = Amount(selectedTypeUnLoadFee.toBigDecimal(), Currency.USD)

        val loadUnloadFeeAmount: Amount
            get() = if (isLoadMoneyAction) loadFeeAmount else unLoadFeeAmount

        /**
         * Only the load fee has this floor; unloading has no minimum fee.
         */
        private val minLoadFee: Float
            get() = if (isVirtualCardPremium) virtualCardDetails.premium.minLoadFee else virtualCardDetails.lite.minLoadFee

        private val selectedTypeLoadFee: Float
            get() = if (isVirtualCardPremium) virtualCardDetails.premium.loadFee else virtualCardDetails.lite.loadFee

        private val selectedTypeUnLoadFee: Float
            get() = if (isVirtualCardPremium) virtualCardDetails.premium.unLoadFee else virtualCardDetails.lite.unLoadFee

        /**
         * Takes a percentage of the typed amount and raises it to the tier's minimum fee when
         * smaller. With 50 typed, loadFee 2 and minLoadFee 2.5, the fee is 1.0 and becomes 2.5.
         */
        private val calculatedLoadFeeAmount: Amount
            get() {
                val typedAmount = typedAmount
                val calculatedLoadFee = ((typedAmount * selectedTypeLoadFee) / 100)
                val finalLoadFee = if (calculatedLoadFee < minLoadFee) minLoadFee else calculatedLoadFee

                return Amount(
                    finalLoadFee.toBigDecimal(),
                    Currency.USD,
                )
            }

        private val calculatedUnloadFeeAmount: Amount
            get() {
                val typedAmount = typedAmount
                // A plain percentage with no floor: 200 typed at 1.5 gives 3.0.
                val unLoadFee = typedAmount * selectedTypeUnLoadFee / 100

                return Amount(
                    unLoadFee.toBigDecimal(),
                    Currency.USD,
                )
            }

        val calculatedLoadUnloadFeeAmount: Amount
            get() = if (isLoadMoneyAction) calculatedLoadFeeAmount else calculatedUnloadFeeAmount

        private val selectedTypeMinLoadAmount: Float
            get() = if (isVirtualCardPremium) virtualCardDetails.premium.minLoadAmount else virtualCardDetails.lite.minLoadAmount

        private val selectedTypeMinUnLoadAmount: Float
            get() = if (isVirtualCardPremium) virtualCardDetails.premium.minUnloadAmount else virtualCardDetails.lite.minUnloadAmount

        /**
         * Float parse of the raw text; empty or non-numeric text counts as 0.
         */
        private val typedAmount: Float
            get() = chooseAmountAndCryptoStep.amountText.toFloatOrNull() ?: 0f

        /**
         * Define if error label should be shown for typed amount.
         *
         * @return: Boolean
         */
        fun amountError(): Boolean {
            // Parses the text with toSafeBigDecimal rather than typedAmount, so the bound checks
            // run on the decimal value.
            val bigDecAmount = chooseAmountAndCryptoStep.amountText.toSafeBigDecimal()
            val aBigDecAmount = BigDecimal.ZERO

            // Zero, negative and unparseable text never show an error label. The empty, zero and
            // negative cases are blocked separately in isNextAllowed.
            return if (bigDecAmount > aBigDecAmount) {
                // Both bounds are inclusive. With min 10 and max 100, the values 10 and 100 pass,
                // and 9.99 or 100.01 show the error.
                bigDecAmount < minLoadUnloadAmount.amount || bigDecAmount > maxLoadUnloadAmount.amount
            } else {
                false
            }
        }

        /**
         * Typed amount plus the load or unload fee for the current action. For example, 50 plus a
         * 2.5 fee gives 52.5 USD.
         */
        val totalAmountToPay: Amount
            get() = Amount(
                typedAmount.toBigDecimal() + calculatedLoadUnloadFeeAmount.amount,
                Currency.USD,
            )

        /**
         * Converts the USD total into the selected crypto by dividing by the step's rate. The
         * division uses 10 digits of precision, rounds down, and takes its scale from the crypto's
         * precision, so the user is never shown more crypto than the exact quotient.
         */
        val totalAmountToPayInCrypto: Amount
            get() = Amount(
                totalAmountToPay.amount.divide(
                    calculateFeesStep.rate,
                    DecimalMode(
                        10,
                        RoundingMode.FLOOR,
                        chooseAmountAndCryptoStep.selectedCrypto.precision.toLong()
                    )
                ),
                chooseAmountAndCryptoStep.selectedCrypto.toCurrency(),
            )

        /**
         * Defines if error state allow to continue Btn click.
         *
         * @return: Boolean
         */
        val isNextAllowed: Boolean
            get() = when (currentStep) {
                // On the first step, Next needs non-empty text that parses above zero and passes
                // amountError's bounds. Any other step always allows it.
                LoadUnloadChooseAmountAndCryptoStepData.STEP_ID -> chooseAmountAndCryptoStep.amountText.isNotEmpty() && chooseAmountAndCryptoStep.amountText.toSafeBigDecimal() > BigDecimal.ZERO && !amountError()
                else -> true
            }

        /**
         * Back is shown on every step after the first.
         */
        val isPrevVisible: Boolean
            get() = currentStep > LoadUnloadChooseAmountAndCryptoStepData.STEP_ID

        val isChooseAmountAndCryptoStepVisible: Boolean
            get() = currentStep == LoadUnloadChooseAmountAndCryptoStepData.STEP_ID

        val isCalculateFeesStepVisible: Boolean
            get() = currentStep == LoadUnloadCalculateFeesStepData.STEP_ID

        /**
         * Drives every premium-or-lite choice above, including fees, minimum fee and minimum
         * amounts.
         */
        private val isVirtualCardPremium: Boolean
            get() = virtualCard.isCardPremium()

        /**
         * True while a load or unload request is in progress.
         */
        val isButtonActionLoading: Boolean
            get() = loadUnloadState is LoadUnloadState.Loading
    }
}
