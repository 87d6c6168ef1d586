/*
 * Each preview places two StepProgressIndicator instances side by side in a Row, with currentStep
 * 0 and then 1 out of 4, so the change between steps shows in one frame. Both previews pass
 * identical arguments.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(name = "Step Progress Indicator", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
internal fun stepProgressIndicatorPreview() {
    // A Row with no modifier wraps its children, so the two fixed 128dp widths make a preview
    // about 256dp wide.
    Row {
        StepProgressIndicator(
            modifier = Modifier
                .width(128.dp),
            currentStep = 0,
            totalSteps = 4
        )
        // Only currentStep differs from the indicator on its left, so any visual difference
        // between them comes from that one value.
        StepProgressIndicator(
            modifier = Modifier
                .width(128.dp),
            currentStep = 1,
            totalSteps = 4
        )
    }
}

@Preview(name = "Step Progress Indicator Alt", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
internal fun stepProgressIndicatorAltPreview() {
    Row {
        StepProgressIndicator(
            modifier = Modifier
                .width(128.dp),
            currentStep = 0,
            totalSteps = 4
        )
        StepProgressIndicator(
            modifier = Modifier
                .width(128.dp),
            currentStep = 1,
            totalSteps = 4
        )
    }
}
