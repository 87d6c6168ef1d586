/*
 * Renders TradeField in fixed preview states for the send and receive sides of a trade. The send
 * previews use USD with limits of 100 to 3000, built from BigDecimal amounts, and differ only in
 * value and errorText. Two are empty with no error, and two hold 4000 with the error text for the
 * 3000 maximum. The receive previews use Crypto.Bitcoin with a literal rate string and differ only
 * in background color. Every onValueTyped lambda discards its input, so each preview keeps the
 * value it was given, and isRefreshingRate is false in all of them. In padding(16.dp, 22.dp) the
 * first number is the horizontal inset and the second is the vertical one. Because background
 * comes before padding, the color fills the padded area as well.
 */
package com.jalrivio.android.listings.details

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

// Send Section
@Preview @Composable private fun invokeSendTradeField(): Unit = 
    com.jalrivio.android.listings.details.TradeField(
        modifier = Modifier.background(com.jalrivio.android.design.theme.White, RectangleShape).padding(16.dp, 22.dp),
        labelText = stringResource(com.jalrivio.android.R.string.you_send),
        definition = com.jalrivio.shared.domain.payments.Currency.USD,
        value = "",
        onValueTyped = { _ -> }, defaultValue = "100",
        limits = com.jalrivio.shared.domain.listings.Limits(min = com.jalrivio.shared.domain.payments.Amount(BigDecimal.fromInt(100), com.jalrivio.shared.domain.payments.Currency.USD), 
        max = com.jalrivio.shared.domain.payments.Amount(BigDecimal.fromInt(3000), com.jalrivio.shared.domain.payments.Currency.USD)
        ), isRefreshingRate = false
        )

/**
 * A value of 4000 exceeds the 3000 USD maximum, which is why this preview also passes errorText.
 * The message is a literal string rather than something computed here from limits. If max is
 * changed in this call, the text will still read 3.000 until errorText is edited to match.
 * defaultValue "100" stays the same as in the empty previews, so the only differences from them
 * are value and errorText.
 */
@Preview @Composable private fun invokeSendAmountField(): Unit = 
    com.jalrivio.android.listings.details.TradeField(
        modifier = Modifier.background(com.jalrivio.android.design.theme.White, RectangleShape).padding(16.dp, 22.dp),
        labelText = stringResource(com.jalrivio.android.R.string.you_send),
        definition = com.jalrivio.shared.domain.payments.Currency.USD,
        value = "4000",
        onValueTyped = { _ -> }, defaultValue = "100",
        limits = com.jalrivio.shared.domain.listings.Limits(min = com.jalrivio.shared.domain.payments.Amount(BigDecimal.fromInt(100), com.jalrivio.shared.domain.payments.Currency.USD), 
        max = com.jalrivio.shared.domain.payments.Amount(BigDecimal.fromInt(3000), com.jalrivio.shared.domain.payments.Currency.USD)
        ), isRefreshingRate = false, errorText = "Maximum 3.000 USD"
        )

/**
 * Same inputs as the preview above: 4000 against a 3000 maximum, with the error set. onValueTyped
 * discards every input, so value stays at 4000.
 */
@Preview @Composable private fun invokeSendUsdField(): Unit = 
    com.jalrivio.android.listings.details.TradeField(
        modifier = Modifier.background(com.jalrivio.android.design.theme.White, RectangleShape).padding(16.dp, 22.dp),
        labelText = stringResource(com.jalrivio.android.R.string.you_send),
        definition = com.jalrivio.shared.domain.payments.Currency.USD,
        value = "4000",
        onValueTyped = { _ -> }, defaultValue = "100",
        limits = com.jalrivio.shared.domain.listings.Limits(min = com.jalrivio.shared.domain.payments.Amount(BigDecimal.fromInt(100), com.jalrivio.shared.domain.payments.Currency.USD), 
        max = com.jalrivio.shared.domain.payments.Amount(BigDecimal.fromInt(3000), com.jalrivio.shared.domain.payments.Currency.USD)
        ), isRefreshingRate = false, errorText = "Maximum 3.000 USD"
        )

/**
 * Empty value with the same limits and no error argument, the no-input counterpart to the error
 * previews. defaultValue "100" matches the number given for min.
 */
@Preview @Composable private fun invokeSendFieldWithLimits(): Unit = 
    com.jalrivio.android.listings.details.TradeField(
        modifier = Modifier.background(com.jalrivio.android.design.theme.White, RectangleShape).padding(16.dp, 22.dp),
        labelText = stringResource(com.jalrivio.android.R.string.you_send),
        definition = com.jalrivio.shared.domain.payments.Currency.USD,
        value = "",
        onValueTyped = { _ -> }, defaultValue = "100",
        limits = com.jalrivio.shared.domain.listings.Limits(min = com.jalrivio.shared.domain.payments.Amount(BigDecimal.fromInt(100), com.jalrivio.shared.domain.payments.Currency.USD), 
        max = com.jalrivio.shared.domain.payments.Amount(BigDecimal.fromInt(3000), com.jalrivio.shared.domain.payments.Currency.USD)
        ), isRefreshingRate = false
        )

// Receive Section
@Preview @Composable private fun invokeReceiveBitcoinField(): Unit = 
    com.jalrivio.android.listings.details.TradeField(
        modifier = Modifier.background(com.jalrivio.android.design.theme.Alabaster, RectangleShape).padding(16.dp, 22.dp),
        labelText = stringResource(com.jalrivio.android.R.string.you_receive),
        definition = com.jalrivio.shared.domain.payments.Crypto.Bitcoin,
            value = "0.0018",
        onValueTyped = { _ -> }, defaultValue = "0.0016",
                rate = "You receive 61 USD worth of BTC", isRefreshingRate = false
        )

/**
 * Receive preview on a white background instead of Alabaster. value, defaultValue and
 * rate match the other bitcoin preview. rate is a literal, not computed from
 * value, so its 61 USD does not change with the amount.
 */
@Preview @Composable private fun invokeBitcoinReceiveFieldAlt(): Unit = 
    com.jalrivio.android.listings.details.TradeField(
        modifier = Modifier.background(com.jalrivio.android.design.theme.White, RectangleShape).padding(16.dp, 22.dp),
        labelText = stringResource(com.jalrivio.android.R.string.you_receive),
        definition = com.jalrivio.shared.domain.payments.Crypto.Bitcoin,
            value = "0.0018",
        onValueTyped = { _ -> }, defaultValue = "0.0016",
                rate = "You receive 61 USD worth of BTC", isRefreshingRate = false
        )
