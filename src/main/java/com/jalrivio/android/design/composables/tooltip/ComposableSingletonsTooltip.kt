/*
 * Defines two composable samples that each show a Tooltip whose visibility state starts true and
 * is remembered across recompositions, with a single text child.
 */
package com.jalrivio.android.design.composables.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.jalrivio.android.design.M3Text

internal val tooltipSample: @Composable () -> Unit = {
    val visible = remember { mutableStateOf(true) }
    Tooltip(visible) {
        M3Text("text")
    }
}

internal val tooltipSampleCopy: @Composable () -> Unit = {
    val visible = remember { mutableStateOf(true) }
    Tooltip(visible) {
        M3Text("text")
    }
}
