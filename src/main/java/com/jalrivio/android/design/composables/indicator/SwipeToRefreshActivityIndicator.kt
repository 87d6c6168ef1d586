/*
 * Draws a pull-to-refresh activity indicator driven by an accompanist SwipeRefreshState. While a
 * swipe is in progress, rememberUpdatedSlingshot damps the drag offset past the trigger distance,
 * and the result is copied into a local offset state. When the swipe ends, a LaunchedEffect
 * animates that offset either to a resting spot below the top while refreshing, or to zero. The
 * offset then drives the box's vertical translation and, when not refreshing, its scale.
 */
package com.jalrivio.android.design.composables.indicator

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.theme.ButtonCyprus
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import com.google.accompanist.swiperefresh.SwipeRefreshState

@Composable
public fun SwipeToRefreshActivityIndicator(
  modifier: Modifier = Modifier,
  state: SwipeRefreshState,
  refreshTriggerDistance: Dp,
  color: Color = ButtonCyprus,
  refreshingOffset: Dp = 16.dp,
): Unit {
  val refreshTriggerPx =
      LocalDensity.current.run { refreshTriggerDistance.toPx() }
  val indicatorHeight =
      LocalDensity.current.run { JalriVioSwipeToRefreshIndicatorDefaults.DefaultSize.roundToPx() }
  val refreshingOffsetPx =
      LocalDensity.current.run { refreshingOffset.toPx() }
  val slingshot = rememberUpdatedSlingshot(
      offsetY = state.indicatorOffset,
      maxOffsetY = refreshTriggerPx,
      height = indicatorHeight
  )

  // Keeps the last dragged position after the finger lifts, so the settle animation starts from
  // where the indicator was left.
  var offset by remember { mutableStateOf(0f) }
  if (state.isSwipeInProgress) {
    offset = slingshot.offset.toFloat()
  }

  // Once the swipe ends, animate to the refreshing position or back out of view.
  LaunchedEffect(state.isSwipeInProgress, state.isRefreshing) {
    if (!state.isSwipeInProgress) {
      val from = offset
      // While refreshing, the indicator rests one indicator height plus refreshingOffset down; for
      // example, a height of 40px and an offset of 16px give 56.
      val to = if (state.isRefreshing) {
        indicatorHeight + refreshingOffsetPx
      } else {
        0f
      }
      // A change to either key cancels a running animation and starts a new one from the current
      // offset.
      animate(from, to) { value, _ ->
        offset = value
      }
    }
  }
  Box(
      modifier = modifier.size(JalriVioSwipeToRefreshIndicatorDefaults.DefaultSize)
          .graphicsLayer {
            // An offset of 0 puts the indicator a full height above its slot, out of view.
            translationY = offset - indicatorHeight

            val factor =
                if (!state.isRefreshing) {
                  // coerceAtLeast(1f) keeps the divisor at 1 or more; for example, offset 50 with
                  // trigger 100 gives progress 0.5 before easing.
                  val progress = offset / refreshTriggerPx.coerceAtLeast(1f)
                  LinearOutSlowInEasing.transform(progress).coerceIn(0f, 1f)
                } else {
                  1f
                }

            scaleX = factor
            scaleY = factor
          },
      contentAlignment = Alignment.Center,
  ) {
    ActivityIndicator(
        Modifier.size(JalriVioSwipeToRefreshIndicatorDefaults.DefaultSize),
        color,
        !state.isSwipeInProgress && state.isRefreshing,
    )
  }
}

// Derives the indicator offset and arrow geometry from the current drag distance.
@Composable
private fun rememberUpdatedSlingshot(offsetY: Float, maxOffsetY: Float, height: Int): Slingshot = remember {
    Slingshot()
}.apply {
    val dragPercent = min(1f, offsetY / maxOffsetY)
    // Maps drag 0.4..1 onto 0..1; for example, 0.7 gives 0.3 * 5 / 3 = 0.5.
    val adjustedPercent = max(dragPercent - 0.4f, 0f) * 5 / 3
    val extraOffset = abs(offsetY) - maxOffsetY
    val slingshotDist = maxOffsetY
    val tensionSlingshotPercent = max(0f, min(extraOffset, slingshotDist * 2) / slingshotDist)
    // Rises from 0 to at most 0.5 as the pull reaches three times maxOffsetY, so extraMove never
    // exceeds maxOffsetY.
    val tensionPercent = ((tensionSlingshotPercent / 4) - ((tensionSlingshotPercent / 4).pow(2))) * 2f
    val extraMove = slingshotDist * tensionPercent * 2
    // For example, maxOffsetY 100 and offsetY 150 give dragPercent 1, tension 0.21875, extraMove
    // 43.75 and offset 143.
    offset = (slingshotDist * dragPercent + extraMove).toInt() + height - height
    startTrim = 0f
    endTrim = min(0.8f, (adjustedPercent * 0.8f))
    rotation = (-0.25f + 0.4f * adjustedPercent + tensionPercent * 2) * 0.5f
    arrowScale = min(1f, adjustedPercent)
}
