/*
 * Gives Material 3 buttons a flat look by setting all five elevation values, from resting through
 * disabled, to zero dp.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object BtvButtonDefaults {
    @Composable
    fun noElevationM3(): ButtonElevation {
        return ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
    }
}
