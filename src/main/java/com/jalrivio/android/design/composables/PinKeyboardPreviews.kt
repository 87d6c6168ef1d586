/*
 * Previews PinKeyboard pinned to the bottom centre of a Box, with the BACKSPACE extra button and
 * no-op handlers, and adds a RowScope helper that draws the "0" key label at 22sp medium weight.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text

@Preview
@Composable
private fun previewPinKeyboardDefault() {
    Box {
        // Padding comes first, so the fills measure the space inside the 72dp insets. In an
        // 800dp-tall Box, the height is (800 − 72) × 0.5 = 364dp.
        PinKeyboard(
            modifier = Modifier
                .padding(start = 72.dp, end = 72.dp, bottom = 72.dp)
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .align(Alignment.BottomCenter),
            button = PinKeyboardExtraButton.BACKSPACE,
            onBiometricsClicked = {},
            onDigitClicked = {},
            onBackSpaceClicked = {}
        )
    }
}

// Content of the "0" key.
@Composable
fun RowScope.pinKeyboardZeroButton() {
    // As a RowScope extension, it can only be called inside a Row's content lambda.
    M3Text(
        text = "0",
        fontSize = 22.sp,
        fontWeight = FontWeight.Medium
    )
}

@Preview
@Composable
private fun previewPinKeyboard() {
    Box {
        // The empty lambdas drop every key press, so this preview shows layout only.
        PinKeyboard(
            modifier = Modifier
                .padding(start = 72.dp, end = 72.dp, bottom = 72.dp)
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .align(Alignment.BottomCenter),
            button = PinKeyboardExtraButton.BACKSPACE,
            onBiometricsClicked = {},
            onDigitClicked = {},
            onBackSpaceClicked = {}
        )
    }
}
