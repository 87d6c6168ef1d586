/*
 * Checks the app's formatting extensions: date and time strings as the screens show them, the
 * share URL and title for a listing, and the main colour picked for coins and payment methods.
 * Robolectric's application context supplies the localized strings.
 */
package com.jalrivio.android.extensions

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.android.design.theme.DefinitionColor
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TraderBadge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class FormattingExtensionsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun datesReadAsTheScreensShowThem() {
        // Input is year-month-day with a time; the date comes out day/month/year, so 2024-03-05
        // becomes 05/03/2024, and the time keeps its seconds.
        assertEquals("05/03/2024", "2024-03-05 14:07:09".toFormattedDate())
        assertEquals("14:07:09", "2024-03-05 14:07:09".toFormattedTime())
        // Input not in the full date-and-time form gives an empty string rather than an exception.
        assertEquals("", "05/03/2024".toFormattedDate())
        assertEquals("", "14:07".toFormattedTime())

        // One now() value feeds all three relative checks.
        val now = now()
        assertEquals("Today", now.toRelativeDateFormat(context))
        assertEquals("Yesterday", (now - 1.days).toRelativeDateFormat(context))
        // now is passed as the reference time, so a moment 30 seconds earlier reads "Now".
        assertEquals("Now", (now - 30.seconds).toRelativeTimeSpanFormat(context, now))
    }

    @Test
    fun aListingIsSharedUnderItsLowerCasedTypeCoinAndMethod() {
        // Most fields only fill the constructor; the expected strings come from the type, coin,
        // method, id and trader name.
        val listing = Listing(
            id = "4711",
            listingType = ListingType.SELL,
            crypto = Crypto.Bitcoin,
            paymentMethod = PaymentMethod(id = "SEPA", name = "SEPA transfer"),
            paymentCurrency = Currency(id = "EUR", name = "Euro", symbol = "EUR"),
            isLimitOnCrypto = false,
            minLimit = BigDecimal.fromInt(10),
            maxLimit = BigDecimal.fromInt(100),
            tradeRate = BigDecimal.fromInt(60000),
            tradeRateUpdatedAutomatically = false,
            tradeMargin = 0f,
            country = Country.GREECE,
            state = true,
            description = "",
            paymentWindow = "30",
            traderName = "satoshi",
            isUserOwningListing = false,
            traderProfileUrl = "",
            traderId = "1",
            traderSeen = now(),
            traderRating = 5f,
            tags = emptyList(),
            traderTradeCount = 3,
            traderBadges = TraderBadge(proTrader = false, trustedTrader = false, thunderTrader = false),
            isHot = false,
        )

        // Type, coin and the method id are lowercased into sell-bitcoin-with-sepa and the listing
        // id 4711 ends the path; the method's display name is not used here.
        assertEquals("https://www.p2p-exchange.example/sell-bitcoin-with-sepa/4711", listing.shareUrl())
        // The title uses the trader name and the method's full name, SEPA transfer, rather than
        // its id.
        assertEquals("satoshi is Sell Bitcoin with SEPA transfer", listing.shareTitle(context))
    }

    @Test
    fun aDefinitionTakesItsCoinsColourUnlessItIsFiat() {
        // Bitcoin's colour is RGB 242, 169, 0, and a non-fiat payment method with id BTC gets the
        // same colour.
        assertEquals(Color(242, 169, 0), Crypto.Bitcoin.mainColor())
        assertEquals(Color(242, 169, 0), PaymentMethod(id = "BTC", symbol = "BTC", isFiat = false).mainColor())
        // isFiat true gives DefinitionColor even for id BTC, and an unknown coin falls back to it
        // too.
        assertEquals(DefinitionColor, PaymentMethod(id = "BTC", symbol = "BTC", isFiat = true).mainColor())
        assertEquals(DefinitionColor, Crypto(id = "Unknown", symbol = "UNK").mainColor())
    }
}
