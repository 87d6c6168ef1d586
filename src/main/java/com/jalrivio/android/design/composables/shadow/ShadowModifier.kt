/*
 * Draws a soft coloured shadow behind a composable by painting a rounded rectangle the size of the
 * node, using a fully transparent fill and a framework shadow layer in the given colour and alpha.
 * The fill is invisible, so only the blurred shadow shows, and the content is drawn over it
 * unchanged.
 */
package com.jalrivio.android.design.composables.shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.theme.toAndroidColor

fun Modifier.coloredShadow(
    color: Color,
    alpha: Float = 0.2f,
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 20.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
): Modifier = this
    .drawBehind {
            val transparentColor = color
                .copy(alpha = 0f)
                .toAndroidColor()
            val shadowColor = color
                .copy(alpha = alpha)
                .toAndroidColor()

            val canvas = this.drawContext.canvas
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = transparentColor
            // Only this shadow layer is visible, blurred by blurRadius and shifted by offsetX and
            // offsetY, all converted from dp to pixels.
            frameworkPaint.setShadowLayer(
                blurRadius.toPx(),
                offsetX.toPx(),
                offsetY.toPx(),
                shadowColor
            )

            canvas.drawRoundRect(
                0f,
                0f,
                this.size.width,
                this.size.height,
                cornerRadius.toPx(),
                cornerRadius.toPx(),
                paint
            )
        }
