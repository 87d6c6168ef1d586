/*
 * Renders SwapAvailableAmount with the fixed string "1567.0399", once bare and once in a centered
 * Box filled with Gray_BlackCyprus.
 */
package com.jalrivio.android.trade.composables.swapForm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jalrivio.android.design.theme.Gray_BlackCyprus

/**
 * Without a background, this shows the component on whatever surface hosts it, for comparison with
 * the framed version below.
 */
@Composable
internal fun availableAmountContent() {
    SwapAvailableAmount(availableAmount = "1567.0399")
}

/**
 * The same amount on the dark Gray_BlackCyprus fill, centered, to check contrast.
 */
@Composable
internal fun availableAmountFramedContent() {
    Box(
        modifier = Modifier.background(Gray_BlackCyprus),
        contentAlignment = Alignment.Center
    ) {
        SwapAvailableAmount(availableAmount = "1567.0399")
    }
}
