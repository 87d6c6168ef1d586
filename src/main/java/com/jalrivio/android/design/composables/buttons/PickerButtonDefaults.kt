/*
 * Builds a 1 dp border for picker buttons, colored by the enabled flag and, when enabled, by
 * whether the system uses dark theme.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Delta

object PickerButtonDefaults {
    @Composable
    fun pickerBorder(enabled: Boolean): BorderStroke {
        val borderColor = when (enabled) {
            // Enabled borders use ButtonCyprus at half opacity in dark theme and at quarter
            // opacity in light theme.
            true -> ButtonCyprus.copy(
                alpha = when (isSystemInDarkTheme()) {
                    true -> 0.5f
                    false -> 0.25f
                }
            )
            // Disabled uses Delta unchanged, with no alpha override.
            false -> Delta
        }
        return BorderStroke(1.dp, borderColor)
    }
}
