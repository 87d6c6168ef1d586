/*
 * Supplies the app's switch colours and a sample that shows them. switchButtonColors gives a
 * checked switch a green thumb with the same green at 54% alpha as its track, and an unchecked
 * switch a silver thumb, track and border. SwitchTest draws one checked and one unchecked switch,
 * and both previews render it inside PreviewTheme.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.design.theme.DeYork_PastelGreen
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Switch_Silver

@Composable
fun SwitchTest() {
    Column {
        // checked is fixed and the callback does nothing, so tapping never changes either switch.
        Switch(
            checked = true,
            onCheckedChange = { },
            colors = switchButtonColors()
        )
        Switch(
            checked = false,
            onCheckedChange = { },
            colors = switchButtonColors()
        )
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewTheme { SwitchTest() }
}

@Preview
@Composable
private fun PreviewDark() {
    PreviewTheme { SwitchTest() }
}

@Composable
fun switchButtonColors() = SwitchDefaults.colors(
    checkedThumbColor = DeYork_PastelGreen,
    checkedTrackColor = DeYork_PastelGreen.copy(alpha = 0.54f),
    uncheckedThumbColor = Switch_Silver,
    uncheckedTrackColor = Switch_Silver.copy(alpha = 0.54f),
    uncheckedBorderColor = Switch_Silver,
)
