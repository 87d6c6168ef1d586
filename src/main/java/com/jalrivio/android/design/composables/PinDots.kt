/*
 * Draws a centred row of small circular PIN indicators. Normally the first entered dots are filled
 * with the colour and the rest are outlined only. In the error state every dot is filled and
 * outlined with the error colour. The row is exposed to accessibility as one node, with a spoken
 * count and a test tag.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.extensions.accTag
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.shared.domain.test.ui.AccTag

@Composable
fun PinDots(
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    dotsCount: Int = 4,
    filledCount: Int,
    color: Color = ButtonCyprus,
    errorColor: Color = Orange
) {
    // Caps the fill at the dot count, so 6 entered digits with 4 dots fills all 4.
    val filled = minOf(filledCount, dotsCount)
    val strokeColor = if (isError) errorColor else color
    val spacing = 28.dp
    val size = 8.dp
    val containerSemanticDescription = stringResource(
        id = R.string.acc_filled_passcode,
        filledCount.toString(),
        dotsCount.toString()
    )

    Row(
        modifier = modifier.semantics(mergeDescendants = true) {
            contentDescription = containerSemanticDescription
            accTag = AccTag.pinDots
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (i in 0 until dotsCount) {
            // The error state overrides the filled state, so all dots look the same on error.
            val fillColor = if (isError) {
                errorColor
            } else if (i < filled) {
                color
            } else {
                Color.Transparent
            }

            Box(
                modifier = Modifier
                    .size(size)
                    .clip(CircleShape)
                    .background(fillColor)
                    .border(2.dp, strokeColor, CircleShape)
            )

            // Spacers go only between dots, so 4 dots get 3 gaps, for a width of 4×8 + 3×28 =
            // 116dp.
            if (i < dotsCount - 1) {
                Spacer(modifier = Modifier.width(spacing))
            }
        }
    }
}

@Preview
@Composable
private fun PinFieldPreview() {
    PreviewTheme {
        // Shows two of the default four dots filled.
        PinDots(filledCount = 2)
    }
}
