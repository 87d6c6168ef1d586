/*
 * Decodes raw listings JSON with kotlinx.serialization and checks how the raw models map to domain
 * listings, offers and pagination. The crypto, payment-method and currency lookups are passed in
 * as lambdas. A second test puts the mapped offers into ListingsCache and checks that toggling one
 * offer returns a new offers value and stores it. It also checks that invalidate empties the
 * cache.
 */
package com.jalrivio.shared.features.listings.data

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.domain.trades.TradeType
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ListingsMappingTest {

    /**
     * Ignores keys the raw classes do not declare. With explicitNulls off, nullable fields missing
     * from the JSON decode as null, so fixtures can leave fields out.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    /**
     * Builds one offer object in the my-listings shape where only the id and the state vary, so
     * two offers can differ only in the casing of state.
     */
    private fun offer(id: String, state: String) = """
        {"trade_type":"selling","listing_id":"$id","state":"$state","curr_one":"Bitcoin",
         "payment_method":"PayPal","payment_method_curr":"EUR","min":"10","max":"250.5",
         "rate":"30100.25","margin":"1.5","country":"GR","tags":null}
    """

    // The listings page response: defaults fill the gaps, "-" is no country, a partial badge
    // object counts its missing flags as false, and tags map with their ids.
    @Test
    fun rawListingsMapToDomainListings() {
        // The fixture has several awkward values. The margin "abc" is not a number, the country
        // "-" means none, and description and isHot are null. The badges object sets only
        // proTrader. Pagination gives 30 listings at 25 per page on page 1, so a second page must
        // exist.
        val raw = json.decodeFromString<ListingsRaw>(
            """
            {"listings":[{"trade_type":"sell","listing_id":"42","curr_one":"Bitcoin",
              "payment_method":"PayPal","payment_method_curr":"EUR","max":"500","min":"20.5",
              "margin":"abc","rate":"30100.25","country":"-","description":null,
              "trader_name":"trader","trader_last_seen":"2024-01-02T03:04:05Z",
              "trader_feedback":"4.5","tags":[{"id":"7","name":"E-code","description":"d","collides":[]}],
              "trader_trade_count":12,"trader_badges":{"proTrader":true},"isHot":null}],
             "popular_listings":null,"popular_country":"GR","popular_currency":null,
             "pagination":{"per_page":25.0,"page":1,"totalListings":30}}
            """,
        )

        // Each resolver just wraps the raw name, so the assertions test only the mapping itself.
        // single() also fails unless exactly one listing was decoded.
        val listing = raw.listings.single().toListing(
            resolveCrypto = { Crypto(it, it, "BTC") },
            resolvePaymentMethod = { PaymentMethod(it, it) },
            resolveCurrency = { Currency(it) },
        )

        assertEquals("42", listing.id)
        assertEquals(ListingType.SELL, listing.listingType)
        assertEquals(BigDecimal.parseString("20.5"), listing.minLimit)
        assertEquals(BigDecimal.parseString("30100.25"), listing.tradeRate)
        // The unparseable margin becomes 0 instead of failing the whole mapping.
        assertEquals(0f, listing.tradeMargin)
        assertEquals(Country.EMPTY, listing.country)
        assertEquals("", listing.description)
        assertEquals(Instant.parse("2024-01-02T03:04:05Z"), listing.traderSeen)
        assertEquals(4.5f, listing.traderRating)
        assertEquals(listOf("7"), listing.tags.map { it.id })
        assertEquals(TraderBadge(proTrader = true, trustedTrader = false, thunderTrader = false), listing.traderBadges)
        assertFalse(listing.isHot)
        // 30 listings need two pages of 25, so page 1 reports a next page.
        assertTrue(raw.pagination!!.toPaginationModel().hasNextPage())
    }

    // My offers: only the exact state "enabled" enables an offer; the cache then toggles one offer
    // by id, keeps the response message, and is emptied on logout.
    @Test
    fun offersMapAndTheCacheTogglesOneOffer() {
        // The second offer's state "Enabled" differs only in case. custodial_warning_visible
        // arrives as the number 1 and must map to true.
        val raw = json.decodeFromString<MyListingsRaw>(
            """{"listings":[${offer("1", "enabled")},${offer("2", "Enabled")}],"custodial_warning_visible":1}""",
        )
        val offers = raw.toOffers(
            resolveCrypto = { Crypto(it) },
            resolvePaymentMethod = { PaymentMethod(it) },
            resolveCurrency = { Currency(it) },
        )
        assertEquals(listOf(true, false), offers.offers.map { it.isEnabled })
        assertEquals(TradeType.SELLING, offers.offers.first().tradeType)
        assertEquals(BigDecimal.parseString("250.5"), offers.offers.first().maxLimit)
        assertTrue(offers.isCustodialWarningVisible)
        // The response has no max-limit adjustment field, so this flag falls back to false.
        assertFalse(offers.maxLimitAdjustedWarning)

        val cache = ListingsCache()
        cache.offers = offers
        // Enables offer "2" only, and the response's msg becomes the success message on the
        // returned offers.
        val changed = cache.changeOfferAvailability("2", true, JalriVioResponseRaw(msg = "Listing enabled"))
        assertEquals(listOf(true, true), changed.offers.map { it.isEnabled })
        assertEquals("Listing enabled", changed.changeStatusSuccessMsg)
        assertEquals(changed, cache.offers)

        // After invalidate the cache still returns an offers value, holding an empty list.
        cache.invalidate()
        assertTrue(cache.offers.offers.isEmpty())
    }
}
