/*
 * Two previews render SwapConversion with the same bitcoin-to-tether pair and the same amount
 * string, so both show identical output.
 */
package com.jalrivio.android.trade.composables.swapActivity

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.shared.domain.payments.Crypto

@Preview
@Composable
private fun swapConversionPreviewAlt() {
    SwapConversion(
        crypto1 = Crypto.bitcoin,
        crypto2 = Crypto.tether,
        numbersFormatted = "125.97",
    )
}

@Preview
@Composable
private fun swapConversionPreview() {
    SwapConversion(
        crypto1 = Crypto.bitcoin,
        crypto2 = Crypto.tether,
        numbersFormatted = "125.97",
    )
}
