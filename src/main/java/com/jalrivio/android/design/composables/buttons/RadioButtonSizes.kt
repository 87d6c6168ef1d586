/*
 * Contract for the diameter state that RadioButton reads, which may depend on enabled.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

interface RadioButtonSizes {
    @Composable
    fun size(enabled: Boolean): State<Dp>
}
