/*
 * Checks values that Listing derives from its rate, margin and flags: the market rate, the
 * currency of the limits, and how the margin is shown to the owner and to others. The helper
 * builds a Bitcoin sell listing priced in USD with limits from 10 to 500 and varies only rate,
 * margin, ownership and whether the limits are in crypto.
 */
package com.jalrivio.shared.domain.listings

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TraderBadge
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ListingTest {

    private fun listing(rate: String, margin: Float, owner: Boolean = false, limitOnCrypto: Boolean = false) = Listing(
        id = "1", listingType = ListingType.SELL, crypto = Crypto.Bitcoin,
        paymentMethod = PaymentMethod("PayPal", "PayPal"), paymentCurrency = Currency.USD,
        isLimitOnCrypto = limitOnCrypto, minLimit = BigDecimal.parseString("10"),
        maxLimit = BigDecimal.parseString("500"), tradeRate = BigDecimal.parseString(rate),
        tradeRateUpdatedAutomatically = true, tradeMargin = margin, country = Country.EMPTY,
        state = true, description = "", paymentWindow = "30", traderName = "trader",
        isUserOwningListing = owner, traderProfileUrl = "", traderId = "2", traderSeen = Instant.fromEpochSeconds(0),
        traderRating = 5f, tags = emptyList(), traderTradeCount = 3,
        traderBadges = TraderBadge(false, false, false), isHot = false
    )

    @Test
    fun marketRateTakesTheMarginOutAndRoundsDownToTheCurrencyPrecision() {
        // 19.99 / 1.025 = 19.5024…, which rounded down to the two USD decimals is 19.50 and prints
        // as 19.5.
        val rate = listing("19.99", 2.5f).marketRate
        assertEquals("19.5", rate.amount.toStringExpanded())
        assertEquals(Currency.USD, rate.currency)
        // The plain rate keeps the stored value unchanged.
        assertEquals("19.99", listing("19.99", 2.5f).rate.amount.toStringExpanded())
    }

    @Test
    fun limitsAreInTheCryptoOnlyWhenTheListingSaysSo() {
        // Without the flag the limits are in the fiat currency (USD); with it they are in the
        // crypto (BTC).
        assertEquals("USD", listing("1", 0f).limits.min.currency.id)
        assertEquals("BTC", listing("1", 0f, limitOnCrypto = true).limits.max.currency.id)
    }

    @Test
    fun theOwnerSeesAPercentAndOthersARate() {
        // For the owner, a positive margin of 2.5 is expected to give Percent.Below, formatted as
        // 2.5.
        val own = listing("1", 2.5f, owner = true).marginFormat
        assertTrue(own is Percent.Below)
        assertEquals("2.5", (own as Percent).marginFormatted)
        // A zero margin gives Equals.
        assertEquals(Percent.Equals, Percent.fromMargin(0f, true))
        // A negative margin of -3 also gives Below and keeps its sign when formatted.
        assertEquals(Percent.Below(-3f), Percent.fromMargin(-3f, false))
        assertEquals("-3", Percent.fromMargin(-3f, false).marginFormatted)
        // 25 % over the market is paid with 1 / 1.25 of the rate.
        val others = listing("1", 25f).marginFormat as Rate
        // 1 / 1.25 = 0.8.
        assertEquals("0.8", others.rate.amount.toStringExpanded())
    }
}
