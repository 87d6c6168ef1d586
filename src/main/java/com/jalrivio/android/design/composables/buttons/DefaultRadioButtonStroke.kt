/*
 * Returns a radio button's stroke width as State, using one width constant for selected buttons
 * and another for unselected ones.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Dp

internal class DefaultRadioButtonStroke : RadioButtonStroke {

    @Composable
    override fun strokeSize(selected: Boolean): State<Dp> {
        val targetValue = when (selected) {
            true -> RadioStrokeWidthSelected
            false -> RadioStrokeWidthUnselected
        }

        // rememberUpdatedState switches the width at once when selection changes, with no
        // animation.
        return rememberUpdatedState(targetValue)
    }
}
