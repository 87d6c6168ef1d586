/*
 * Describes a full-height rectangle spanning the horizontal band between startFraction and
 * endFraction of the shape's width.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

private class FractionalRectangleShape(
    private val startFraction: Float, // Start fraction (e.g., 0.0f to 1.0f)
    private val endFraction: Float,   // End fraction (e.g., 0.0f to 1.0f)
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The clamps keep left at or below width minus 1 and right at or above 1. For example,
        // with a width of 100, a start of 1.0 gives left 99 and an end of 0.0 gives right 1.
        val rangeStart = (size.width * startFraction).coerceAtMost(size.width - 1)
        val rangeEnd = (size.width * endFraction).coerceAtLeast(1f)
        return Outline.Rectangle(
            rect = Rect(
                left = rangeStart,
                top = 0f,
                right = rangeEnd,
                bottom = size.height
            )
        )
    }
}
