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

import amounts.CryptoAmount

import decimals.DecimalParser

import kotlinx.serialization.Serializable

/**
 * feedback and listings may be absent from the response; toTrader treats either as an empty list.
 */
@Serializable
data class TraderProfileRaw(
    val trader: TraderDetailsRaw,
    val feedback: List<TraderFeedbackRaw>?,
    val listings: List<ListingRaw>?,
) : JalriVioResponseRaw() {
    /**
     * Maps the raw profile to a Trader. Every listing is marked with isUserOwningListings, and the
     * profile's trader name takes precedence over each listing's own trader_name. Null feedback or
     * listings become empty lists.
     */
    fun toTrader(
        resolveCrypto: (String) -> Crypto,
        resolvePaymentMethod: (String) -> PaymentMethod,
        resolveCurrency: (String) -> Currency,
        isUserOwningListings: Boolean,
    ) = Trader(
        name = trader.name,
        feedbackScore = trader.feedback.toFloat(),
        lastSeen = toBasicInstant(trader.last_seen),
        idVerName = trader.id_ver_name.takeUnless { it.isNullOrEmpty() },
        registeredAt = toBasicInstant(trader.registered_at),
        emailVerified = fromIntToBoolean(trader.email_ver),
        phoneVerified = fromIntToBoolean(trader.phone_ver),
        identityVerified = fromIntToBoolean(trader.id_ver),
        isBlocked = trader.isBlocked?.let { fromIntToBoolean(it) } ?: false,
        country = when {
            // The country is set only when both name and code are usable. Null, "_" or empty in
            // either one gives null rather than a partial Country.
            trader.country == null || trader.country == "_" || trader.country.isEmpty() -> null
            // The code sits in the same slot as the listing and mobile country codes, so a blank
            // code would yield a Country that cannot be matched.
            trader.country_code == null || trader.country_code == "_" || trader.country_code.isEmpty() -> null
            else -> Country(trader.country, trader.country_code, "")
        },
        totalTrades = trader.total_trades.toInt(),
        totalTradesVolumeBtc = trader.total_trades_volume_btc?.let(DecimalParser::parse),
        totalTradesVolumeLtc = trader.total_trades_volume_ltc?.let(DecimalParser::parse),
        totalTradesVolumeEth = trader.total_trades_volume_eth?.let(DecimalParser::parse),
        totalTradesVolumeBtv = trader.total_trades_volume_btv?.let(DecimalParser::parse),
        totalTradesVolumeBch = trader.total_trades_volume_bch?.let(DecimalParser::parse),
        totalTradesVolume = listOf(
            Volume(
                crypto = resolveCrypto(Crypto.bitcoin.id),
                value = trader.total_trades_volume_btc?.let(DecimalParser::parse) ?: CryptoAmount.ZERO,
                isUnknown = trader.total_trades_volume_btc == null,
            ),
            Volume(
                crypto = resolveCrypto(Crypto.litecoin.id),
                value = trader.total_trades_volume_ltc?.let(DecimalParser::parse) ?: CryptoAmount.ZERO,
                isUnknown = trader.total_trades_volume_ltc == null,
            ),
            Volume(
                crypto = resolveCrypto(Crypto.ethereum.id),
                value = trader.total_trades_volume_eth?.let(DecimalParser::parse) ?: CryptoAmount.ZERO,
                isUnknown = trader.total_trades_volume_eth == null,
            ),
            Volume(
                crypto = resolveCrypto(Crypto.jalrivio.id),
                value = trader.total_trades_volume_btv?.let(DecimalParser::parse) ?: CryptoAmount.ZERO,
                isUnknown = trader.total_trades_volume_btv == null,
            ),
            Volume(
                crypto = resolveCrypto(Crypto.bitcoinCash.id),
                value = trader.total_trades_volume_bch?.let(DecimalParser::parse) ?: CryptoAmount.ZERO,
                isUnknown = trader.total_trades_volume_bch == null,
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
                min = DecimalParser.parse(listing.min),
                max = DecimalParser.parse(listing.max),
                rate = DecimalParser.parse(listing.rate),
                isFixed = false,
                margin = listing.margin?.toFloatOrNull() ?: 0.0f,
                country = when {
                    // Listings carry only a country code, so name and third field stay empty. An
                    // empty value or "-" gives Country.EMPTY, never null, unlike the trader's own
                    // country.
                    listing.country.isNotEmpty() && listing.country != "-" -> Country("", listing.country, "")

                    else -> Country.EMPTY
                },
                isLimited = false,
                description = listing.description.orEmpty(),
                cryptoId = "0",
                traderName = trader.name ?: listing.trader_name.orEmpty(),
                isUserOwnListing = isUserOwningListings,
                traderUrl = listing.trader_url.orEmpty(),
                traderImageUrl = "",
                traderLastSeen = toBasicInstantOrNow(listing.trader_last_seen),
                traderFeedback = listing.trader_feedback?.toFloat() ?: 0.0f,
                tags = listing.tags?.map { it.toTag() }.orEmpty(),
                traderTradeCount = listing.trader_trade_count ?: 0,
                traderBadgeStatus = listing.trader_badges?.let { TraderBadge(it.proTrader == true, it.trustedTrader == true, it.thunderTrader == true) } ?: TraderBadge(false, false, false),
                isHotCrypto = listing.isHot ?: false
            )
        },
        regIp = trader.reg_ip?.let {
            // IP details exist only when reg_ip is present; an absent object leaves regIp null
            // instead of an empty IPDetails.
            IPDetails(
                country = it.country.toCountry(),
                isVpn = it.is_vpn
            )
        },
        currIp = trader.current_ip?.let {
            // Same mapping as regIp, applied to current_ip.
            IPDetails(
                country = it.country.toCountry(),
                isVpn = it.is_vpn
            )
        },
        verificationDetails = trader.verification?.let {
            // Missing mobile_verified or identity_verified flags count as unverified (false). The
            // mobile value fills the code slot of Country, and the document is omitted when
            // absent.
            VerificationDetails(
                name = it.name,
                mobileCountry = it.mobile?.let { Country("", it, "") },
                isMobileNumberVerified = it.mobile_verified?.toBoolean() ?: false,
                isIdVerified = it.identity_verified?.toBoolean() ?: false,
                document = it.document?.let { doc ->
                    VerificationDetailsDocument(
                        type = doc.type,
                        country = doc.country?.toCountry()
                    )
                }
            )
        },
        traderBadgeStatus = trader.trader_badges?.let { TraderBadge(it.proTrader == true, it.trustedTrader == true, it.thunderTrader == true) } ?: TraderBadge(false, false, false),
    )
}
