/*
 * Checks how Amount formats and rounds, how withPrecision cuts balances, how typed text is parsed
 * leniently, and how addresses are matched per crypto. The helper parses a decimal string and
 * passes the round flag through, so each case differs only in value, currency and rounding.
 */
package com.jalrivio.shared.domain.payments

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AmountTest {

    private fun amount(value: String, currency: Currency, round: Boolean = true) =
        Amount(BigDecimal.parseString(value), currency, round)

    @Test
    fun formatsWithTheCurrencyPrecisionSymbolAndGrouping() {
        val usd = amount("1234.5", Currency.USD)
        // With the defaults there is no zero padding, no grouping and no symbol.
        assertEquals("1234.5", usd.toFormattedString())
        // decimals pads to the two USD places.
        assertEquals("1234.50", usd.toFormattedString(true))
        // With all three flags set, digits are grouped and the symbol follows the number; the
        // fourth argument set to false moves it in front.
        assertEquals("1,234.50 $", usd.toFormattedString(true, true, true))
        assertEquals("$1,234.50", usd.toFormattedString(true, true, true, false))
        // The minus sign stays in front of the grouped digits.
        assertEquals("-1,234.5", amount("-1234.5", Currency.USD).toFormattedString(grouping = true))
        assertEquals("0.00", amount("0", Currency.USD).toFormattedString(decimals = true))
    }

    @Test
    fun roundsToThePrecisionUnlessItIsARate() {
        val btc = Crypto.Bitcoin.toCurrency()
        // Nine decimals are rounded to the eight Bitcoin places: …789 becomes …79.
        assertEquals("0.12345679 BTC", amount("0.123456789", btc).toFormattedString(withSymbol = true))
        // 1.005 rounds up at the half to 1.01.
        assertEquals("1.01", amount("1.005", Currency.USD).toFormattedString())
        // With round set to false, all digits are kept, even beyond the USD precision.
        assertEquals("0.123456789", amount("0.123456789", Currency.USD, round = false).toFormattedString())
    }

    @Test
    fun balancesAreCutDownToTheCryptoPrecision() {
        // withPrecision cuts off instead of rounding: 1.123456789 becomes 1.12345678, not …79.
        val value = BigDecimal.parseString("1.123456789").withPrecision(Crypto.Bitcoin)
        // compareTo is used so that a difference in scale alone does not fail the check.
        assertEquals(0, value.compareTo(BigDecimal.parseString("1.12345678")))
        // Tether keeps six places: 2.9999999 becomes 2.999999, not 3.
        val tether = BigDecimal.parseString("2.9999999").withPrecision(Crypto.Tether)
        assertEquals(0, tether.compareTo(BigDecimal.parseString("2.999999")))
    }

    @Test
    fun typedTextThatIsNoNumberCountsAsZero() {
        assertEquals(0, "12.5".toSafeBigDecimal().compareTo(BigDecimal.parseString("12.5")))
        // Non-numeric text, an empty string and null all become zero instead of throwing.
        assertTrue("abc".toSafeBigDecimal().isZero())
        assertTrue("".toSafeBigDecimal().isZero())
        assertTrue((null as String?).toSafeBigDecimal().isZero())
    }

    @Test
    fun addressesAreMatchedByTheCryptoPatternsAndTokensUseEthereums() {
        // matches is an extension declared in Crypto.Companion, so it is only reachable inside
        // this scope.
        with(Crypto.Companion) {
            assertTrue(Crypto.Bitcoin.matches("1BoatSLRHtKNngkdXEeobR76b53LETtpyT"))
            // Tether accepts the same hex address format as Ethereum.
            assertTrue(Crypto.Tether.matches("0x52908400098527886E0F7030069857D2E4169EE7"))
            // An address in another crypto's format is rejected in both directions.
            assertFalse(Crypto.Ethereum.matches("1BoatSLRHtKNngkdXEeobR76b53LETtpyT"))
            assertFalse(Crypto.Monero.matches("0x52908400098527886E0F7030069857D2E4169EE7"))
        }
    }
}
