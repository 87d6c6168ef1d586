/*
 * Draws a step tracker: a linear progress bar with a row of circular dots on top of it, one dot
 * per step. The inputs are clamped first, so the bar fraction and every dot's state come from the
 * same coerced step. The bar fills by the share of gaps between steps already passed. Each
 * Indicator sizes, colors and marks its dot by whether it lies before, at or after the current
 * step. The caller's inactiveColor paints the filled bar and reached dots, and activeColor paints
 * the track and unreached dots.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.DeYork_ProgressGreen
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Tiara_WhiteGray
import com.jalrivio.android.design.theme.White

/**
 * Row of step dots laid over a linear progress bar; completed steps show a check mark.
 */
@Composable
fun StepProgressIndicator(
    modifier: Modifier = Modifier,
    currentStep: Int,
    totalSteps: Int,
    activeColor: Color = Tiara_WhiteGray,
    inactiveColor: Color = DeYork_ProgressGreen,
    indicatorWidth: Dp = 3.dp,
    indicatorHeight: Dp = 9.dp,
    cornerSize: Dp = 16.dp,
) {
    // A zero or negative total counts as one step, so the range below is never empty and coerceIn
    // cannot throw.
    val safeTotal = if (totalSteps < 1) 1 else totalSteps
    // Out-of-range steps are clamped, so with 5 steps a currentStep of 7 becomes 4 and a
    // currentStep of -2 becomes 0.
    val coercedCurrent = currentStep.coerceIn(0 until safeTotal)
    // With the default 16.dp this gives 8.dp, which is half of each dot's square slot.
    val halfSize = cornerSize / 2f

    Box(
        modifier = modifier
            .height(cornerSize)
    ) {
        // The fraction is passed gaps over total gaps, so step 2 of 5 gives 2 / 4 = 0.5. A single
        // step yields 0 rather than dividing by zero.
        val progress = remember(coercedCurrent, safeTotal) {
            { if (safeTotal > 1) coercedCurrent.toFloat() / (safeTotal - 1) else 0f }
        }
        // Inset by half an indicator so the bar runs between the centers of the first and last dots
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(indicatorWidth)
                .align(Alignment.Center)
                .padding(horizontal = halfSize),
            color = inactiveColor,
            trackColor = activeColor,
            strokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
            gapSize = 0.dp,
            drawStopIndicator = {},
        )
        // SpaceBetween plus the weighted spacers pin the first and last dots to the edges and
        // spread the rest evenly, so dot centers line up with the bar fractions.
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            for (index in 0 until safeTotal) {
                // indicatorHeight becomes the small dot size and cornerSize becomes the slot size.
                // The colors are passed crosswise so that reached dots match the bar fill.
                Indicator(
                    isCompleted = index < coercedCurrent,
                    isActive = index == coercedCurrent,
                    width = indicatorHeight,
                    height = cornerSize,
                    activeColor = inactiveColor,
                    inactiveColor = activeColor,
                )

                // Spacers go only between dots, so the last dot ends flush with the right edge.
                if (index < safeTotal - 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
private fun Indicator(
    modifier: Modifier = Modifier,
    isCompleted: Boolean,
    isActive: Boolean,
    width: Dp,
    height: Dp,
    activeColor: Color,
    inactiveColor: Color,
) {
    // The fixed square slot gives every dot the same footprint whatever its state, which keeps the
    // spacing steady.
    Box(
        modifier = modifier.size(height),
        contentAlignment = Alignment.Center,
    ) {
        // Completed dots grow to fill the slot and hold the check mark. The active dot stays small
        // but filled, and later dots are small in the track color.
        Box(
            modifier = Modifier
                .size(if (isCompleted) height else width)
                .background(if (isCompleted || isActive) activeColor else inactiveColor, shape = CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            if (isCompleted) {
                // The check mark is square and sized to 56% of the dot. It has no content
                // description because it is decorative.
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.56f).aspectRatio(1f),
                    tint = White
                )
            }
        }
    }
}

// region Previews

@Preview
@Composable
fun StepProgressIndicatorPreview() {
    // Renders the preview helper content inside the preview theme.
    PreviewTheme {
        stepProgressIndicatorPreview()
    }
}

@Preview
@Composable
fun StepProgressIndicatorPreviewDark() {
    PreviewTheme {
        stepProgressIndicatorAltPreview()
    }
}
//endregion
