/*
 * Holds the two sides of a trade entry for a listing, the amount sent and the amount received, and
 * keeps them in step at the listing's rate. from builds the first state: BUY or SELL decides which
 * side is crypto, isLimitOnCrypto puts the limits on one side, and both sides are prefilled from
 * the minimum limit. onSendTyped and onReceiveTyped convert an edit on one side into the other,
 * and onUpdate swaps in fresh rates and recomputes the side without limits. from, onUpdate and
 * both typing handlers end in calculateMarketPrice, and all conversions go through Amount.convert.
 */
package com.jalrivio.shared.features.listings.ui.details

import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.DecimalMode
import com.ionspin.kotlin.bignum.decimal.RoundingMode

data class InputState(
    val send: TradeItem,
    val receive: TradeItem,
    val rate: Amount,
    val marketRate: Amount
) {

    // Sets the market price of the side without limits, converted into the currency of the limited side.
    private fun calculateMarketPrice(): InputState {
        // send is checked first, so if both sides had limits only receive would get a market
        // price. For states built by from, exactly one side has limits.
        return when {
            send.limits != null ->
                this.copy(receive = receive.copy(marketPrice = receive.asAmount.convert(marketRate, send.limits.min.currency)))
            receive.limits != null ->
                this.copy(send = send.copy(marketPrice = send.asAmount.convert(marketRate, receive.limits.min.currency)))
            else -> this
        }
    }

    /**
     * True when either side's typed amount lies outside its own limits. A side without limits
     * counts only as far as TradeItem's own checks allow.
     */
    internal val errorExists: Boolean
        get() = send.isAboveLimit || send.isBelowLimit || receive.isAboveLimit || receive.isBelowLimit

    /**
     * Takes the typed value of whichever side is Crypto, checking send first. If neither side is
     * Crypto, the result is zero.
     */
    internal val openingTradeAmount: BigDecimal
        get() = when {
            send.currency is Crypto -> send.typed.toSafeBigDecimal()
            receive.currency is Crypto -> receive.typed.toSafeBigDecimal()
            else -> BigDecimal.ZERO
        }

    /**
     * The unit label uses send's symbol when the rate is not quoted in send's currency, otherwise
     * receive's. This way the "1" is always the side the rate is not priced in.
     */
    val rateFormatted: String
        get() = "1 ${if (send.currency.id != rate.currency.id) send.paymentCurrency.symbol else receive.paymentCurrency.symbol} = ${rate.toFormattedString(true)}"

    /**
     * The user's raw string is kept as typed on receive, while send gets the converted, formatted
     * amount. A market price is then refreshed for the side without limits.
     */
    internal fun onReceiveTyped(stringAmount: String): InputState {
        val amount = Amount(stringAmount.toSafeBigDecimal(), receive.paymentCurrency)
        val sendAmount = amount.convert(rate, send.paymentCurrency)
        return this.copy(
            send = send.copy(typed = sendAmount.toFormattedString()),
            receive = receive.copy(typed = stringAmount)
        ).calculateMarketPrice()
    }

    /**
     * This mirrors onReceiveTyped: send keeps the raw string and receive is recomputed from it at
     * the current rate.
     */
    internal fun onSendTyped(stringAmount: String): InputState {
        val amount = Amount(stringAmount.toSafeBigDecimal(), send.paymentCurrency)
        val recAmount = amount.convert(rate, receive.paymentCurrency)
        return this.copy(
            send = send.copy(typed = stringAmount),
            receive = receive.copy(typed = recAmount.toFormattedString())
        ).calculateMarketPrice()
    }

    /**
     * The rates are replaced before converting, so the recomputed side uses the new rate. The
     * limited side's typed value is left untouched and drives the other side.
     */
    internal fun onUpdate(listing: Listing): InputState {
        var newState = this.copy(
            rate = listing.rate,
            marketRate = listing.marketRate,
        )

        newState =
            when {
                newState.send.limits != null -> {
                    newState.copy(
                        receive = newState.receive.copy(
                            typed = newState.send.asAmount.convert(
                                newState.rate,
                                newState.receive.paymentCurrency
                            ).toFormattedString()
                        )
                    )
                }
                newState.receive.limits != null ->
                    newState.copy(
                        send = newState.send.copy(
                            typed = newState.receive.asAmount.convert(
                                newState.rate,
                                newState.send.paymentCurrency
                            ).toFormattedString()
                        )
                    )
                else -> newState
            }

        return newState.calculateMarketPrice()
    }

    companion object {
        fun from(listing: Listing): InputState {
            // For BUY the user sends the payment currency and receives crypto. For SELL the user
            // sends crypto and receives the payment currency.
            var newState = when (listing.listingType) {
                ListingType.BUY -> {
                    InputState(
                        TradeItem(
                            typed = if (!listing.isLimitOnCrypto) {
                                // The minimum is prefilled only when the user owns the listing.
                                // Otherwise the field starts empty.
                                listing.limits.min.takeIf { listing.isUserOwningListing }?.toFormattedString() ?: ""
                            } else "",
                            currency = listing.paymentCurrency,
                            limits = if (!listing.isLimitOnCrypto) listing.limits else null,
                            marketPrice = null
                        ),
                        TradeItem(
                            typed = "",
                            currency = listing.crypto,
                            limits = if (listing.isLimitOnCrypto) listing.limits else null,
                            marketPrice = null
                        ),
                        listing.rate,
                        listing.marketRate
                    )
                }
                ListingType.SELL -> {
                    InputState(
                        TradeItem(
                            typed = "",
                            currency = listing.crypto,
                            limits = if (listing.isLimitOnCrypto) listing.limits else null,
                            marketPrice = null
                        ),
                        TradeItem(
                            typed = "",
                            currency = listing.paymentCurrency,
                            limits = if (!listing.isLimitOnCrypto) listing.limits else null,
                            marketPrice = null
                        ),
                        listing.rate,
                        listing.marketRate
                    )
                }
            }

            newState =
                when {
                    // The limited side is prefilled with its minimum only for the listing's owner,
                    // but the other side always gets that minimum converted. Example: a minimum of
                    // 100 in the payment currency at a rate of 25000 gives 0.004 crypto on the
                    // other side.
                    newState.send.limits != null -> {
                        val sendLimit = newState.send.limits.min.takeIf { listing.isUserOwningListing }

                        val recLimit = newState.send.limits.min.convert(newState.rate, newState.receive.paymentCurrency)

                        newState.copy(
                            send = sendLimit?.let { newState.send.copy(typed = it.toFormattedString()) } ?: newState.send,
                            receive = newState.receive.copy(typed = recLimit.toFormattedString())
                        )
                    }
                    newState.receive.limits != null -> {
                        // This is the mirror case with limits on receive. send always gets
                        // receive's minimum converted, and receive is filled only for the owner.
                        val sendLimit = newState.receive.limits.min.convert(newState.rate, newState.send.paymentCurrency)

                        val recLimit = newState.receive.limits.min.takeIf { listing.isUserOwningListing }

                        newState.copy(
                            send = newState.send.copy(typed = sendLimit.toFormattedString()),
                            receive = recLimit?.let { newState.receive.copy(typed = it.toFormattedString()) } ?: newState.receive
                        )
                    }
                    else -> newState
                }

            return newState.calculateMarketPrice()
        }
    }
}

/**
 * Converts this amount into [currency] at [rate], the price of one crypto unit in rate's
 * currency: into rate's currency it multiplies, out of it it divides. The result is rounded down
 * to [currency]'s precision; an amount already in [currency] is returned as it is.
 */
internal fun Amount.convert(rate: Amount, currency: Currency): Amount {
    if (this.currency.id == currency.id) return this
    // Precision is 30 significant digits, and the scale is the target currency's precision, so
    // FLOOR trims to that many decimals.
    val mode = DecimalMode(30L, RoundingMode.FLOOR, currency.precision.toLong())
    // When the target is the rate's own currency, the amount multiplies by the rate. Example: 0.5
    // crypto at 25000 gives 12500 at the target's precision. When the target is not the rate's
    // currency, the amount divides instead: 100 at 25000 gives 0.004.
    val converted = if (rate.currency.id == currency.id) {
        amount.multiply(rate.amount, mode)
    } else {
        amount.divide(rate.amount, mode)
    }
    return Amount(converted, currency)
}
