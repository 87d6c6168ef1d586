/*
 * Draws a full-width outlined button holding one line of title text, styled with theme colors and
 * a half-transparent border. The enabled flag does two jobs: it switches off clicks in
 * OutlinedButton and dims the whole button through alpha. The two previews each render an enabled
 * button above a disabled one so both states can be compared.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.PreviewTheme

@Composable
fun EnableDisableOfferButton(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Modifier order matters: the 2dp padding is inside the full width, and alpha then dims
    // everything drawn, including the border and text. So a disabled button is drawn at 0.6
    // opacity on top of whatever disabled colors OutlinedButton applies itself.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(2.dp).alpha(if (enabled) 1f else 0.6f),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Alabaster,
        ),
        border =
            BorderStroke(
                width = 1.dp,
                color = ButtonCyprus.copy(alpha = 0.5f),
            ),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 2.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text is always drawn at 0.6 alpha, whatever the enabled state. When the button
            // is disabled this stacks with the outer 0.6, giving about 0.36 effective opacity.
            // maxLines = 1 stops long titles from making the button taller.
            M3Text(
                title,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = ButtonCyprus.copy(alpha = 0.6f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )
        }
    }
}

@Preview(name = "Light mode")
@Composable
fun EnableDisableOfferButtonPreview() {
    // The same title appears in both states, so any difference seen comes only from the enabled
    // flag.
    PreviewTheme {
        Box(Modifier.fillMaxWidth()) {
            Column {
                EnableDisableOfferButton(title = "Find new offers", enabled = true, onClick = {})
                EnableDisableOfferButton(title = "Find new offers", enabled = false, onClick = {})
            }
        }
    }
}

@Preview(name = "Dark mode")
@Composable
fun EnableDisableOfferButtonPreviewDark() {
    PreviewTheme {
        Box(Modifier.fillMaxWidth()) {
            Column {
                EnableDisableOfferButton(title = "Find new offers", enabled = true, onClick = {})
                EnableDisableOfferButton(title = "Find new offers", enabled = false, onClick = {})
            }
        }
    }
}
