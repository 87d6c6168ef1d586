/*
 * Supplies the default color, size and stroke providers that RadioButton uses when the caller
 * passes none, each remembered across recompositions.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Tiara

object RadioButtonDefaults {
    /**
     * Keyed on all three colors, so the same instance is reused until any of them changes.
     */
    @Composable
    fun colors(
        radioColor: Color = ButtonCyprus,
        disabledRadioColor: Color = Tiara,
        disabledBorderColor: Color = ButtonCyprus.copy(alpha = 0.5f)
    ): RadioButtonColors = remember(radioColor, disabledRadioColor, disabledBorderColor) {
        DefaultRadioButtonColors(
            radioColor,
            disabledRadioColor,
            disabledBorderColor
        )
    }

    /**
     * With no keys, each call site keeps one instance for as long as it stays in the composition.
     */
    @Composable
    fun size(): RadioButtonSizes = remember { DefaultRadioButtonSize() }

    @Composable
    fun stroke(): RadioButtonStroke = remember { DefaultRadioButtonStroke() }
}
