/*
 * Converts a deserialized open-trade payload, where amounts, ids and timestamps arrive as strings,
 * into the domain OpenTradeDetails. The caller passes lookup functions that turn raw crypto,
 * payment-method and currency ids into domain objects. Numeric strings become BigDecimal and
 * timestamps go through toBasicInstant. The nested trader object becomes a Trader with country, IP
 * and verification details, and missing optional parts fall back to null or false.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.domain.trader.IPDetails
import com.jalrivio.shared.domain.trader.Trader
import com.jalrivio.shared.domain.trader.VerificationDetails
import com.jalrivio.shared.domain.trader.VerificationDetailsDocument
import com.jalrivio.shared.domain.trades.OpenTradeDetails
import com.jalrivio.shared.domain.trades.TradeType
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import com.jalrivio.shared.network.jalrivio.toBoolean

import com.ionspin.kotlin.bignum.decimal.toBigDecimal

import kotlinx.serialization.Serializable

/**
 * Property names are the snake_case wire keys as they stand, so renaming one changes the expected
 * JSON key; every field except fee_description is non-null with no default, so decoding fails when
 * its key is absent.
 */
@Serializable
data class OpenTradeRaw(
    val id: String,
    val type: String,
    val offer_amount: String,
    val receive_amount: String,
    val fee_description: String?,
    val crypto: CryptoRaw,
    val payment_method: PaymentMethodRaw,
    val rate: String,
    val min_amount: String,
    val max_amount: String,
    val initiated_at: String,
    val description: String,
    val trader: OpenTradeTraderRaw,
) {
    /**
     * The currency is resolved from payment_method.currency, not from a top-level field; the
     * mobile value goes into the code slot of a name-less Country; missing verification flags
     * become false, and the badge is always built with all three flags false.
     */
    fun toOpenTradeDetails(
        resolveCrypto: (String) -> Crypto,
        resolvePaymentMethod: (String) -> PaymentMethod,
        resolveCurrency: (String) -> Currency
    ): OpenTradeDetails =
        OpenTradeDetails(
            id = id,
            type = TradeType.fromString(type),
            offerAmount = offer_amount.toBigDecimal(),
            receiveAmount = receive_amount.toBigDecimal(),
            crypto = resolveCrypto(crypto.id),
            paymentMethod = resolvePaymentMethod(payment_method.id),
            currency = resolveCurrency(payment_method.currency),
            rate = rate.toBigDecimal(),
            minAmount = min_amount.toBigDecimal(),
            maxAmount = max_amount.toBigDecimal(),
            description = description,
            feeDescription = fee_description,
            initiatedAt = initiated_at.toBasicInstant(),
            trader = Trader(
                id = trader.id,
                name = trader.name,
                rating = trader.rating,
                lastSeen = trader.last_seen.toBasicInstant(),
                // "-" and "_" as a name mean that no country is set
                country = trader.country?.let { country ->
                    if (country.name != "-" && country.name != "_") {
                        // A real name such as "Germany" with code "DE" is kept, and the third
                        // argument is left empty.
                        Country(country.name, country.code, "")
                    } else {
                        // A "-" or "_" name yields the same null as an absent country object.
                        null
                    }
                },
                registrationIP = trader.reg_ip?.let { IPDetails(it.country.toCountry(), it.is_vpn) },
                currentIP = trader.current_ip?.let { IPDetails(it.country.toCountry(), it.is_vpn) },
                verificationDetails = trader.verification.let { verification ->
                    VerificationDetails(
                        verification.name,
                        verification.mobile?.let { Country("", it, "") },
                        verification.mobile_verified?.toBoolean() ?: false,
                        verification.identity_verified?.toBoolean() ?: false,
                        verification.document?.let { document ->
                            VerificationDetailsDocument(document.type, document.country?.toCountry())
                        }
                    )
                },
                traderBadge = TraderBadge(false, false, false),
            )
        )
}
