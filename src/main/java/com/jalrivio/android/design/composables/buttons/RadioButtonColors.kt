/*
 * Declares how a radio button's color is resolved, as Compose State, from its enabled and selected
 * flags.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface RadioButtonColors {

    @Composable
    fun radioColor(
        enabled: Boolean,
        selected: Boolean,
    ): State<Color>
}
