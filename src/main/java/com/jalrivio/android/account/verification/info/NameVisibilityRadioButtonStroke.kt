/*
 * Gives name visibility radio buttons a ring that thickens from 2dp to 8dp when selected, exposed
 * as State so recomposition picks up the new width.
 */
package com.jalrivio.android.account.verification.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.composables.buttons.RadioButtonStroke

class NameVisibilityRadioButtonStroke : RadioButtonStroke {

    @Composable
    override fun strokeSize(selected: Boolean) =
        rememberUpdatedState(if (selected) 8.dp else 2.dp)
}
