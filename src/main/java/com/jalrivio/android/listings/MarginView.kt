/*
 * Renders a listing's margin against the market as one line of styled text. MarginView picks the
 * layout from the kind of MarginFormat. A Percent becomes a colored percentage followed by a gray
 * above-market or below-market label. A Rate becomes a gray sentence that compares one unit of the
 * fiat currency with the listing's rate. Both helpers are composable because they read string
 * resources through stringResource while building the AnnotatedString.
 */
package com.jalrivio.android.listings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.AboveMarketPriceColor
import com.jalrivio.android.design.theme.BelowMarketPriceColor
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.shared.domain.listings.MarginFormat
import com.jalrivio.shared.domain.listings.Percent
import com.jalrivio.shared.domain.listings.Rate
import com.jalrivio.shared.domain.payments.Amount
import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * The caller's modifier goes to the text for Percent but to the wrapping Row for Rate. Because the
 * when is used as a statement, any other MarginFormat subtype draws nothing.
 */
@Composable
fun MarginView(modifier: Modifier = Modifier, type: MarginFormat) {
    when (type) {
        is Percent ->
            M3Text(text = marginToMarketPriceString(type), modifier = modifier, color = OsloGray)

        is Rate ->
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Only the Rate text sets its own size and weight; the Percent text leaves both to
                // M3Text.
                M3Text(
                    text = marginToMarketRateString(type),
                    color = OsloGray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light
                )
            }
    }
}

/**
 * Every branch yields an AnnotatedString.Builder, so the trailing toAnnotatedString applies to all
 * three. Equals is plain text with no span styling.
 */
@Composable
private fun marginToMarketPriceString(percent: Percent) = when (percent) {
    is Percent.Equals -> AnnotatedString.Builder().apply { append(stringResource(R.string.equal_market_price)) }
    is Percent.Above -> AnnotatedString.Builder()
        .apply {
            // The number and the label are separate spans, so only the figure is bold and colored.
            // For a marginFormatted of "3", this gives a bold "3%" and then a space and the
            // above-market label in gray.
            withStyle(SpanStyle(color = AboveMarketPriceColor, fontWeight = FontWeight.Bold)) {
                append("${percent.marginFormatted}%")
            }
            withStyle(SpanStyle(color = Gray)) {
                append(" ${stringResource(R.string.above_market_price)}")
            }
        }

    is Percent.Below -> AnnotatedString.Builder()
        .apply {
            withStyle(SpanStyle(color = BelowMarketPriceColor, fontWeight = FontWeight.Bold)) {
                // The minus sign is added once, so "2.5" and "-2.5" both show as "-2.5%".
                append("-${percent.marginFormatted.removePrefix("-")}%")
            }
            withStyle(SpanStyle(color = Gray)) {
                append(" ${stringResource(R.string.below_market_price)}")
            }
        }
}.toAnnotatedString()

@Composable
private fun marginToMarketRateString(rate: Rate): AnnotatedString {
    // The reference side of the sentence is an Amount of exactly one in the rate's currency. It is
    // formatted with the same flags as the rate, so both figures read alike.
    val marketRate = Amount(BigDecimal.ONE, rate.rate.currency).toFormattedString(true, true, true, false)
    val formattedRate = rate.rate.toFormattedString(true, true, true, false)
    return AnnotatedString.Builder()
        .apply {
            withStyle(SpanStyle(color = Gray)) {
                // The two resources take their arguments in different orders. A sell listing
                // passes market rate, crypto symbol, rate. A buy listing passes market rate, rate,
                // crypto symbol. Each string's placeholders must follow its own order.
                if (rate.isSellListing) {
                    append(
                        stringResource(
                            R.string.market_rate_below,
                            marketRate,
                            rate.crypto.symbol,
                            formattedRate
                        )
                    )
                } else {
                    append(
                        stringResource(
                            R.string.market_rate_above,
                            marketRate,
                            formattedRate,
                            rate.crypto.symbol
                        )
                    )
                }
            }
        }.toAnnotatedString()
}
