/*
 * Renders the circular reverse button of the swap form: a 57dp Material 3 Button with a 1dp
 * ButtonCyprus border over a White_10Opacity fill. Its click forwards to the caller's
 * onReverseClicked. Its content comes from outlinedReverseIcon, and two previews show it in light
 * and dark modes.
 */
package com.jalrivio.android.trade.composables.swapForm

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.White_10Opacity

@Composable
@Preview(name = "NightMode.NO", group = "component")
@Preview(name = "NightMode.YES", uiMode = Configuration.UI_MODE_NIGHT_YES, group = "component")
private fun SwapFormPreview() =
    PreviewTheme { SwapReverseCircleButton(onReverseClicked = {}) }

@Composable
@Preview(name = "NightMode.NO", group = "component")
@Preview(name = "NightMode.YES", uiMode = Configuration.UI_MODE_NIGHT_YES, group = "component")
private fun SwapFormPreviewDark() =
    PreviewTheme { SwapReverseCircleButton(onReverseClicked = {}) }

@Composable
fun SwapReverseCircleButton(modifier: Modifier = Modifier, onReverseClicked: () -> Unit) {
    // The caller's modifier is applied before size(57.dp). Content padding is zero so that the
    // Button's default inner padding does not shrink the area left for the icon inside the circle.
    Button(
        onClick = { onReverseClicked() },
        modifier = modifier.size(57.dp),
        border = BorderStroke(1.dp, ButtonCyprus),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = White_10Opacity),
        contentPadding = PaddingValues(0.dp)
    ) {
        outlinedReverseIcon()
    }
}
