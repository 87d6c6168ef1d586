package com.jalrivio.android.account.verification.session.capture

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.Color

private class CaptureStrokeDrawer(
    private val stroke: Stroke,
) : (DrawScope) -> Unit {

    /**
     * Outlines the whole draw area in Black with the given stroke.
     */
    override fun invoke(scope: DrawScope) {
        scope.drawRect(
            color = Color.Black,
            style = this.stroke,
        )
    }
}
