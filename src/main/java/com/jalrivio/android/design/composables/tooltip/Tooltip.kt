/*
 * Shows a translucent card in a popup that fades in when a shared Boolean state turns true, fades
 * out when it turns false, and sets that state to false itself after a timeout. The public Tooltip
 * copies expanded.value into a MutableTransitionState. It keeps the popup composed while either
 * the current or the target state is true, so the fade-out can finish before the popup leaves
 * composition. TooltipContent drives the card's alpha from that transition. Its text color falls
 * back to onColor, which compares contrast against black and white using calculateContrastFor.
 */
package com.jalrivio.android.design.composables.tooltip

import android.content.res.Configuration
import android.graphics.Color as AndroidColor
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.core.graphics.ColorUtils
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black
import com.jalrivio.android.design.theme.PreviewTheme
import kotlinx.coroutines.delay

private const val InTransitionDuration = 64
private const val OutTransitionDuration = 240
/**
 * Default total display time in milliseconds. The collapse starts OutTransitionDuration earlier,
 * so 1760 gives a 1520 ms delay before the 240 ms fade.
 */
private const val TooltipTimeout = 1760L

private val TooltipElevation = 16.dp
private val TooltipPadding = TooltipElevation
/**
 * Focusable so the popup's dismiss requests reach onDismissRequest; clipping disabled lets it
 * extend past the window bounds.
 */
private val TooltipPopupProperties = PopupProperties(focusable = true, clippingEnabled = false)
private val TooltipOffset = DpOffset.Zero

@Composable
fun Tooltip(
  expanded: MutableState<Boolean>,
  modifier: Modifier = Modifier,
  timeout: Long = TooltipTimeout,
  backgroundColor: Color = Black,
  offset: DpOffset = TooltipOffset,
  popupProperties: PopupProperties = TooltipPopupProperties,
  content: @Composable ColumnScope.() -> Unit,
) {
  val transitionState = remember { MutableTransitionState(false) }
  // A timeout below 240 makes this negative, and delay then returns immediately.
  val timeoutWithTransition = timeout - OutTransitionDuration
  // Reassigned on every recomposition, so flipping expanded starts the fade in either direction.
  transitionState.targetState = expanded.value

  // After expanded turns false the current state is still true until the fade ends, which keeps
  // the popup on screen while its alpha drops.
  if (transitionState.currentState || transitionState.targetState) {
    // Idle inside this branch means fully shown, so the timer starts only after the fade-in.
    // Leaving idle removes the effect and cancels a pending delay.
    if (transitionState.isIdle) {
      // Collapse early enough for the exit animation to finish within the timeout
      LaunchedEffect(timeoutWithTransition, expanded) {
        delay(timeoutWithTransition)
        expanded.value = false
      }
    }

    val density = LocalDensity.current
    // Offset is converted from dp to pixels, e.g. 8.dp at density 2 becomes 16 px.
    Popup(
      offset = IntOffset(
        with(density) { offset.x.roundToPx() },
        with(density) { offset.y.roundToPx() },
      ),
      onDismissRequest = { expanded.value = false },
      properties = popupProperties,
    ) {
      // Padding equal to the elevation leaves room inside the popup for the card's shadow.
      Box(modifier = Modifier.padding(TooltipElevation)) {
        // The caller's modifier goes to the inner Column, not the popup or the card.
        TooltipContent(
          transitionState = transitionState,
          backgroundColor = backgroundColor,
          modifier = modifier,
          content = content,
        )
      }
    }
  }
}

@Composable
fun Tooltip(
  expanded: MutableState<Boolean>,
  text: String,
  modifier: Modifier = Modifier,
  timeout: Long = TooltipTimeout,
  backgroundColor: Color = Color.Black,
  offset: DpOffset = TooltipOffset,
  popupProperties: PopupProperties = TooltipPopupProperties,
) {
  // Arguments are positional and must stay in the same order as the first overload's parameters.
  Tooltip(
    expanded,
    modifier,
    timeout,
    backgroundColor,
    offset,
    popupProperties
  ) {
    M3Text(text)
  }
}


@Composable
private fun TooltipContent(
  transitionState: MutableTransitionState<Boolean>,
  backgroundColor: Color,
  modifier: Modifier,
  content: @Composable ColumnScope.() -> Unit,
) {
  val t = updateTransition(transitionState, label = "Tooltip")
  // Fading in takes 64 ms; fading out, or any other change, takes 240 ms.
  val alpha by
  t.animateFloat(
    transitionSpec = {
      if (false isTransitioningTo true) tween(InTransitionDuration) else tween(OutTransitionDuration)
    },
  ) { if (it) 1f else 0f }

  // contentColorFor yields Unspecified for colors outside the scheme, and onColor then requires
  // backgroundColor to be opaque or it throws.
  Card(
    Modifier.alpha(alpha),
    colors = CardDefaults.cardColors(
      containerColor = backgroundColor.copy(alpha = 0.75f),
      contentColor = MaterialTheme.colorScheme.contentColorFor(backgroundColor)
        .takeOrElse { backgroundColor.onColor() },
    ),
    elevation = CardDefaults.cardElevation(
      defaultElevation = TooltipElevation,
    ),
  ) {
    // With the default 16 dp this gives 16 dp sides, 8 dp top and 11.2 dp bottom. The minimum
    // intrinsic width wraps text as narrowly as possible, and long content scrolls.
    Column(
      modifier
        .padding(
          start = TooltipPadding,
          top = TooltipPadding * 0.5f,
          end = TooltipPadding,
          bottom = TooltipPadding * 0.7f,
        )
        .width(IntrinsicSize.Min)
        .verticalScroll(rememberScrollState()),
    ) {
      content()
    }
  }
}

@Preview
@Composable
private fun TooltipPreview() {
  PreviewTheme {
    Tooltip(expanded = remember { mutableStateOf(true) }, text = "Tooltip text")
  }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun TooltipPreviewDark() {
  PreviewTheme {
    Tooltip(expanded = remember { mutableStateOf(true) }, text = "Tooltip text")
  }
}

/**
 * Returns the contrast ratio of the lighter relative luminance plus 0.05 over the darker plus
 * 0.05, from 1 to 21, e.g. black on white gives 1.05 / 0.05 = 21.
 */
fun Color.calculateContrastFor(foreground: Color): Double {
  val foregroundToArgb = foreground.toArgb()
  val argb: Int = toArgb()
  if (AndroidColor.alpha(argb) != 255) {
    throw IllegalArgumentException("background can not be translucent: #" + Integer.toHexString(argb))
  }
  var darker: Double
  var lighter: Double
  val blendedForeground =
    if (AndroidColor.alpha(foregroundToArgb) < 255) ColorUtils.compositeColors(foregroundToArgb, argb) else foregroundToArgb
  darker = ColorUtils.calculateLuminance(blendedForeground) + 0.05
  lighter = ColorUtils.calculateLuminance(argb) + 0.05
  // Swapping keeps the larger luminance on top so the ratio is never below 1.
  return if (darker < lighter) {
    val t = darker
    darker = lighter
    lighter = t
    darker / lighter
  } else {
    darker / lighter
  }
}

fun Color.isLightColor(): Boolean {
  val contrastBlack = calculateContrastFor(Color.Black)
  val contrastWhite = calculateContrastFor(Color.White)
  // On white, black scores 21 and white scores 1, so white counts as light.
  return contrastBlack > contrastWhite
}

fun Color.onColor(): Color {
  return if (isLightColor()) Color.Black else Color.White
}
