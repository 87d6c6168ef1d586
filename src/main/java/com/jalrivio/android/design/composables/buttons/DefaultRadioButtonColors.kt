/*
 * Picks a radio button's color from its enabled and selected flags and returns it as Compose
 * State, animating only while enabled.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

internal class DefaultRadioButtonColors(
    private val selectedColor: Color,
    private val unselectedColor: Color,
    private val disabledColor: Color,
) : RadioButtonColors {

    @Composable
    override fun radioColor(enabled: Boolean, selected: Boolean): State<Color> {
        // Disabled is checked first, so a disabled button that is selected still gets
        // disabledColor.
        val targetValue = when {
            !enabled -> disabledColor
            !selected -> unselectedColor
            else -> selectedColor
        }

        // Enabled color changes fade over 100 ms, while a disabled button switches to its color at
        // once with no animation.
        return when (enabled) {
            true -> animateColorAsState(targetValue, tween(durationMillis = 100))
            false -> rememberUpdatedState(targetValue)
        }
    }

}
