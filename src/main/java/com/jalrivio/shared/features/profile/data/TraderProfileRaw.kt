/*
 * Models a trader profile response (trader details plus optional feedback and listing lists) and
 * converts it into a domain Trader. TraderProfileRaw is deserialized first, then toTrader is
 * called with three resolver functions. Those resolvers turn raw string ids into Crypto,
 * PaymentMethod and Currency objects, so the conversion itself does no lookups. Missing flags,
 * counts and optional sections are replaced with fixed defaults rather than failing the
 * conversion.
 */
package com.jalrivio.shared.features.profile.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.domain.trader.IPDetails
import com.jalrivio.shared.domain.trader.Trader
import com.jalrivio.shared.domain.trader.VerificationDetails
import com.jalrivio.shared.domain.trader.VerificationDetailsDocument
import com.jalrivio.shared.domain.trader.Volume
import com.jalrivio.shared.features.listings.data.ListingRaw
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.fromIntToBoolean
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import com.jalrivio.shared.network.jalrivio.toBasicInstantOrNow
import com.jalrivio.shared.network.jalrivio.toBoolean

import com.ionspin.kotlin.bignum.decimal.BigDecimal


import kotlinx.serialization.Serializable

/**
 * Raw serialized shape of the profile response; feedback and listings may be absent, and toTrader
 * treats null as an empty list via orEmpty.
 */
