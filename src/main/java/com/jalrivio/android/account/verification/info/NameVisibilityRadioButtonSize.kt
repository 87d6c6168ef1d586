/*
 * Gives name visibility radio buttons a fixed 18dp size, the same whether selected or not, wrapped
 * as State.
 */
package com.jalrivio.android.account.verification.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.composables.buttons.RadioButtonSizes

class NameVisibilityRadioButtonSize : RadioButtonSizes {

    @Composable
    override fun size(selected: Boolean) = rememberUpdatedState(18.dp)
}
