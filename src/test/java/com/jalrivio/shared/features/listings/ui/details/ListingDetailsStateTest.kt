package com.jalrivio.shared.features.listings.ui.details

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.features.listings.previews.ListingsPreviews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: loading the Crypto constants in a plain JVM breaks android.os.Build for the
// Robolectric tests that run after it in the same fork.
@RunWith(RobolectricTestRunner::class)
class ListingDetailsStateTest {

    // The preview listing is a BUY listing of Bitcoin for USD at 20558.82, limited to 1-20 USD.
    private val listing = ListingsPreviews.listing("7")

    private fun state() = ListingDetailsContract.State(
        listingId = "7",
        details = ListingDetailsState.Details(listing, InputState.from(listing)),
        startTradeState = StartTradeState.None,
        isTagsLegendVisible = false,
    )

    // Listing details: the typed side is converted at the listing's rate into the other side,
    // the trade starts from the crypto amount, and an amount outside the limits blocks it.
    @Test
    fun typedAmountsConvertAtTheRateAndTheLimitsGateTheTrade() {
        val start = state()
        assertEquals("", start.details.inputState!!.send.typed)
        assertEquals("0.00004864", start.details.inputState!!.receive.typed)
        assertFalse(start.isEditAllowed)

        val typed = start.onSendAmountTyped("20558.82")
        assertEquals("1", typed.details.inputState!!.receive.typed)
        assertTrue(typed.details.inputState!!.send.isAboveLimit)
        assertFalse(typed.isActionEnabled)

        val withinLimits = start.onSendAmountTyped("10")
        assertTrue(withinLimits.isActionEnabled)
        // The rate holds the 4.5 % margin: the BTC is worth 10 / 1.045 at the market rate.
        assertEquals("9.56", withinLimits.details.inputState!!.receive.marketPrice!!.toFormattedString(true))
        assertEquals(
            BigDecimal.parseString("0.0004864"),
            withinLimits.openingTradeAmount,
        )

        val back = withinLimits.onReceiveAmountTyped("0.0005")
        assertEquals("10.27", back.details.inputState!!.send.typed)

        // A failed reload keeps the listing and the typed amounts next to the error.
        val failed = withinLimits.loading().error(IllegalStateException())
        assertTrue(failed.details is ListingDetailsState.Error)
        assertEquals(listing, failed.details.listing)
        assertEquals("10", failed.details.inputState!!.send.typed)
        assertNull(failed.changeStatusSuccessMsg)
    }
}
