/*
 * Draws a blocky activity indicator on a Canvas: five solid blocks plus five more whose alpha
 * comes from per-block fade animations. Each fade is a remembered TargetBasedAnimation. The
 * LaunchedEffect samples these by hand every frame, using nanoseconds elapsed since it started,
 * and writes the results into five alpha states. The Canvas draw block reads those states, so each
 * write redraws the shape with the new alphas.
 */
@file:JvmName("ActivityIndicatorKt")

package com.jalrivio.android.design.composables.indicator

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.theme.ButtonCyprus

@Composable
fun ActivityIndicator(
    modifier: Modifier = Modifier,
    color: Color = ButtonCyprus,
    isAnimating: Boolean = true
) {
    // Each call remembers its animation by its position in the composition, so these five calls
    // must keep this fixed order; the animation at index i feeds alpha i+1.
    val blocksAnimations = listOf(
        rememberBlockAnimation(0),
        rememberBlockAnimation(1),
        rememberBlockAnimation(2),
        rememberBlockAnimation(3),
        rememberBlockAnimation(4)
    )

    var playTime by remember {
        mutableStateOf(0L)
    }

    var alpha1 by remember {
        mutableStateOf(1f)
    }
    var alpha2 by remember {
        mutableStateOf(1f)
    }
    var alpha3 by remember {
        mutableStateOf(1f)
    }
    var alpha4 by remember {
        mutableStateOf(1f)
    }
    var alpha5 by remember {
        mutableStateOf(1f)
    }

    // Keyed on isAnimating, so toggling it cancels this loop and starts a new one with a fresh
    // startTime, and every fade starts again from playTime 0.
    LaunchedEffect(key1 = isAnimating) {
        val startTime = withFrameNanos { it }

        // Runs at least one frame, then keeps going while animating
        do {
            // Only elapsed time matters: each animation repeats forever, so any playTime maps to a
            // point in its 750 ms cycle.
            playTime = withFrameNanos { it } - startTime

            // When isAnimating is false, only one pass runs, so the alphas stay at their values
            // for about one frame of playTime.
            alpha1 = blocksAnimations[0].getValueFromNanos(playTime)
            alpha2 = blocksAnimations[1].getValueFromNanos(playTime)
            alpha3 = blocksAnimations[2].getValueFromNanos(playTime)
            alpha4 = blocksAnimations[3].getValueFromNanos(playTime)
            alpha5 = blocksAnimations[4].getValueFromNanos(playTime)
        } while (isAnimating)
    }

    // Only B6 to B10 take an alpha. B2 starts 1 px higher and B4 starts 1 px further left, each 1
    // px longer, so they overlap B1 and B2 by one pixel.
    Canvas(modifier = modifier) {
        // The grid is six blocks tall and five wide. On a 60 px square canvas, blocksSize is 10
        // and startX is (60 - 50) / 2 = 5, which centres the grid horizontally.
        val blocksSize = size.height / 6
        val startX = (size.width - blocksSize * 5) / 2

        // B1
        drawRect(
            color = color,
            topLeft = Offset(startX, 0f),
            size = Size(blocksSize * 4, blocksSize)
        )

        // B2
        drawRect(
            color = color,
            topLeft = Offset(startX, blocksSize - 1f),
            size = Size(blocksSize, blocksSize * 3 + 1f)
        )

        // B3
        drawRect(
            color = color,
            topLeft = Offset(startX + blocksSize * 4, blocksSize),
            size = Size(blocksSize, blocksSize)
        )

        // B4
        drawRect(
            color = color,
            topLeft = Offset(startX + blocksSize - 1f, blocksSize * 2),
            size = Size(blocksSize + 1f, blocksSize)
        )

        // B5
        drawRect(
            color = color,
            topLeft = Offset(startX + blocksSize, blocksSize * 4),
            size = Size(blocksSize, blocksSize)
        )

        // B6
        drawRect(
            color = color,
            topLeft = Offset(startX + blocksSize * 2, blocksSize * 5),
            size = Size(blocksSize, blocksSize),
            alpha = alpha1
        )

        // B7
        drawRect(
            color = color,
            topLeft = Offset(startX + blocksSize * 3, blocksSize * 4),
            size = Size(blocksSize, blocksSize),
            alpha = alpha2
        )

        // B8
        drawRect(
            color = color,
            topLeft = Offset(startX + blocksSize * 4, blocksSize * 3),
            size = Size(blocksSize, blocksSize),
            alpha = alpha3
        )

        // B9
        drawRect(
            color = color,
            topLeft = Offset(startX + blocksSize * 2, blocksSize * 3),
            size = Size(blocksSize, blocksSize),
            alpha = alpha4
        )

        // B10
        drawRect(
            color = color,
            topLeft = Offset(startX + blocksSize * 3, blocksSize * 2),
            size = Size(blocksSize, blocksSize),
            alpha = alpha5
        )
    }
}

// Fades a block out over 250 ms, each block starting 125 ms after the previous one
@Composable
private fun rememberBlockAnimation(index: Int): TargetBasedAnimation<Float, AnimationVector1D> = remember {
    // Keyframe times are milliseconds within the 750 ms cycle. For index 4 the fade starts at 500
    // ms, so at 625 ms alpha is 1 - 125/250 = 0.5.
    val startTime = index * 125
    TargetBasedAnimation(
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 750

                1f at startTime using LinearEasing
                // After this keyframe the value holds at 0 until 750 ms, because targetValue is
                // also 0; RepeatMode.Restart then jumps it back to 1.
                0f at startTime + 250
            },
            repeatMode = RepeatMode.Restart
        ),
        typeConverter = Float.VectorConverter,
        initialValue = 1f,
        targetValue = 0f
    )
}

@Preview
@Composable
private fun JalriVioShapePreview() {
    // Leaves isAnimating at its default of true, so the frame loop keeps running in the preview.
    ActivityIndicator(
        modifier = Modifier.size(50.dp),
        color = ButtonCyprus
    )
}
