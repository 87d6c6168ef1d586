/*
 * Decides whether a requested withdrawal can go ahead once the withdraw fee is covered. It returns
 * success with the requested amount, a smaller alternative amount, or no operation. The result is
 * recomputed on each read from the four constructor amounts.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw

import com.jalrivio.shared.domain.payments.Amount

data class Breakdown(
    val withdrawCryptoBalance: Amount,
    val feeCryptoBalance: Amount?,
    val withdrawFeeAmount: Amount,
    val requestedAmount: Amount
) {
    /**
     * This copy of the withdraw fee is the only fee the checks count.
     */
    private val totalFeesAmount = Amount(withdrawFeeAmount.amount, withdrawFeeAmount.currency)

    val result: BreakdownResult
        get() {
            // Fees are paid from a separate balance when one is given, otherwise from the withdrawn balance.
            return if (feeCryptoBalance != null) {
                if (feeCryptoBalance.amount >= totalFeesAmount.amount) {
                    BreakdownResult.Success(amount = requestedAmount)
                } else {
                    BreakdownResult.NoOperation
                }
            } else {
                // Example with no fee balance: a balance of 10, a request of 7 and a fee of 2
                // leave 3, so the result is success. A request of 9 leaves 1, which falls through
                // to the alternative of 10 - 2 = 8.
                val requestedAmountFeeBalance = withdrawCryptoBalance.amount - requestedAmount.amount
                if (requestedAmountFeeBalance >= totalFeesAmount.amount) {
                    BreakdownResult.Success(amount = requestedAmount)
                } else {
                    // Offer the largest amount that still leaves room for the fees.
                    val alternativeAmount = withdrawCryptoBalance.amount - totalFeesAmount.amount
                    // An alternative of exactly zero is still offered; a fee larger than the whole
                    // balance gives no operation.
                    if (alternativeAmount.compareTo(0) >= 0) {
                        BreakdownResult.OfferAlternative(
                            maxAmount = Amount(alternativeAmount, withdrawCryptoBalance.currency)
                        )
                    } else {
                        BreakdownResult.NoOperation
                    }
                }
            }
        }
}
