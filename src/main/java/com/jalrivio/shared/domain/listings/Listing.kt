/*
 * Holds one trade listing's stored fields and derives display values from them through getters
 * that rebuild their result on every access. limits turns the raw bounds into Amounts in the
 * crypto or payment currency. marginFormat shows the margin differently to the listing's owner and
 * to other users. marketRate takes the margin out of tradeRate, while rate keeps tradeRate as
 * stored.
 */
package com.jalrivio.shared.domain.listings

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.payments.TraderBadge
import kotlinx.datetime.Instant
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.DecimalMode
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import com.ionspin.kotlin.bignum.decimal.toBigDecimal

data class Listing(
    val id: String,
    val listingType: ListingType,
    val crypto: Crypto,
    val paymentMethod: PaymentMethod,
    val paymentCurrency: Currency,
    val isLimitOnCrypto: Boolean,
    val minLimit: BigDecimal,
    val maxLimit: BigDecimal,
    val tradeRate: BigDecimal,
    val tradeRateUpdatedAutomatically: Boolean,
    val tradeMargin: Float,
    val country: Country,
    val state: Boolean,
    val description: String,
    val paymentWindow: String,
    val traderName: String,
    val isUserOwningListing: Boolean,
    val traderProfileUrl: String,
    val traderId: String,
    val traderSeen: Instant,
    val traderRating: Float,
    val tags: List<Tag>,
    val traderTradeCount: Int,
    val traderBadges: TraderBadge,
    val isHot: Boolean
) {
    /**
     * Both bounds share one unit: the crypto as a currency when isLimitOnCrypto is true, otherwise
     * paymentCurrency.
     */
    val limits: Limits
        get() = Limits(
            min = Amount(minLimit, if (isLimitOnCrypto) crypto.toCurrency() else paymentCurrency),
            max = Amount(maxLimit, if (isLimitOnCrypto) crypto.toCurrency() else paymentCurrency)
        )

    /**
     * The owner gets a Percent from the margin and whether the listing is BUY; anyone else gets a
     * Rate built from type, margin, crypto and paymentCurrency.
     */
    val marginFormat: MarginFormat
        get() = when (isUserOwningListing) {
            true -> Percent.fromMargin(
                tradeMargin,
                listingType == ListingType.BUY
            )
            else -> Rate.fromMargin(
                listingType,
                tradeMargin,
                crypto,
                paymentCurrency
            )
        }

    val marketRate: Amount
        get() {
            // tradeRate holds tradeMargin (a percentage: 2.5 gives factor 1.025, -3 gives 0.97); dividing takes it out.
            val factor = (tradeMargin / 100 + 1).toBigDecimal()
            // Division keeps up to 30 digits and rounds down to paymentCurrency.precision
            // decimals, e.g. tradeRate 102.5 with tradeMargin 2.5 gives about 100.
            val result = tradeRate.divide(
                factor,
                DecimalMode(30L, RoundingMode.FLOOR, paymentCurrency.precision.toLong())
            )
            return Amount(result, paymentCurrency, false)
        }

    /**
     * Raw tradeRate, unlike marketRate, which takes tradeMargin out of it.
     */
    val rate: Amount
        get() = Amount(tradeRate, paymentCurrency, false)

    fun isCountryDetailsFilled(): Boolean {
        // A name of "-" counts as not filled, the same as a blank one.
        return country.name.isNotBlank() && country.name != "-"
    }
}
