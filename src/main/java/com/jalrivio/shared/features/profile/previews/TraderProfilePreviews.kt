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
 * Fixed sample data for UI previews; now() is read on each call, so dates shift between renders.
 */
internal object TraderProfilePreviews {

    /**
     * Every tab gets the same sample trader, so previews differ only in the selected tab.
     */
    fun profileState(tab: ProfileTab) = TraderProfileContract.State(
        id = "",
        profileState = ProfileState.Profile(trader()),
        currentTab = tab
    )

    /**
     * Values cover rendering edge cases: zero, empty and very small volumes, one verified volume,
     * a feedback with no summary, VPN on both IP details, and every badge flag set.
     */
    fun trader() = Trader(
        id = "",
        username = "sample_trader",
        rating = 3.5f,
        isVerified = true,
        lastSeen = now(),
        isOnline = true,
        isBlocked = false,
        completedTrades = 20,
        country = Country(name = "Greece", code = "gr", callingCode = "30"),
        ipDetails = IPDetails(country = Country(name = "Germany", code = "de", callingCode = ""), vpn = true),
        loginIpDetails = IPDetails(country = Country(name = "Germany", code = "de", callingCode = ""), vpn = true),
        volumes = listOf(
            Volume(crypto = Crypto.bitcoin, amount = BigDecimal.ZERO),
            Volume(crypto = Crypto.litecoin, amount = BigDecimal.fromDouble(2.3, null)),
            Volume(crypto = Crypto.jalrivio, amount = BigDecimal.fromDouble(0.0014, null), verified = true),
            Volume(crypto = Crypto.ethereum, amount = BigDecimal.fromDouble(0.00000017, null)),
            Volume(crypto = Crypto.bitcoinCash, amount = BigDecimal.fromDouble(0.1, null)),
            Volume(crypto = Crypto.ripple, amount = BigDecimal.fromDouble(0.67, null)),
            Volume(crypto = Crypto.cardano, amount = BigDecimal.fromDouble(0.9, null)),
            Volume(crypto = Crypto.chiliz, amount = BigDecimal.ZERO)
        ),
        feedbacks = listOf(
            Feedback(
                isBuyer = true,
                date = now(),
                stars = 4f,
                tradeSummary = "Good trade",
                askedAFeedbackChange = false
            ),
            Feedback(
                isBuyer = false,
                date = now(),
                stars = 3f,
                tradeSummary = "",
                askedAFeedbackChange = true
            )
        ),
        languages = emptyList(),
        verificationDetails = VerificationDetails(
            null,
            null,
            documents = VerificationDetailsDocument(
                type = "Driving Licence",
                country = Country(name = "Germany", code = "de", callingCode = "")
            ),
            phoneVerified = true,
            emailVerified = true
        ),
        badge = TraderBadge(premium = true, scammer = true, newUser = true)
    )

}
