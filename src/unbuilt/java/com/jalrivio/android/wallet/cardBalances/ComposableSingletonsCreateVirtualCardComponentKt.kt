/*
 * Previews CreateVirtualCardComponent at full width and VIRTUAL_CARD_HEIGHT with a no-op onClick,
 * in two previews given identical arguments.
 */
package com.jalrivio.android.wallet.cardBalances

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview for the CreateVirtualCardComponent with standard configuration
 */
@Preview
@Composable
internal fun preview_CreateVirtualCard() {
    // The height comes from VIRTUAL_CARD_HEIGHT rather than from the content, and onClick does
    // nothing, so tapping the preview has no effect.
    CreateVirtualCardComponent(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(VIRTUAL_CARD_HEIGHT),
        onClick = {}
    )
}

/**
 * Preview for the CreateVirtualCardComponent with standard configuration
 */
@Preview
@Composable
internal fun preview_CreateVirtualCard_() {
    CreateVirtualCardComponent(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(VIRTUAL_CARD_HEIGHT),
        onClick = {}
    )
}
