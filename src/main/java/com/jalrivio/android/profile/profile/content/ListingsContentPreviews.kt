/*
 * Builds two previews of ListingsContent from a Trader written out in full, wrapped in
 * ProfileState.Profile, with an empty lambda as the second argument. The listings field is an
 * empty list, so the previews show the listings content for a trader with no listings. Volumes
 * cover eight cryptos, with amounts ranging from zero through 1.7e-07 up to two. Only the third
 * volume is built with an extra argument, set to true. Dates come from now(), so the values differ
 * each time the preview is rendered. Of the two feedback entries, the second has empty text.
 */
package com.jalrivio.android.profile.profile.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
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
import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * Each BigDecimal.fromDouble call passes null as its second argument, so no decimal mode is given.
 * The trailing {} stands in for the callback, so any interaction in the preview does nothing. The
 * Trader values are positional up to totalTrades and named after that, so adding or reordering
 * constructor parameters before that point would shift the meaning of the leading string, float
 * and date values.
 */
@Preview
@Composable
fun listingsContentPreview() = ListingsContent(
    ProfileState.Profile(
        Trader(
            "",
            "sampletrader",
            3.5f,
            now(),
            isEmailVerified = true,
            isPhoneVerified = true,
            isBlocked = false,
            country = Country("Greece", "gr", "30"),
            totalTrades = 20,
            volumes = listOf(
                Volume(Crypto.Bitcoin, BigDecimal.TWO),
                Volume(Crypto.Litecoin, BigDecimal.fromDouble(2.3, null)),
                Volume(Crypto.Jalrivio, BigDecimal.fromDouble(0.0014, null), true),
                Volume(Crypto.Ethereum, BigDecimal.fromDouble(1.7e-07, null)),
                Volume(Crypto.BitcoinCash, BigDecimal.fromDouble(0.1, null)),
                Volume(Crypto.Ripple, BigDecimal.fromDouble(0.67, null)),
                Volume(Crypto.Cardano, BigDecimal.fromDouble(0.9, null)),
                Volume(Crypto.Chiliz, BigDecimal.ZERO)
            ),
            feedback = listOf(
                Feedback(true, now(), 4.0f, "Good trade", false),
                Feedback(false, now(), 3.0f, "", true)
            ),
            listings = emptyList(),
            registrationIP = IPDetails(Country("Germany", "de", ""), true),
            currentIP = IPDetails(Country("Germany", "de", ""), true),
            verificationDetails = VerificationDetails(
                null,
                null,
                true,
                true,
                VerificationDetailsDocument("Driving Licence", Country("Germany", "de", ""))
            ),
            traderBadge = TraderBadge(true, true, true)
        )
    ),
    {}
)

/**
 * Uses the same Trader data as listingsContentPreview, so an edit to one sample has to be copied
 * to the other to keep the two matching.
 */
@Preview
@Composable
fun listingsContentPreviewAlt() = ListingsContent(
    ProfileState.Profile(
        Trader(
            "",
            "sampletrader",
            3.5f,
            now(),
            isEmailVerified = true,
            isPhoneVerified = true,
            isBlocked = false,
            country = Country("Greece", "gr", "30"),
            totalTrades = 20,
            volumes = listOf(
                Volume(Crypto.Bitcoin, BigDecimal.TWO),
                Volume(Crypto.Litecoin, BigDecimal.fromDouble(2.3, null)),
                Volume(Crypto.Jalrivio, BigDecimal.fromDouble(0.0014, null), true),
                Volume(Crypto.Ethereum, BigDecimal.fromDouble(1.7e-07, null)),
                Volume(Crypto.BitcoinCash, BigDecimal.fromDouble(0.1, null)),
                Volume(Crypto.Ripple, BigDecimal.fromDouble(0.67, null)),
                Volume(Crypto.Cardano, BigDecimal.fromDouble(0.9, null)),
                Volume(Crypto.Chiliz, BigDecimal.ZERO)
            ),
            feedback = listOf(
                Feedback(true, now(), 4.0f, "Good trade", false),
                Feedback(false, now(), 3.0f, "", true)
            ),
            listings = emptyList(),
            registrationIP = IPDetails(Country("Germany", "de", ""), true),
            currentIP = IPDetails(Country("Germany", "de", ""), true),
            verificationDetails = VerificationDetails(
                null,
                null,
                true,
                true,
                VerificationDetailsDocument("Driving Licence", Country("Germany", "de", ""))
            ),
            traderBadge = TraderBadge(true, true, true)
        )
    ),
    {}
)
