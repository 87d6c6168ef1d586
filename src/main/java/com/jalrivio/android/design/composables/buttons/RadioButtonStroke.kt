/*
 * Contract for the stroke-width state that RadioButton reads, which varies with selection.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

interface RadioButtonStroke {
    @Composable
    fun strokeSize(selected: Boolean): State<Dp>
}
