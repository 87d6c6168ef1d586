/*
 * Builds a sample bitcoin-to-tether SwapTransaction in the EXCHANGING state and renders it through
 * SwapTransactionItem for preview use. The dark variant wraps the card in a Box filled with
 * getGray_BlackCyprus so that it shows against a backdrop. The light variant draws the card
 * directly.
 */
package com.jalrivio.android.trade.composables.swapActivity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.jalrivio.android.design.theme.getGray_BlackCyprus
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.swap.SwapStatus
import com.jalrivio.shared.domain.swap.SwapTransaction

@Composable
internal fun darkPreviewContent() {
    Box(
        modifier =
            Modifier.background(getGray_BlackCyprus(), RectangleShape),
    ) {
        val transaction =
            SwapTransaction(
                fromCrypto = Crypto.bitcoin,
                toCrypto = Crypto.tether,
                swapStatus = SwapStatus.EXCHANGING,
                timeInitiated = "2024-05-10 22:00:12",
                timeFinalized = "2024-05-10 22:00:12",
            )
        // The trailing lambda supplies onClick as a no-op, because a preview has nothing to handle
        // the click.
        SwapTransactionItem(transaction) {}
    }
}

@Composable
internal fun lightPreviewContent() {
    val transaction =
        SwapTransaction(
            fromCrypto = Crypto.bitcoin,
            toCrypto = Crypto.tether,
            swapStatus = SwapStatus.EXCHANGING,
            timeInitiated = "2024-05-10 22:00:12",
            timeFinalized = "2024-05-10 22:00:12",
        )
    SwapTransactionItem(transaction) {}
}
