/*
 * Composable content for the capture button. A box fills the slot with 16dp padding and centres
 * either a progress indicator or the camera icon. The choice comes from the Capture step passed
 * in.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep

internal class CaptureActionIcon(
    private val step: VerificationSessionStep.Capture,
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(actionButton: RowScope) {
        Box(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // While the step reports capturing, the indicator takes the place of the icon and
            // fills the padded box. Otherwise the camera drawable is drawn with no content
            // description.
            if (step.isCapturing) {
                ActivityIndicator(
                    Modifier.fillMaxSize()
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_camera),
                    contentDescription = null,
                )
            }
        }
    }
}
