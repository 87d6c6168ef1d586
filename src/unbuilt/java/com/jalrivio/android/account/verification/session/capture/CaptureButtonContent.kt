/*
 * Draws the inside of the capture button as a full-width, padded box with its content centered.
 * While the step reports isCapturing, the box holds a progress indicator. Otherwise it holds the
 * camera icon tinted with ButtonCyprus.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep

/**
 * Implemented as a composable lambda with a RowScope receiver, so it can be passed directly as a
 * button's content slot.
 */
internal class CaptureButtonContent(
    private val step: VerificationSessionStep.Capture
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        // The 16 dp padding on all sides sets the button's inner spacing, and centering keeps both
        // the indicator and the icon in the middle.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 1F)
                .padding(
                    all = 16.dp
                ),
            contentAlignment = Alignment.Center
        ) {
            // takeIf yields null when the step is not capturing, which falls through to the Icon.
            // The let branch returns Unit, so the Icon is never also drawn while capturing.
            step.takeIf { it.isCapturing }
                ?.let {
                    ActivityIndicator(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 1F)
                    )
                }
                ?: Icon(
                    painter = painterResource(
                        id = R.drawable.ic_camera
                    ),
                    contentDescription = null,
                    tint = ButtonCyprus
                )
        }
    }
}
