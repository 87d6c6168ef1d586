/*
 * Holds the immutable screen state and the user events for a multi-step crypto withdrawal flow.
 * State keeps the balance, typed input, fee request status, withdraw request status, beneficiary
 * info and code entry. From these it derives loading flags, a fee breakdown, amount and symbol
 * strings that swap between crypto and a secondary currency, and whether the current step may
 * advance. onFeesReceived moves the step to FEES and onInfoState moves it to INFO, each returning
 * a new copy. Event subclasses carry each user action to whatever handles them.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.VaspProvider
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.ScannedAddress
import com.jalrivio.shared.domain.wallet.WithdrawFees
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState
import com.ionspin.kotlin.bignum.decimal.BigDecimal

object WithdrawContract {
    /**
     * Shared by the email token and the two-factor code, so each must be exactly six characters
     * before STEP4 can advance.
     */
    private const val CODE_LENGTH = 6

    /**
     * Transitions return copies rather than mutating. breakdown is a stored property set in the
     * initializer, so copy recomputes it for every new state, while the other derived values are
     * getters evaluated on each read.
     */
    data class State(
        val balance: Balance,
        val input: WithdrawInput = WithdrawInput(),
        val fees: WithdrawFeesState = WithdrawFeesState.None,
        val withdraw: WithdrawState = WithdrawState.None,
        val info: WithdrawInfo = WithdrawInfo(),
        val step: WithdrawStep = WithdrawStep.INPUT,
        val numOfSteps: Int = 3,
        val withdrawCodeStep: WithdrawCodeStep = WithdrawCodeStep()
    ) : UiState {

        // region derived
        val isLoading: Boolean
            get() = fees is WithdrawFeesState.Loading ||
                    withdraw is WithdrawState.Loading

        // Without received fees every amount is zero in an empty currency
        val breakdown: Breakdown = when (fees) {
            is WithdrawFeesState.Fees -> Breakdown(
                balance.cryptoAmount,
                if (!fees.fees.sameCurrency(balance.crypto)) {
                    // The extra balance appears only when the fees are not in the balance's crypto
                    // currency. When they are, this slot is null.
                    fees.availableBalance
                } else null,
                fees.gasFeesAmount,
                Amount(input.cryptoAmount.toSafeBigDecimal(), balance.crypto.toCurrency())
            )
            else -> Breakdown(
                Amount(BigDecimal.ZERO, Currency.EMPTY),
                null,
                Amount(BigDecimal.ZERO, Currency.EMPTY),
                Amount(BigDecimal.ZERO, Currency.EMPTY)
            )
        }

        val isErc20LinkVisible: Boolean
            get() = balance.crypto.isErc20

        /**
         * The within-balance and minimum checks both treat an empty amount as valid, so the
         * explicit isNotEmpty checks here are what keep an empty address or amount from passing.
         */
        private val isCalculateFeesEnabled: Boolean
            get() = input.address.isNotEmpty() &&
                    input.cryptoAmount.isNotEmpty() &&
                    isAmountWithinBalance &&
                    isAmountAboveMinWithdrawalLimit


        /**
         * An empty amount counts as within balance, so no error shows before typing. For example,
         * with a balance of 0.5, input "0.6" gives false and "0.5" gives true.
         */
        val isAmountWithinBalance: Boolean
            get() = input.cryptoAmount.isEmpty() ||
                    input.cryptoAmount.isNotEmpty() &&
                    input.cryptoAmount.toSafeBigDecimal() <= balance.cryptoAmount.amount

        /**
         * With a minimum of 0.01, input "0.005" gives false, "0.01" gives true, and "" gives true.
         */
        val isAmountAboveMinWithdrawalLimit: Boolean
            get() = input.cryptoAmount.isEmpty() ||
                    input.cryptoAmount.toSafeBigDecimal() >= balance.minWithdrawalAmount


        /**
         * FEES can advance only after fees have arrived and the breakdown reports success. Once
         * the withdraw state is Success, this turns false.
         */
        private val isWithdrawAvailable: Boolean
            get() = breakdown.result is BreakdownResult.Success &&
                    fees is WithdrawFeesState.Fees &&
                    withdraw !is WithdrawState.Success

        private val isFinalWithdrawAvailable: Boolean
            get() = info.isSubmitEnabled()

        /**
         * The two-factor length is checked only when needTwoFactorCode is set. For example, email
         * "123456" alone passes when it is not needed, and also needs a six-character two-factor
         * code when it is.
         */
        private val isStep4WithdrawAvailable: Boolean
            get() = withdrawCodeStep.emailToken.length == CODE_LENGTH &&
                    (!withdrawCodeStep.needTwoFactorCode || withdrawCodeStep.twoFactorCode.length == CODE_LENGTH)

        /**
         * Each step consults only its own gate, so a step value not listed here yields false.
         */
        val isNextStepAvailable: Boolean
            get() = (step == WithdrawStep.INPUT && isCalculateFeesEnabled) ||
                    (step == WithdrawStep.FEES && isWithdrawAvailable) ||
                    (step == WithdrawStep.INFO && isFinalWithdrawAvailable) ||
                    (step == WithdrawStep.STEP4 && isStep4WithdrawAvailable)

        /**
         * amountSwapShowCrypto decides which side is main. When it is true, the crypto symbol and
         * crypto amount lead; when false, the secondary currency and fiat amount lead. These four
         * getters must flip together so each symbol stays beside its own amount.
         */
        val symbolMainValue: String
            get() = if (input.amountSwapShowCrypto) {
                balance.crypto.symbol
            } else {
                input.symbolSecondaryCurrency.id
            }

        val symbolSecondaryValue: String
            get() = if (input.amountSwapShowCrypto) {
                input.symbolSecondaryCurrency.id
            } else {
                balance.crypto.symbol
            }

        val amountMainValue: String
            get() = if (input.amountSwapShowCrypto) {
                input.cryptoAmount
            } else {
                input.fiatAmount
            }

        val amountSecondaryValue: String
            get() = if (input.amountSwapShowCrypto) {
                input.fiatAmount
            } else {
                input.cryptoAmount
            }
        // endregion

        // region internal staff
        fun onFeesReceived(fees: WithdrawFees, balance: Amount, lastWithdrawFeeSelected: Int = 0): State =
            copy(
                fees = WithdrawFeesState.Fees(fees, balance, lastWithdrawFeeSelected),
                step = WithdrawStep.FEES
            )

        /**
         * Only the step changes; input, fees and info carry over unchanged.
         */
        fun onInfoState(): State =
            copy(step = WithdrawStep.INFO)
        // endregion

    }

    sealed class Event : UiEvent {
        data class OnAddressTyped(
            val address: String
        ) : Event()

        data class OnTagTyped(
            val tag: String
        ) : Event()

        data class OnAmountTyped(
            val amount: String
        ) : Event()

        data class OnScannedResultReceived(
            val scanned: ScannedAddress
        ) : Event()

        data class OnBeneficiaryFullNameTyped(
            val name: String
        ) : Event()

        data class OnWithdrawEmailCodeTyped(
            val code: String
        ) : Event()

        data class OnWithdrawTwoFactorCodeTyped(
            val code: String
        ) : Event()

        /**
         * Carries whether back navigation is allowed, leaving the decision to whoever handles the
         * event.
         */
        data class OnBackClicked(
            val allowBackNavigation: Boolean
        ) : Event()

        data object OnRetry : Event()

        data object OnLearnMoreClicked : Event()

        data object OnAmountSwapValuesClicked : Event()

        data object OnVaspProviderPickerClicked : Event()

        data class OnVaspProviderPickerSelected(
            val vaspProvider: VaspProvider
        ) : Event()

        data object OnReplaceWithAlternativeAmountClicked : Event()

        data object OnAddressScannerClicked : Event()

        data object OnUseMaxClicked : Event()

        data object OnCalculateFeesClicked : Event()

        data class OnWithdrawFeeSelected(
            val index: Int
        ) : Event()

        data object OnWithdrawSetFees : Event()

        data object OnWithdrawSetBeneficiaryInfo : Event()

        data object OnWithdrawCodeStepSubmit : Event()

        /**
         * Carries a plain flag, so the same event type serves both choices of the custodial wallet
         * option.
         */
        data class OnCustodialWalletOptionSelected(
            val custodialWallet: Boolean
        ) : Event()

        data class OnWithdrawYourselfOptionSelected(
            val withdrawYourself: Boolean
        ) : Event()
    }
}
