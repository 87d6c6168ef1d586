/*
 * Checks the string filters used on typed input: integers with an optional leading minus, decimals
 * with one separator, and emails and usernames without whitespace.
 */
package com.jalrivio.shared.domain

import org.junit.Assert.assertEquals
import org.junit.Test

class InputFiltersTest {

    @Test
    fun integerKeepsDigitsAndALeadingMinusOnlyWhenAllowed() {
        assertEquals("12", "1a2 ".filterAsInteger())
        assertEquals("12", "-12".filterAsInteger())
        assertEquals("-12", "-1a2".filterAsInteger(true))
        // Even with minus allowed, a minus in the middle is dropped; only a leading one is kept.
        assertEquals("12", "1-2".filterAsInteger(true))
    }

    @Test
    fun floatKeepsDigitsAndTheFirstDecimalPoint() {
        assertEquals("1.23", "1.2.3".filterAsFloat())
        // A comma counts as the decimal separator and comes out as a point.
        assertEquals("0.5", "0,5".filterAsFloat())
        assertEquals("10", "1x0 ".filterAsFloat())
    }

    @Test
    fun emailAndUsernameDropWhitespace() {
        assertEquals("user@example.com", " user@exa mple.com\n".filterAsEmail())
        assertEquals("traderjoe", "trader joe".filterAsUsername())
    }
}
