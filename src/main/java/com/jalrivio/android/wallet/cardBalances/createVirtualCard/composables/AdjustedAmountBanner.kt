/*
 * Renders a notice explaining that a requested virtual card top-up amount was adjusted. A tinted,
 * outlined box holds a header row (info icon plus label) above one message line. The message is
 * assembled from three string resources, with the caller's original and adjusted amounts spliced
 * in bold and the crypto name formatted into the closing phrase. The composable does no
 * arithmetic; it displays whatever pre-formatted strings it is given.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_White_6Opacity
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.ButtonCyprus

/**
 * Amounts are shown verbatim, so callers must pass them already formatted, including any currency
 * symbol. Empty strings still render the surrounding label text.
 */
@Composable
fun AdjustedAmountBanner(
    originalAmount: String,
    adjustedAmount: String,
    cryptoName: String,
    modifier: Modifier = Modifier,
) {
    val bannerContainerShape = RoundedCornerShape(8.dp)

    // Modifier order matters: the caller's modifier is applied first, then the 8% alpha fill and
    // the 1dp border share one shape, and the 12dp padding comes last so the content sits inside
    // the border.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    color = ButtonCyprus.copy(alpha = 0.08f),
                    shape = bannerContainerShape,
                ).border(
                    width = 1.dp,
                    color = ButtonCyprus,
                    shape = bannerContainerShape,
                ).padding(12.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The description is null because the label beside the icon already carries the
            // meaning.
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ButtonCyprus,
            )

            Spacer(modifier = Modifier.width(8.dp))

            M3Text(
                text = stringResource(R.string.top_up_amount_label),
                color = Black_White_TextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // stringResource can be called here because buildAnnotatedString runs inline within this
        // composable's scope.
        val bannerMessage =
            buildAnnotatedString {
                val originalAmountInLabel = R.string.virtual_card_adjusted_you_requested
                val afterFees = R.string.virtual_card_adjusted_after_fees
                val balanceSuffix = R.string.virtual_card_adjusted_balance_suffix

                append(stringResource(originalAmountInLabel))
                append(" ")

                // Only the two amount spans are bold (W700); all other text inherits the W500
                // weight set on the M3Text below.
                withStyle(
                    style =
                        SpanStyle(
                            fontWeight = FontWeight.W700,
                        ),
                ) {
                    append(originalAmount)
                }

                // No space is appended between the original amount and this text, so any separator
                // before the fee wording must come from the resource itself.
                append(stringResource(afterFees))
                append(" ")

                withStyle(
                    style =
                        SpanStyle(
                            fontWeight = FontWeight.W700,
                        ),
                ) {
                    append(adjustedAmount)
                }

                append(" ")
                // cryptoName is passed as a format argument, so the suffix resource must declare a
                // matching placeholder.
                append(stringResource(balanceSuffix, cryptoName))
            }

        // The 24dp start padding equals the 16dp icon plus the 8dp spacer, which lines the message
        // up under the header label.
        M3Text(
            text = bannerMessage,
            modifier = Modifier.padding(start = 24.dp),
            color = Black_White_6Opacity,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
        )
    }
}

/**
 * The sample values show the expected input shape: pre-formatted currency strings and a display
 * name.
 */
@Preview(
    name = "Preview for  AdjustedAmountBanner",
    showBackground = true,
)
@Composable
private fun AdjustedAmountBannerPreview() =
    PreviewTheme {
        AdjustedAmountBanner(
            originalAmount = "$120.00",
            adjustedAmount = "$105.50",
            cryptoName = "Bitcoin",
        )
    }

@Preview(
    name = " AdjustedAmountBanner Dark",
    showBackground = true,
)
@Composable
private fun AdjustedAmountBannerPreviewDark() =
    PreviewTheme {
        AdjustedAmountBanner(
            originalAmount = "$120.00",
            adjustedAmount = "$105.50",
            cryptoName = "Bitcoin",
        )
    }
