/*
 * Decodes a sample trader profile JSON into TraderProfileRaw and maps it with toTrader, checking
 * how string fields become typed values. The resolver lambdas build Crypto, PaymentMethod and
 * Currency directly from the strings toTrader passes them, so the asserted ids show exactly which
 * identifiers the mapping hands to each resolver. The checks cover numeric and flag parsing, the
 * placeholder country, the fixed order of volumes, the IP and verification blocks, feedback and
 * the ownership of listings.
 */
package com.jalrivio.shared.features.profile.data

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import kotlinx.serialization.json.Json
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
class TraderProfileMappingTest {

    /**
     * ignoreUnknownKeys lets the sample carry keys the raw classes do not declare, and
     * explicitNulls = false decodes absent nullable fields as null instead of failing.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    // Trader profile: the five volumes come in a fixed order with a missing one marked private,
    // "_" is no country, the verification flags map, and the profile's listings carry its name
    // and ownership.
    @Test
    fun profileResponseMapsToTrader() {
        val raw = json.decodeFromString<TraderProfileRaw>(
            """
            {"trader":{"name":"sample","last_seen":"2024-01-02T03:04:05Z","country":"_",
              "country_code":"GR","feedback":"4.5","email_ver":"1","id_ver_name":"",
              "phone_ver":"0","id_ver":"1","registered_at":"2020-01-02T03:04:05Z",
              "total_trades":"12","total_trades_volume_btc":"0.5","total_trades_volume_ltc":null,
              "total_trades_volume_eth":"2","total_trades_volume_btv":"0",
              "total_trades_volume_bch":"1.25","isBlocked":"1",
              "reg_ip":{"country":{"code":"DE","name":"Germany"},"is_vpn":true},
              "verification":{"name":"Sam","mobile":"GR","mobile_verified":1,"identity_verified":0,
                "document":{"type":"Passport","country":null}}},
             "feedback":[{"volume_rate":"1","rated_at":"2024-01-01T00:00:00Z","rating_stars":"5",
               "message":"ok","imported":"0"}],
             "listings":[{"trade_type":"buy","listing_id":"9","curr_one":"Bitcoin",
               "payment_method":"PayPal","payment_method_curr":"EUR","max":"500","min":"20",
               "margin":"2","rate":"30000","country":"GR","trader_name":"other"}]}
            """,
        )

        // Crypto(it, it, it) uses the passed identifier for every field, so each volume's crypto
        // id equals what toTrader passes for that volume.
        val trader = raw.toTrader(
            resolveCrypto = { Crypto(it, it, it) },
            resolvePaymentMethod = { PaymentMethod(it) },
            resolveCurrency = { Currency(it) },
            isUserOwningListings = true,
        )

        assertEquals("sample", trader.name)
        // feedback arrives as the string "4.5" and is parsed to a float.
        assertEquals(4.5f, trader.rating)
        assertNull(trader.country)
        // An empty id_ver_name maps to no verified name rather than an empty one.
        assertNull(trader.verifiedName)
        // The string flags map "1" to true and "0" to false.
        assertTrue(trader.isEmailVerified)
        assertFalse(trader.isPhoneVerified)
        assertTrue(trader.isBlocked)
        assertEquals(12, trader.totalTrades)
        assertEquals(
            listOf("Bitcoin", "Litecoin", "Ethereum", "JalriVio", "BitcoinCash"),
            trader.volumes.map { it.crypto.id },
        )
        // Only the LTC volume, null in the JSON, is private; the BTV volume of "0" stays public,
        // so a zero amount is not treated as missing.
        assertEquals(listOf(false, true, false, false, false), trader.volumes.map { it.isPrivateField })
        // The last volume is BitcoinCash, taken from total_trades_volume_bch "1.25".
        assertEquals(BigDecimal.parseString("1.25"), trader.volumes.last().amount)
        assertNull(trader.ltcVolume)
        // The registration IP country has no dialing code in the JSON, so the third field is
        // empty; no current IP key is present, so that side is null.
        assertEquals(Country("Germany", "DE", ""), trader.registrationIP!!.country)
        assertNull(trader.currentIP)
        // The verification block uses numbers: mobile_verified 1 maps to true and
        // identity_verified 0 to false.
        assertEquals(true, trader.verificationDetails!!.mobileVerified)
        assertEquals(false, trader.verificationDetails!!.identityVerified)
        assertEquals(5f, trader.feedback.single().rating)

        val listing = trader.listings.single()
        // The listing's own trader_name "other" is replaced with the profile name "sample".
        assertEquals("sample", listing.traderName)
        assertTrue(listing.isUserOwningListing)
        assertEquals(2f, listing.tradeMargin)
    }
}
