/*
 * Draws the pull-to-refresh indicator: a round surface that follows the pull, scales and fades in
 * with it, and shows an arc with an arrow while dragged and a spinner while refreshing. The pull
 * offset from RefreshState is turned, relative to the trigger distance, into slingshot values for
 * travel, arc trim, rotation and arrow scale, which feed a remembered CircularProgressPainter. A
 * local position state tracks the slingshot during a swipe and otherwise animates to a resting
 * point.
 */
package ui.swiperefresh

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

internal val DefaultSizes =
    IndicatorSpec(
        40.dp,
        7.5.dp,
        2.5.dp,
        10.dp,
        5.dp
    )
val LargeSizes =
    IndicatorSpec(
        56.dp,
        11.dp,
        3.dp,
        12.dp,
        6.dp
    )

@Composable
fun drawIndicator(
    state: RefreshState,
    refreshTriggerDistance: Dp,
    modifier: Modifier = Modifier,
    fade: Boolean = true,
    arrowEnabled: Boolean = true,
    backgroundColor: Color = MaterialTheme.colors.surface,
    color: Color = contentColorFor(backgroundColor),
    shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(percent = 50)),
    refreshingOffset: Dp = 16.dp,
    elevation: Dp = 6.dp
) {
    // Sizes are always DefaultSizes here, whatever the caller passes.
    val sizes = DefaultSizes
    val indicatorHeight = sizes.size

    val density = LocalDensity.current
    val trigger = with(density) { refreshTriggerDistance.toPx() }
    val indicatorHeightPx = with(density) { indicatorHeight.roundToPx() }
    val refreshingOffsetPx = with(density) { refreshingOffset.toPx() }

    // Slingshot: how far the indicator travels and how the arc and arrow follow the drag,
    // with extra tension once the drag goes past the trigger distance
    val offsetY = state.indicatorOffset
    // Example with trigger 100 px and offset 150: offsetPercent 1, adjustedPercent (1 - 0.4) * 5 /
    // 3 = 1, extraOffset 50, tension input 0.5 / 4 = 0.125, tensionPercent 0.21875, extraMove
    // 43.75, so the indicator travels 143 px.
    val offsetPercent = min(1f, offsetY / trigger)
    // Arc trim and arrow scale stay at zero until the pull passes 40% of the trigger, then reach 1
    // at the trigger.
    val adjustedPercent = max(offsetPercent - 0.4f, 0f) * 5 / 3
    val extraOffset = abs(offsetY) - trigger
    // Below the trigger extraOffset is negative, so there is no tension. The input caps at 0.5
    // once the pull exceeds three triggers, where (x - x²) * 2 peaks at 0.5, so extraMove never
    // exceeds one trigger and total travel stays within 2 * trigger.
    val tensionSlingshotPercent = max(0f, min(extraOffset, trigger * 2) / trigger) / 4
    val tensionPercent = (tensionSlingshotPercent - tensionSlingshotPercent.pow(2)) * 2
    val extraMove = trigger * tensionPercent * 2
    val targetY = indicatorHeightPx + ((trigger * offsetPercent) + extraMove).toInt()

    val slingshot = remember { Slingshot() }
    slingshot.offset = targetY - indicatorHeightPx
    slingshot.startTrim = 0f
    slingshot.endTrim = (adjustedPercent * 0.8f).coerceAtMost(0.8f)
    slingshot.rotation = (-0.25f + 0.4f * adjustedPercent + tensionPercent * 2) * 0.5f
    slingshot.arrowScale = min(1f, adjustedPercent)

    // Vertical position in pixels, kept across recompositions; at 0 the surface is shifted up by
    // its full height.
    val offset = remember { mutableStateOf(0f) }
    // During a swipe the position is written directly in composition, and the LaunchedEffect below
    // leaves composition, cancelling any running settle animation.
    if (state.swipeInProgress) {
        // While pulled, the indicator follows the slingshot directly
        offset.value = slingshot.offset.toFloat()
    } else {
        // Starts when the swipe ends and restarts whenever refreshing flips, animating from the
        // current position to the refreshing rest point or back to 0.
        LaunchedEffect(state.refreshing) {
            animate(
                initialValue = offset.value,
                targetValue = if (state.refreshing) {
                    indicatorHeightPx + refreshingOffsetPx
                } else {
                    0f
                }
            ) { value, _ ->
                offset.value = value
            }
        }
    }

    val showElevation = state.refreshing || offset.value > 0.5f

    Surface(
        modifier = modifier
            .size(indicatorHeight)
            .graphicsLayer {
                // The indicator overlays (does not displace) content
                translationY = offset.value - indicatorHeightPx
                // Grows with the pull, e.g. half size at half the trigger distance, and stays full
                // size while refreshing.
                val scaleFraction = if (!state.refreshing) {
                    (state.indicatorOffset / trigger).coerceIn(0f, 1f)
                } else {
                    1f
                }
                scaleX = scaleFraction
                scaleY = scaleFraction
            },
        shape = shape,
        color = backgroundColor,
        elevation = if (showElevation) elevation else 0.dp
    ) {
        // Remembered once; its properties are reassigned on each recomposition from the current
        // state and slingshot.
        val painter = remember { CircularProgressPainter() }
        painter.arcRadius = sizes.arcRadius
        painter.strokeWidth = sizes.strokeWidth
        painter.arrowWidth = sizes.arrowWidth
        painter.arrowHeight = sizes.arrowHeight
        painter.arrowEnabled = arrowEnabled && !state.refreshing
        painter.color = color
        // Uses the same ratio as the scale, so the arc fades in as it grows.
        painter.alpha = if (fade) {
            (state.indicatorOffset / trigger).coerceIn(0f, 1f)
        } else {
            1f
        }
        painter.startTrim = slingshot.startTrim
        painter.endTrim = slingshot.endTrim
        painter.rotation = slingshot.rotation
        painter.arrowScale = slingshot.arrowScale

        // Swaps between the painter-drawn arc and a spinning indicator over 100 ms when refreshing
        // changes.
        Crossfade(
            targetState = state.refreshing,
            animationSpec = tween(durationMillis = 100)
        ) { refreshing ->
            if (refreshing) {
                CircularProgressIndicator(
                    color = color,
                    strokeWidth = sizes.strokeWidth
                )
            } else {
                Image(painter = painter, contentDescription = null)
            }
        }
    }
}
