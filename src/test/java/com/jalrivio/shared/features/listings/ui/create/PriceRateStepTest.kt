package com.jalrivio.shared.features.listings.ui.create

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PriceRateStepTest {

    private val valid = PriceRateStep(
        listingType = ListingType.SELL,
        rate = "100",
        margin = "3",
        minAmount = "10",
        maxAmount = "50",
        paymentWindow = "20",
    )

    // Creating a listing: the margin takes its sign from the listing type and sets the price
    // shown; next is allowed only with a rate, both limits in order, a window of at least 20
    // minutes and a margin not below -99.
    @Test
    fun marginSignPriceAndTheRulesThatBlockNext() {
        assertEquals("3", valid.marginFormatted)
        assertEquals("-3", valid.copy(listingType = ListingType.BUY).marginFormatted)
        assertEquals(-3f, valid.copy(listingType = ListingType.BUY, margin = "-3").marginDecimal)
        assertTrue(valid.isNextAllowed)

        fun price(step: PriceRateStep) = CreateListingContract.State(
            mode = Mode.Create,
            chooseCoinStep = ChooseCoinStep(currency = Currency.USD),
            priceRateStep = step,
        ).calculatedCryptoAmount
        assertEquals("103.00", price(valid))
        assertEquals("97.00", price(valid.copy(listingType = ListingType.BUY)))

        assertTrue(valid.copy(maxAmount = "9").isMaxBelowMin)
        assertFalse(valid.copy(maxAmount = "9").isNextAllowed)
        assertFalse(valid.copy(maxAmount = "").isNextAllowed)
        assertFalse(valid.copy(rate = " ").isNextAllowed)
        assertTrue(valid.copy(paymentWindow = "19").isPaymentWindowBelowLimit)
        assertFalse(valid.copy(paymentWindow = "abc").isNextAllowed)
        assertFalse(valid.copy(listingType = ListingType.BUY, margin = "100").isMarginValid)
        assertTrue(valid.copy(listingType = ListingType.BUY, margin = "99").isNextAllowed)
    }

    // The balance warning shows only when a positive limit is set and the maximum exceeds it.
    @Test
    fun balanceWarningOnlyAboveAPositiveLimit() {
        assertTrue(valid.copy(balanceLimit = BigDecimal.fromInt(40)).showBalanceLimitWarning)
        assertFalse(valid.copy(balanceLimit = BigDecimal.fromInt(60)).showBalanceLimitWarning)
        assertFalse(valid.showBalanceLimitWarning)
    }
}
