/*
 * Draws star ratings on a Canvas. RatingBar places STARS_COUNT stars in a Row, computes how much
 * of each star the rating covers, and draws the outline and then a clipped fill. Star draws a
 * single filled star. Both build their shape with starPath for their own canvas size.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.theme.ActiveColor
import com.jalrivio.android.design.theme.StarGray
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * This also sets the number of points on each star, because starPath uses it to space the
 * vertices.
 */
private const val STARS_COUNT = 5

/**
 * Five stars, outlined in [inactiveColor] and filled in [activeColor] up to [rating]: 3.5 fills
 * three stars and half of the fourth. When [enabled], tapping the n-th star reports n.
 */
@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Float,
    starSize: Dp = 24.dp,
    spaceBetween: Dp = 4.dp,
    strokeWidth: Dp = 1.dp,
    activeColor: Color = ActiveColor,
    inactiveColor: Color = StarGray,
    enabled: Boolean = true,
    onRatingChanged: (Float) -> Unit,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spaceBetween)) {
        for (star in 1..STARS_COUNT) {
            // The part of this star that the rating covers, 0 to 1
            val filled = (rating - (star - 1)).coerceIn(0f, 1f)
            // A tap reports the star's whole number, so taps only set whole ratings even though
            // fractional fills are drawn. With enabled false, the click does nothing.
            Canvas(
                modifier = Modifier
                    .size(starSize)
                    .clickable(enabled = enabled) { onRatingChanged(star.toFloat()) }
            ) {
                val path = starPath(size)
                // The outline is drawn on every star, and any fill is painted over it afterwards.
                drawPath(path, inactiveColor, style = Stroke(width = strokeWidth.toPx()))
                if (filled > 0f) {
                    // The clip keeps the fill from the left edge up to the covered fraction. A
                    // filled value of 0.5 on a 24dp star clips at 12dp, giving the left half.
                    clipRect(right = size.width * filled) {
                        drawPath(path, activeColor)
                    }
                }
            }
        }
    }
}

/**
 * One filled star in [color].
 */
@Composable
fun Star(modifier: Modifier = Modifier, color: Color) {
    Canvas(modifier = modifier) {
        drawPath(starPath(size), color)
    }
}

// A five-pointed star centred in size, its first point straight up
private fun starPath(size: Size): Path {
    // The outer radius is half the shorter side, so the star fits a non-square canvas, and inner
    // vertices sit at 40% of it.
    val outer = min(size.width, size.height) / 2f
    val inner = outer * 0.4f
    val centerX = size.width / 2f
    val centerY = size.height / 2f
    return Path().apply {
        for (point in 0 until STARS_COUNT * 2) {
            val radius = if (point % 2 == 0) outer else inner
            // The ten vertices alternate outer and inner every PI/5 (36°). Starting at -PI/2 puts
            // the first vertex straight up, because y grows downward on a Canvas.
            val angle = -PI / 2 + point * PI / STARS_COUNT
            val x = centerX + (radius * cos(angle)).toFloat()
            val y = centerY + (radius * sin(angle)).toFloat()
            if (point == 0) moveTo(x, y) else lineTo(x, y)
        }
        close()
    }
}
