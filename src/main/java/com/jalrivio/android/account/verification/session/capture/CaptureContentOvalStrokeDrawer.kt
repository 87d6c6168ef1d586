package com.jalrivio.android.account.verification.session.capture

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws in Black with the captured stroke on every call.
 */
internal class CaptureContentOvalStrokeDrawer(
    private val stroke: Stroke,
) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        canvas.drawRect(color = Color.Black, style = stroke)
    }
}
