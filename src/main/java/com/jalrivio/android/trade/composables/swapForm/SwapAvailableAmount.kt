/*
 * Shows the available-balance line of the swap form. A localized label is followed by the caller's
 * amount string. Both are drawn at 12sp in Black_White at half opacity, and only the amount is
 * bold. Two previews render the line inside PreviewTheme.
 */
package com.jalrivio.android.trade.composables.swapForm

import android.content.res.Configuration
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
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

/**
 * The modifier goes only to the Row, so callers position the whole line. The amount is rendered
 * verbatim and must already be formatted.
 */
@Composable
fun SwapAvailableAmount(
    modifier: Modifier = Modifier,
    amount: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        M3Text(
            text = stringResource(R.string.swap_available),
            color = Black_White.copy(alpha = 0.5f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
        // A Spacer with 4dp padding on every side and no size of its own takes 8dp of width, which
        // is the gap between the label and the amount.
        Spacer(Modifier.padding(4.dp))
        // Only the font weight differs from the label, so the number stands out while its colour
        // matches.
        M3Text(
            text = amount,
            color = Black_White.copy(alpha = 0.5f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

//
// Previews
//

@Composable
@Preview(name = "NightMode.NO", group = "component")
@Preview(name = "NightMode.YES", uiMode =  Configuration.UI_MODE_NIGHT_YES, group = "component")
private fun SwapFormPreviewDark() =
    PreviewTheme { SwapAvailableAmount(amount = "") }

@Composable
@Preview(name = "NightMode.NO", group = "component")
@Preview(name = "NightMode.YES", group = "component")
private fun SwapFormPreview() =
    PreviewTheme { SwapAvailableAmount(amount = "") }
