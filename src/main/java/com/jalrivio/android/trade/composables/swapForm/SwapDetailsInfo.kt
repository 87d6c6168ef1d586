/*
 * Shows the current swap rate and a refresh countdown taken from one SwapDetails value. It writes
 * a rate line built from the source and target symbols and the formatted valid rate. Below it, a
 * row pairs a text that counts down, or says a refresh is happening, with a small ring filled from
 * the progress field. The code computes nothing of its own; each value is read from the
 * SwapDetails passed in.
 */
package com.jalrivio.android.trade.composables.swapForm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.shared.features.swap.ui.SwapDetails

/**
 * Stacks the rate line above the countdown row, both aligned to the start edge; the caller's
 * modifier goes only on the outer Column.
 */
@Composable
fun SwapDetailsInfo(
    modifier: Modifier =  Modifier,
    swapDetails: SwapDetails,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        val sourceSymbol = swapDetails.sourceCrypto.symbol
        val rateStr = swapDetails.swapRateValid.toFormattedString()
        // For example, with source symbol BTC, a formatted rate of 15.2 and target symbol ETH,
        // this gives "1 BTC = ~15.2 ETH"; the tilde marks the rate as approximate.
        val rateInfo = "1 $sourceSymbol = ~$rateStr ${swapDetails.targetCrypto.symbol}"
        M3Text(
            text = rateInfo,
            color = Black_White.copy(alpha = 0.5f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
        Row(
            modifier = Modifier.padding(top = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only a positive count is shown as a number of seconds; zero or a negative value
            // falls back to the plain refreshing text.
            val secondsRefreshInfo = if (swapDetails.remainingSeconds > 0) {
                stringResource(id = R.string.refreshing_in_seconds, swapDetails.remainingSeconds)
            } else {
                stringResource(id = R.string.refreshing)
            }
            M3Text(
                text = secondsRefreshInfo,
                color = Black_White.copy(alpha = 0.5f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
            // Shows how far the current rate is towards its next refresh.
            CircularProgressIndicator(
                progress = { swapDetails.progress },
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(16.dp),
                color = ButtonCyprus,
                strokeWidth = 2.dp,
                trackColor = Gray,
                gapSize = 0.dp,
            )
        }
    }
}
