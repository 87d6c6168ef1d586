/*
 * Renders one IDE preview of PinDots with filledCount set to 2.
 */
package com.jalrivio.android.design.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun previewPinDots() {
    PinDots(filledCount = 2)
}
