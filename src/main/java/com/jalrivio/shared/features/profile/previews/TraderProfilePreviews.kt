/*
 * Builds fixed sample data for previewing the trader profile screen without any repository or
 * network call. trader() assembles one Trader covering volumes, feedback, IP and verification
 * details and badges, and profileState() wraps that trader in a TraderProfileContract.State for a
 * chosen tab. Both functions build new objects on every call, and the lastSeen and feedback times
 * are taken from now() at that moment. The values never change otherwise, so previews built from
 * them stay comparable.
 */
package com.jalrivio.shared.features.profile.previews

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.domain.trader.Feedback
import com.jalrivio.shared.domain.trader.IPDetails
import com.jalrivio.shared.domain.trader.Trader
import com.jalrivio.shared.domain.trader.VerificationDetails
import com.jalrivio.shared.domain.trader.VerificationDetailsDocument
import com.jalrivio.shared.domain.trader.Volume
import com.jalrivio.shared.features.profile.ui.trader.ProfileState
import com.jalrivio.shared.features.profile.ui.trader.ProfileTab
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract

/**
 * A stateless internal object, so the sample builders are reachable only inside this module and no
 * instance needs creating. Nothing is cached between calls.
 */
internal object TraderProfilePreviews {

    /**
     * Each call builds a fresh Trader through trader() and places it in ProfileState.Profile, so
     * the preview shows loaded profile content. Only selectedTab comes from the caller. One
     * preview per ProfileTab therefore renders the same trader and differs only in the open tab.
     * The state's traderId is a fixed literal, not taken from the trader's id.
     */
    fun profileState(tab: ProfileTab) = TraderProfileContract.State(
        traderId = "",
        profileState = ProfileState.Profile(trader()),
        selectedTab = tab
    )

    /**
     * Values cover rendering edge cases: zero, empty and very small volumes, one private volume,
     * a feedback with no summary, VPN on both IP details, and every badge flag set.
     */
    fun trader() = Trader(
        id = "",
        name = "sample_trader",
        rating = 3.5f,
        isIdVerified = true,
        lastSeen = now(),
        isBlocked = false,
        totalTrades = 20,
        country = Country(name = "Greece", isoCode = "gr", dialingCode = "30"),
        registrationIP = IPDetails(country = Country(name = "Germany", isoCode = "de", dialingCode = ""), isVpn = true),
        currentIP = IPDetails(country = Country(name = "Germany", isoCode = "de", dialingCode = ""), isVpn = true),
        volumes = listOf(
            Volume(crypto = Crypto.Bitcoin, amount = BigDecimal.ZERO),
            Volume(crypto = Crypto.Litecoin, amount = BigDecimal.fromDouble(2.3, null)),
            Volume(crypto = Crypto.Jalrivio, amount = BigDecimal.fromDouble(0.0014, null), isPrivateField = true),
            Volume(crypto = Crypto.Ethereum, amount = BigDecimal.fromDouble(0.00000017, null)),
            Volume(crypto = Crypto.BitcoinCash, amount = BigDecimal.fromDouble(0.1, null)),
            Volume(crypto = Crypto.Ripple, amount = BigDecimal.fromDouble(0.67, null)),
            Volume(crypto = Crypto.Cardano, amount = BigDecimal.fromDouble(0.9, null)),
            Volume(crypto = Crypto.Chiliz, amount = BigDecimal.ZERO)
        ),
        feedback = listOf(
            Feedback(
                isBigAmount = true,
                time = now(),
                rating = 4f,
                message = "Good trade",
                isImported = false
            ),
            Feedback(
                isBigAmount = false,
                time = now(),
                rating = 3f,
                message = "",
                isImported = true
            )
        ),
        verificationDetails = VerificationDetails(
            null,
            null,
            verificationDocument = VerificationDetailsDocument(
                type = "Driving Licence",
                country = Country(name = "Germany", isoCode = "de", dialingCode = "")
            ),
            mobileVerified = true,
            identityVerified = true
        ),
        traderBadge = TraderBadge(proTrader = true, trustedTrader = true, thunderTrader = true)
    )

}
