/*
 * Turns a decoded trader-profile payload, plus separately fetched feedback and listing records,
 * into the domain Trader. The caller passes lookup functions that map raw crypto, payment-method
 * and currency identifiers to domain objects, and toTrader calls them while building volumes and
 * listings. Text flags become booleans through shared helpers, timestamps become instants, and
 * numeric strings become BigDecimal or Float. Nested raw objects (IP details, verification) are
 * mapped only when present; badges and the blocked flag fall back to false values instead of null.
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
import com.jalrivio.shared.features.listings.data.TraderBadgeRaw
import com.jalrivio.shared.network.jalrivio.fromIntToBoolean
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import com.jalrivio.shared.network.jalrivio.toBasicInstantOrNow
import com.jalrivio.shared.network.jalrivio.toBoolean

import com.ionspin.kotlin.bignum.decimal.BigDecimal


import kotlinx.serialization.Serializable

@Serializable
data class TraderDetailsRaw(
    val name: String,
    val last_seen: String,
    val country: String?,
    val country_code: String?,
    val feedback: String,
    val email_ver: String?,
    val id_ver_name: String?,
    val phone_ver: String?,
    val id_ver: String?,
    val registered_at: String,
    val total_trades: String,
    val total_trades_volume_btc: String?,
    val total_trades_volume_ltc: String?,
    val total_trades_volume_eth: String?,
    val total_trades_volume_btv: String?,
    val total_trades_volume_bch: String?,
    val reg_ip: IPDetailsRaw?,
    val current_ip: IPDetailsRaw?,
    val verification: VerificationDetailsRaw?,
    val trader_badges: TraderBadgeRaw?,
    val isBlocked: String?,

    ) {
    /**
     * Keeps no state and only reads its inputs. resolveCrypto is called five times for the volume
     * list and once per listing, and resolvePaymentMethod and resolveCurrency once per listing, so
     * their cost grows with the listing count. Every listing gets the same isUserOwningListings
     * value. Feedback and listings keep their input order. Parse errors from
     * BigDecimal.parseString or the numeric conversions are not caught and leave toTrader without
     * a result.
     */
    fun toTrader(
        feedbackList: List<TraderFeedbackRaw>,
        listings: List<ListingRaw>,
        resolveCrypto: (String) -> Crypto,
        resolvePaymentMethod: (String) -> PaymentMethod,
        resolveCurrency: (String) -> Currency,
        isUserOwningListings: Boolean,
    ): Trader {
        // feedback.toFloat() and total_trades.toInt() throw on non-numeric text. Country is kept
        // only when both name and code are non-empty and neither is "_"; otherwise it is null.
        // volumes always holds five entries in a fixed order (BTC, LTC, ETH, BTV, BCH). A
        // missing volume becomes zero with its flag set to true, while the separate
        // per-crypto volume fields stay null.
        return Trader(
            name = name,
            rating = feedback.toFloat(),
            lastSeen = last_seen.toBasicInstant(),
            registeredAt = registered_at.toBasicInstant(),
            verifiedName = if (!id_ver_name.isNullOrEmpty()) id_ver_name else null,
            isEmailVerified = email_ver.fromIntToBoolean(),
            isPhoneVerified = phone_ver.fromIntToBoolean(),
            isIdVerified = id_ver.fromIntToBoolean(),
            country = if (!(country.isNullOrEmpty() || country_code.isNullOrEmpty() || country == "_" || country_code == "_"))
                Country(country, country_code, "") else null,
            totalTrades = total_trades.toInt(),
            volumes = listOf(
                Volume(
                    resolveCrypto(Crypto.Bitcoin.id),
                    total_trades_volume_btc?.let(BigDecimal.Companion::parseString) ?: BigDecimal.ZERO,
                    total_trades_volume_btc == null
                ),
                Volume(
                    resolveCrypto(Crypto.Litecoin.id),
                    total_trades_volume_ltc?.let(BigDecimal.Companion::parseString) ?: BigDecimal.ZERO,
                    total_trades_volume_ltc == null
                ),
                Volume(
                    resolveCrypto(Crypto.Ethereum.id),
                    total_trades_volume_eth?.let(BigDecimal.Companion::parseString) ?: BigDecimal.ZERO,
                    total_trades_volume_eth == null
                ),
                Volume(
                    resolveCrypto(Crypto.Jalrivio.id),
                    total_trades_volume_btv?.let(BigDecimal.Companion::parseString) ?: BigDecimal.ZERO,
                    total_trades_volume_btv == null
                ),
                Volume(
                    resolveCrypto(Crypto.BitcoinCash.id),
                    total_trades_volume_bch?.let(BigDecimal.Companion::parseString) ?: BigDecimal.ZERO,
                    total_trades_volume_bch == null
                )
            ),
            btcVolume = total_trades_volume_btc?.let(BigDecimal.Companion::parseString),
            ltcVolume = total_trades_volume_ltc?.let(BigDecimal.Companion::parseString),
            ethVolume = total_trades_volume_eth?.let(BigDecimal.Companion::parseString),
            btvVolume = total_trades_volume_btv?.let(BigDecimal.Companion::parseString),
            bchVolume = total_trades_volume_bch?.let(BigDecimal.Companion::parseString),
            feedback = feedbackList.map { it.toFeedback() },
            listings = listings.map {
                // Fills one domain Listing per raw listing. isLimitOnCrypto,
                // tradeRateUpdatedAutomatically and state are always false, paymentWindow is
                // always "0" and traderId is always empty. A missing payment_method_curr passes ""
                // to resolveCurrency. min, max and rate must parse, but margin falls back to 0f on
                // bad text, so "abc" gives 0f, while a non-numeric trader_feedback throws. A
                // country of "" or "-" gives Country.EMPTY; any other value fills only isoCode.
                // traderName takes the profile's non-null name, so the listing's own trader_name
                // is not used. A badge flag counts only when it is exactly true, so null gives
                // false.
                Listing(
                    id = it.listing_id,
                    listingType = ListingType.fromString(it.trade_type),
                    crypto = resolveCrypto(it.curr_one),
                    paymentMethod = resolvePaymentMethod(it.payment_method),
                    paymentCurrency = resolveCurrency(it.payment_method_curr?:""),
                    isLimitOnCrypto = false,
                    minLimit = it.min.let(BigDecimal.Companion::parseString),
                    maxLimit = it.max.let(BigDecimal.Companion::parseString),
                    tradeRate = it.rate.let(BigDecimal.Companion::parseString),
                    tradeRateUpdatedAutomatically = false,
                    tradeMargin = it.margin?.toFloatOrNull() ?: 0f,
                    country = if (it.country.isNotEmpty() && it.country != "-") Country(
                        name = "",
                        isoCode = it.country,
                        dialingCode = "",
                    ) else Country.EMPTY,
                    state = false,
                    description = it.description ?: "",
                    paymentWindow = "0",
                    traderName = this.name ?: it.trader_name ?: "",
                    isUserOwningListing = isUserOwningListings,
                    traderProfileUrl = it.trader_url ?: "",
                    traderId = "",
                    tags = it.tags?.map { it.toTag() } ?: emptyList(),
                    traderSeen = it.trader_last_seen.toBasicInstantOrNow(),
                    traderRating = it.trader_feedback?.toFloat() ?: 0f,
                    traderTradeCount = it.trader_trade_count ?: 0,
                    traderBadges = it.trader_badges?.let { badges ->
                        TraderBadge(
                            proTrader = badges.proTrader == true,
                            trustedTrader = badges.trustedTrader == true,
                            thunderTrader = badges.thunderTrader == true,
                        )
                    } ?: TraderBadge(false, false, false),
                    isHot = it.isHot ?: false,
                )
            },
            registrationIP = reg_ip?.let { ip ->
                IPDetails(
                    country = ip.country.toCountry(),
                    isVpn = ip.is_vpn,
                )
            },
            currentIP = current_ip?.let { ip ->
                IPDetails(
                    country = ip.country.toCountry(),
                    isVpn = ip.is_vpn,
                )
            },
            verificationDetails = verification?.let { verification ->
                VerificationDetails(
                    name = verification.name,
                    mobileCountry = verification.mobile?.let {
                        // The mobile value goes into the isoCode slot, with the name and dialing
                        // code left empty. This matches how listing countries are built from a
                        // bare code.
                        Country("",it,"")
                    },
                    mobileVerified = verification.mobile_verified?.toBoolean() ?: false,
                    identityVerified = verification.identity_verified?.toBoolean() ?: false,
                    verificationDocument = verification.document?.let { document ->
                        VerificationDetailsDocument(
                            type = document.type,
                            country = document.country?.toCountry(),
                        )
                    }
                )
            },
            traderBadge = trader_badges?.let {
                // Built the same way as the per-listing badges. Each nullable flag is compared to
                // true, so trader_badges with proTrader = true and trustedTrader = null gives
                // TraderBadge(true, false, false). An absent trader_badges gives all false. A null
                // isBlocked likewise becomes false.
                TraderBadge(
                    proTrader = it.proTrader == true,
                    trustedTrader = it.trustedTrader == true,
                    thunderTrader = it.thunderTrader == true,
                )
            }?: TraderBadge(false, false, false),
            isBlocked = isBlocked?.fromIntToBoolean() ?: false,
        )

    }

}