@Serializable
data class TraderProfileRaw(
    val trader: TraderDetailsRaw,
    val feedback: List<TraderFeedbackRaw>?,
    val listings: List<ListingRaw>?,
) : JalriVioResponseRaw() {
    /**
     * Builds the Trader in one expression. The same isUserOwningListings value is applied to every
     * listing. Each of the five volume fields is parsed twice: once into the nullable per-coin
     * field and once into a Volume entry. A missing value gives a null field and a Volume of zero
     * flagged private; for example, total_trades_volume_ltc = null yields ltcVolume = null and
     * Volume(Litecoin, 0, isPrivateField = true). resolveCrypto is called five times for the
     * volumes, plus once per listing. Empty or null id_ver_name becomes null, and a null isBlocked
     * becomes false.
     */
    fun toTrader(
        resolveCrypto: (String) -> Crypto,
        resolvePaymentMethod: (String) -> PaymentMethod,
        resolveCurrency: (String) -> Currency,
        isUserOwningListings: Boolean,
    ) = Trader(
        name = trader.name,
        rating = trader.feedback.toFloat(),
        lastSeen = trader.last_seen.toBasicInstant(),
        verifiedName = trader.id_ver_name.takeUnless { it.isNullOrEmpty() },
        registeredAt = trader.registered_at.toBasicInstant(),
        isEmailVerified = trader.email_ver.fromIntToBoolean(),
        isPhoneVerified = trader.phone_ver.fromIntToBoolean(),
        isIdVerified = trader.id_ver.fromIntToBoolean(),
        isBlocked = trader.isBlocked?.let { it.fromIntToBoolean() } ?: false,
        country = when {
            // The trader's country is dropped when the name is null, empty or the placeholder "_".
            trader.country == null || trader.country == "_" || trader.country.isEmpty() -> null
            // It is also dropped when the code is missing, so a Country is built only when both
            // name and code are real. For example, country "Peru" with country_code "_" gives
            // null.
            trader.country_code == null || trader.country_code == "_" || trader.country_code.isEmpty() -> null
            else -> Country(trader.country, trader.country_code, "")
        },
        totalTrades = trader.total_trades.toInt(),
        btcVolume = trader.total_trades_volume_btc?.let(BigDecimal.Companion::parseString),
        ltcVolume = trader.total_trades_volume_ltc?.let(BigDecimal.Companion::parseString),
        ethVolume = trader.total_trades_volume_eth?.let(BigDecimal.Companion::parseString),
        btvVolume = trader.total_trades_volume_btv?.let(BigDecimal.Companion::parseString),
        bchVolume = trader.total_trades_volume_bch?.let(BigDecimal.Companion::parseString),
        volumes = listOf(
            Volume(
                crypto = resolveCrypto(Crypto.Bitcoin.id),
                amount = trader.total_trades_volume_btc?.let(BigDecimal.Companion::parseString) ?: BigDecimal.ZERO,
                isPrivateField = trader.total_trades_volume_btc == null,
            ),
            Volume(
                crypto = resolveCrypto(Crypto.Litecoin.id),
                amount = trader.total_trades_volume_ltc?.let(BigDecimal.Companion::parseString) ?: BigDecimal.ZERO,
                isPrivateField = trader.total_trades_volume_ltc == null,
            ),
            Volume(
                crypto = resolveCrypto(Crypto.Ethereum.id),
                amount = trader.total_trades_volume_eth?.let(BigDecimal.Companion::parseString) ?: BigDecimal.ZERO,
                isPrivateField = trader.total_trades_volume_eth == null,
            ),
            Volume(
                crypto = resolveCrypto(Crypto.Jalrivio.id),
                amount = trader.total_trades_volume_btv?.let(BigDecimal.Companion::parseString) ?: BigDecimal.ZERO,
                isPrivateField = trader.total_trades_volume_btv == null,
            ),
            Volume(
                crypto = resolveCrypto(Crypto.BitcoinCash.id),
                amount = trader.total_trades_volume_bch?.let(BigDecimal.Companion::parseString) ?: BigDecimal.ZERO,
                isPrivateField = trader.total_trades_volume_bch == null,
            ),
        ),
        feedback = feedback.orEmpty().map(TraderFeedbackRaw::toFeedback),
        listings = listings.orEmpty().map { listing ->
            Listing(
                listing.listing_id,
                ListingType.fromString(listing.trade_type),
                resolveCrypto(listing.curr_one),
                resolvePaymentMethod(listing.payment_method),
                resolveCurrency(listing.payment_method_curr.orEmpty()),
                false,
                minLimit = BigDecimal.parseString(listing.min),
                maxLimit = BigDecimal.parseString(listing.max),
                tradeRate = BigDecimal.parseString(listing.rate),
                tradeRateUpdatedAutomatically = false,
                tradeMargin = listing.margin?.toFloatOrNull() ?: 0.0f,
                country = when {
                    // Listings carry only a code, placed in Country's second slot; here the
                    // placeholder checked is "-" rather than "_", and an empty or "-" value gives
                    // Country.EMPTY. Other listing fields use fixed values: state false,
                    // paymentWindow "0" and an empty traderId. traderName prefers the profile's
                    // name over the listing's own.
                    listing.country.isNotEmpty() && listing.country != "-" -> Country("", listing.country, "")

                    else -> Country.EMPTY
                },
                state = false,
                description = listing.description.orEmpty(),
                paymentWindow = "0",
                traderName = trader.name ?: listing.trader_name.orEmpty(),
                isUserOwningListing = isUserOwningListings,
                traderProfileUrl = listing.trader_url.orEmpty(),
                traderId = "",
                traderSeen = listing.trader_last_seen.toBasicInstantOrNow(),
                traderRating = listing.trader_feedback?.toFloat() ?: 0.0f,
                tags = listing.tags?.map { it.toTag() }.orEmpty(),
                traderTradeCount = listing.trader_trade_count ?: 0,
                traderBadges = listing.trader_badges?.let { TraderBadge(it.proTrader == true, it.trustedTrader == true, it.thunderTrader == true) } ?: TraderBadge(false, false, false),
                isHot = listing.isHot ?: false
            )
        },
        registrationIP = trader.reg_ip?.let {
            // A registration IP entry exists only when reg_ip is present; its country goes through
            // toCountry, and is_vpn is copied as is.
            IPDetails(
                country = it.country.toCountry(),
                isVpn = it.is_vpn
            )
        },
        currentIP = trader.current_ip?.let {
            // Built the same way as the registration IP, from current_ip; a missing current_ip
            // leaves currentIP null.
            IPDetails(
                country = it.country.toCountry(),
                isVpn = it.is_vpn
            )
        },
        verificationDetails = trader.verification?.let {
            // Verification details exist only when the response includes them. The mobile value
            // becomes a Country holding just the second field. mobile_verified and
            // identity_verified default to false when absent. A document entry is created only if
            // present, and its country may still be null.
            VerificationDetails(
                name = it.name,
                mobileCountry = it.mobile?.let { Country("", it, "") },
                mobileVerified = it.mobile_verified?.toBoolean() ?: false,
                identityVerified = it.identity_verified?.toBoolean() ?: false,
                verificationDocument = it.document?.let { doc ->
                    VerificationDetailsDocument(
                        type = doc.type,
                        country = doc.country?.toCountry()
                    )
                }
            )
        },
        traderBadge = trader.trader_badges?.let { TraderBadge(it.proTrader == true, it.trustedTrader == true, it.thunderTrader == true) } ?: TraderBadge(false, false, false),
    )
}
