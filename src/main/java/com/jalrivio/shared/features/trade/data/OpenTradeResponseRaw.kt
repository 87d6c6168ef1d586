/*
 * Deserializes the open-trade response body, holding the trade and its status, and converts it
 * into the domain OpenTrade. The trade type is parsed with TradeType.fromString, and initiated_at
 * and last_seen both go through toBasicInstant. The currency comes from the payment method's own
 * currency field, not from a separate trade field. Registration and current IP entries are mapped
 * the same way, each country via toCountry. The status is converted separately by its own
 * toOpenTradeStatus.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.errors.MalformedResponseException
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.domain.trader.IPDetails
import com.jalrivio.shared.domain.trader.Trader
import com.jalrivio.shared.domain.trader.VerificationDetails
import com.jalrivio.shared.domain.trader.VerificationDetailsDocument
import com.jalrivio.shared.domain.trades.OpenTrade
import com.jalrivio.shared.domain.trades.OpenTradeDetails
import com.jalrivio.shared.domain.trades.TradeType
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import com.jalrivio.shared.network.jalrivio.toBoolean
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so kotlinx.serialization requires both open_trade and status
 * keys in the payload and fails decoding when one is absent. Property names are kept in snake_case
 * because they serve directly as the JSON keys. Decimal fields stay strings until toOpenTrade
 * parses them into BigDecimal, so a value like "0.015" keeps its exact digits.
 */
@Serializable
data class OpenTradeResponseRaw(
    val open_trade: OpenTradeRaw,
    val status: OpenTradeStatusRaw,
) : JalriVioResponseRaw() {
    /**
     * Maps the raw response to the domain model. Ids go through the given resolvers and amounts,
     * rate and limits through BigDecimal.parseString; anything these throw propagates to the caller. A
     * missing trader country yields null, as does one named "-" or "_". Otherwise the raw
     * country's code becomes the iso code and the dialing code is left empty. Missing
     * registration or login IP details or a missing verification document yield null. A missing
     * mobile_verified or identity_verified flag counts as false. The badge is always built with
     * every flag false, whatever the response holds.
     */
    @Throws(MalformedResponseException::class)
    fun toOpenTrade(
        resolveCrypto: (String) -> Crypto,
        resolvePaymentMethod: (String) -> PaymentMethod,
        resolveCurrency: (String) -> Currency,
    ): OpenTrade =
        OpenTrade(
            details =
                OpenTradeDetails(
                    id = open_trade.id,
                    type = TradeType.fromString(open_trade.type),
                    offerAmount = BigDecimal.parseString(open_trade.offer_amount),
                    receiveAmount = BigDecimal.parseString(open_trade.receive_amount),
                    crypto = resolveCrypto(open_trade.crypto.id),
                    paymentMethod = resolvePaymentMethod(open_trade.payment_method.id),
                    currency = resolveCurrency(open_trade.payment_method.currency),
                    rate = BigDecimal.parseString(open_trade.rate),
                    minAmount = BigDecimal.parseString(open_trade.min_amount),
                    maxAmount = BigDecimal.parseString(open_trade.max_amount),
                    description = open_trade.description,
                    feeDescription = open_trade.fee_description,
                    initiatedAt = open_trade.initiated_at.toBasicInstant(),
                    trader =
                        Trader(
                            id = open_trade.trader.id,
                            name = open_trade.trader.name,
                            rating = open_trade.trader.rating,
                            country =
                                open_trade.trader.country
                                    ?.takeIf { it.name != "-" && it.name != "_" }
                                    ?.let { Country(name = it.name, isoCode = it.code, dialingCode = "") },
                            lastSeen = open_trade.trader.last_seen.toBasicInstant(),
                            registrationIP =
                                open_trade.trader.reg_ip?.let { ip ->
                                    IPDetails(
                                        country = ip.country.toCountry(),
                                        isVpn = ip.is_vpn,
                                    )
                                },
                            currentIP =
                                open_trade.trader.current_ip?.let { ip ->
                                    IPDetails(
                                        country = ip.country.toCountry(),
                                        isVpn = ip.is_vpn,
                                    )
                                },
                            verificationDetails =
                                VerificationDetails(
                                    name = open_trade.trader.verification.name,
                                    mobileCountry =
                                        open_trade.trader.verification.mobile?.let {
                                            // Only the mobile value is known here, kept as the
                                            // iso code; name and dialing code are left empty.
                                            Country(
                                                name = "",
                                                isoCode = it,
                                                dialingCode = "",
                                            )
                                        },
                                    mobileVerified =
                                        open_trade.trader.verification.mobile_verified
                                            ?.toBoolean() ?: false,
                                    identityVerified =
                                        open_trade.trader.verification.identity_verified
                                            ?.toBoolean() ?: false,
                                    verificationDocument =
                                        open_trade.trader.verification.document?.let { document ->
                                            VerificationDetailsDocument(
                                                type = document.type,
                                                country = document.country?.toCountry(),
                                            )
                                        },
                                ),
                            traderBadge =
                                TraderBadge(proTrader = false, trustedTrader = false, thunderTrader = false),
                        ),
                ),
            status = status.toOpenTradeStatus(),
        )
}
