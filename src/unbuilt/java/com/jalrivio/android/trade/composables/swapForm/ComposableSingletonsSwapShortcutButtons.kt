/*
 * Both samples render SwapShortcutButtons with the same bitcoin-to-tether SwapDetails, whose rates
 * take both bounds from one string converted with toSafeBigDecimal, alongside scale 25 and
 * precision 14. They differ only in the Box wrapped around the buttons: one is padded and
 * centered, and the other adds a dark fill. Nothing feeds state back, so a tap never changes what
 * is shown.
 */
package com.jalrivio.android.trade.composables.swapForm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.theme.Gray_BlackCyprus
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.domain.swap.CryptoSwapRates
import com.jalrivio.shared.features.swap.ui.SwapDetails
import ig.c_2

/**
 * minimum and maximum are both "0.000838", so the shortcuts are shown with equal bounds. onMin and
 * onHalf do nothing.
 */
@Composable
internal fun shortcutButtonsContent() {
    // The 1.dp padding leaves a thin margin around the buttons.
    Box(
        modifier = Modifier
            .padding(1.dp),
        contentAlignment = Alignment.Center
    ) {
        // The details are built inline, not shared, so any change to the rates or precision here
        // has to be copied into shortcutButtonsContentAlt to keep the two samples comparable.
        SwapShortcutButtons(
            details = SwapDetails(
                initial = Crypto.bitcoin,
                target = Crypto.tether,
                amount = "",
                exchangeSum = "",
                history = emptyList(),
                rates = CryptoSwapRates(
                    minimumAmount = c_2.C,
                    minimum = "0.000838".toSafeBigDecimal(),
                    maximum = "0.000838".toSafeBigDecimal(),
                    scale = 25
                ),
                precision = 14
            ),
            onMin = {},
            onHalf = {}
        )
    }
}

/**
 * The same data as shortcutButtonsContent, but with a dark fill.
 */
@Composable
internal fun shortcutButtonsContentAlt() {
    // Padding comes before background in the chain, so the 1.dp margin is left unpainted and only
    // the inner area gets the dark fill.
    Box(
        modifier = Modifier
            .padding(1.dp)
            .background(Gray_BlackCyprus),
        contentAlignment = Alignment.Center
    ) {
        // Amount and exchangeSum are empty, so the buttons draw with no entered value and nothing
        // to compare against the bounds.
        SwapShortcutButtons(
            details = SwapDetails(
                initial = Crypto.bitcoin,
                target = Crypto.tether,
                amount = "",
                exchangeSum = "",
                history = emptyList(),
                rates = CryptoSwapRates(
                    minimumAmount = c_2.C,
                    minimum = "0.000838".toSafeBigDecimal(),
                    maximum = "0.000838".toSafeBigDecimal(),
                    scale = 25
                ),
                precision = 14
            ),
            onMin = {},
            onHalf = {}
        )
    }
}
