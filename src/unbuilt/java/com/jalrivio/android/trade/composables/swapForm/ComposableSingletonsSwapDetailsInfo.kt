/*
 * Renders SwapDetailsInfo twice from identical bitcoin-to-tether SwapDetails. In both, amount and
 * exchangeSum are empty and history is empty. Rates carry minimumAmount c_2.C and scale 25, and
 * precision is 14. The second render sits in a centered Box filled with Gray_BlackCyprus, so the
 * background is the only difference.
 */
package com.jalrivio.android.trade.composables.swapForm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jalrivio.android.design.theme.Gray_BlackCyprus
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.swap.CryptoSwapRates
import com.jalrivio.shared.features.swap.ui.SwapDetails
import ig.c_2

@Composable
internal fun swapDetailsInfoContent() {
    val details = SwapDetails(
        initial = Crypto.bitcoin,
        target = Crypto.tether,
        amount = "",
        exchangeSum = "",
        history = emptyList(),
        rates = CryptoSwapRates(minimumAmount = c_2.C, scale = 25),
        precision = 14
    )
    SwapDetailsInfo(
        details = details,
    )
}

@Composable
internal fun swapDetailsInfoPreview() {
    Box(
        modifier = Modifier.background(Gray_BlackCyprus),
        contentAlignment = Alignment.Center
    ) {
        // The details are built inside the Box content and not remembered, so they are rebuilt on
        // each recomposition. The values match swapDetailsInfoContent exactly.
        val details = SwapDetails(
            initial = Crypto.bitcoin,
            target = Crypto.tether,
            amount = "",
            exchangeSum = "",
            history = emptyList(),
            rates = CryptoSwapRates(minimumAmount = c_2.C, scale = 25),
            precision = 14
        )
        SwapDetailsInfo(
            details = details,
        )
    }
}
