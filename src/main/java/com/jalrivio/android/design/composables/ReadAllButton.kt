/*
 * Draws a rounded, outlined button with a check-circle icon and an "All" label, and passes clicks
 * to the caller's callback. Two previews wrap it in PreviewTheme, one in the default mode and one
 * in night mode.
 */
package com.jalrivio.android.design.composables

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.PreviewTheme

@Composable
fun ReadAllButton(modifier: Modifier = Modifier, onClick: () -> Unit) {

    // The outline uses ButtonCyprus at 60% alpha, so it looks lighter than the icon, which uses
    // the full colour.
    val border = BorderStroke(
        1.dp,
        ButtonCyprus
            .copy(alpha = 0.6f)
    )
    // The button adds 2dp of padding after the caller's modifier, so the space around it is always
    // a little larger than the caller asked for.
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier.padding(2.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.outlinedButtonColors(Alabaster),
        border = border
    ) {
        Row(verticalAlignment = Alignment.CenterVertically)
        {
            // The content description names the action for screen readers, because the visible
            // "All" label does not say what happens.
            Icon(
                tint = ButtonCyprus,
                imageVector = Icons.Rounded.CheckCircle,
                contentDescription = "mark as read"
            )
            Text(
                fontSize = 11.sp,
                text = "All",
                modifier = Modifier.padding(2.dp)
            )
        }
    }
}

@Preview(showBackground = false, widthDp = 300, heightDp = 80)
@Composable
fun ReadAllButtonPreview() = PreviewTheme {
    // The empty trailing lambda is onClick, and the modifier keeps its default.
    ReadAllButton() {}
}

/**
 * Same size as the light preview, but rendered with the night UI mode.
 */
@Preview(
    showBackground = false, widthDp = 300, heightDp = 80, uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun ReadAllButtonPreviewDark() = PreviewTheme {
    ReadAllButton() {}
}
