/*
 * Holds the price-and-rate step's form input as raw strings and derives parsed numbers and
 * validation flags from them each time they are read. The listing type forces the sign of the
 * margin. isNextAllowed then combines the required fields with the margin, min/max and
 * payment-window checks.
 */
package com.jalrivio.shared.features.listings.ui.create

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.listings.MarginRateSelector
import com.jalrivio.shared.domain.listings.Percent
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import kotlin.math.truncate

data class PriceRateStep(
    val listingType: ListingType = ListingType.BUY,
    val marketRate: BigDecimal = BigDecimal.ZERO,
    val rate: String = "",
    private val margin: String = "",
    val rateInput: String = "",
    val isUpdatePriceAutomatically: Boolean = true,
    val minAmount: String = "",
    val maxAmount: String = "",
    val paymentWindow: String = "20",
    val balanceLimit: BigDecimal = BigDecimal.ZERO,
    val shouldShowMaxAmountLimitWarning: Boolean = false,
    val marginRateSelector: MarginRateSelector = MarginRateSelector.MARGIN,
) {

    companion object {
        const val STEP_ID = 1

        private const val MIN_PAYMENT_WINDOW_MINUTES = 20

        private const val MIN_ALLOWED_MARGIN = -99
    }

    /**
     * SELL strips any minus sign and BUY always adds one, so "5" or "-5" becomes "5" for SELL and
     * "-5" for BUY; an empty margin under BUY becomes "-".
     */
    val marginFormatted: String
        get() {
            return when (listingType) {
                ListingType.SELL -> margin.replace("-", "")
                ListingType.BUY -> "-${margin.replace("-", "")}"
            }
        }

    /**
     * Shows the signed margin in MARGIN mode; any other selector shows the typed rate instead.
     */
    val marginRateValueFormatted: String
        get() = if (marginRateSelector == MarginRateSelector.MARGIN) {
            marginFormatted
        } else {
            rateInput
        }

    val marginMinimum = MIN_ALLOWED_MARGIN

    val minimumPaymentWindow = MIN_PAYMENT_WINDOW_MINUTES

    /**
     * Non-numeric text such as "-" falls back to 0; truncation drops the fraction toward zero, so
     * "-2.7" gives -2, which is what isMarginValid compares against -99.
     */
    val marginDecimal: Float
        get() {
            return truncate(marginFormatted.toFloatOrNull() ?: 0f)
        }

    val marginToMarketPrice: Percent
        get() {
            //By default Sell margin is positive and Buy margin is negative
            return Percent.fromMargin(marginDecimal, listingType == ListingType.SELL)
        }

    val rateDecimal: BigDecimal
        get() = rate.toSafeBigDecimal()

    val rateInputDecimal: BigDecimal
        get() = rateInput.toSafeBigDecimal()

    val minAmountDecimal: BigDecimal
        get() = minAmount.toSafeBigDecimal()

    val maxAmountDecimal: BigDecimal
        get() = maxAmount.toSafeBigDecimal()

    /**
     * Blank or unparseable input yields 0, which then fails the 20-minute minimum check.
     */
    val paymentWindowMinutes: Int
        get() {
            return paymentWindow.toIntOrNull() ?: 0
        }

    /**
     * Warns only when the limit and max are both positive and max exceeds the limit, e.g. limit
     * 100 with max "150".
     */
    val showBalanceLimitWarning: Boolean
        get() = balanceLimit > 0 && maxAmountDecimal > 0.0
                && maxAmount.isNotBlank() && maxAmountDecimal > balanceLimit

    val isMarginValid: Boolean
        get() = marginDecimal >= marginMinimum

    /**
     * An empty max is never compared, so only a filled max smaller than min, e.g. min "50" and max
     * "10", is flagged.
     */
    val isMaxBelowMin: Boolean
        get() = maxAmount.isNotEmpty() && maxAmountDecimal < minAmountDecimal

    val isPaymentWindowBelowLimit: Boolean
        get() = paymentWindowMinutes < MIN_PAYMENT_WINDOW_MINUTES

    val isNextAllowed: Boolean
        get() = rate.isNotBlank() && minAmount.isNotBlank()
                && maxAmount.isNotBlank() && !isMaxBelowMin && !isPaymentWindowBelowLimit
                && isMarginValid

}
