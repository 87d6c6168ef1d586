/*
 * Gives every radio button the same fixed RadioButtonSize whatever its selected flag, wrapped as
 * State for the RadioButtonSizes contract.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Dp

internal class DefaultRadioButtonSize : RadioButtonSizes {
    @Composable
    override fun size(selected: Boolean): State<Dp> {
        return rememberUpdatedState(RadioButtonSize)
    }
}
