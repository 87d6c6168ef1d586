/*
 * Draws a dashed border. The Color overload wraps the color in a SolidColor brush and passes it to
 * the Brush overload, which strokes the shape's outline after the content on every draw.
 */
package com.jalrivio.android.extensions

import android.graphics.DashPathEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a dashed border around the given shape.
 */
fun Modifier.dashedBorder(
    color: Color,
    shape: Shape,
    width: Dp = 2f.dp,
    dashLength: Dp = 4f.dp,
    gapLength: Dp = 4f.dp,
    cap: StrokeCap = StrokeCap.Round,
) = dashedBorder(SolidColor(color), shape, width, dashLength, gapLength, cap)

fun Modifier.dashedBorder(
    brush: Brush,
    shape: Shape,
    width: Dp = 2f.dp,
    dashLength: Dp = 4f.dp,
    gapLength: Dp = 4f.dp,
    cap: StrokeCap = StrokeCap.Round,
) = drawWithContent {
    // The outline is rebuilt from the current size and layout direction on every draw, so the
    // border follows resizing and right-to-left shapes.
    val outline = shape.createOutline(size, layoutDirection, this)
    val strokeWidth = width.toPx()
    // The array holds the dash and then the gap in pixels, with phase 0, so the 4dp/4dp defaults
    // give equal dashes and gaps starting at the outline's start point.
    val dashes = floatArrayOf(dashLength.toPx(), gapLength.toPx())
    val pathEffect = DashPathEffect(dashes, 0f).toComposePathEffect()
    val stroke = Stroke(width = strokeWidth, cap = cap, pathEffect = pathEffect)

    // Content is drawn first, so the border paints over it. The stroke is centered on the outline,
    // so half its width falls outside the bounds.
    drawContent()
    drawOutline(outline, brush, style = stroke)
}
