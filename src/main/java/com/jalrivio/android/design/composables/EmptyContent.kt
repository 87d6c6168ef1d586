/*
 * Shows an empty state as a centered column: a tinted icon, a bold title and a lighter message,
 * all in theme colors. An outlined button is added below them only when a label is passed. Tapping
 * it forwards to the optional callback.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.OsloGray
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun EmptyContent(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    message: String,
    actionLabel: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // Padding is applied after fillMaxWidth, so the full width is kept and text wraps 32dp in from
    // each edge. Arrangement.Top stacks the content from the top instead of centering it
    // vertically.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes the icon decorative for accessibility, so the title and
        // message carry the meaning.
        Icon(icon, contentDescription = null, tint = ButtonCyprus)
        Spacer(Modifier.height(24.dp))
        M3Text(
            text = title,
            color = ButtonCyprus,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))
        M3Text(
            text = message,
            color = OsloGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        // Only actionLabel controls whether the button appears, so a callback without a label
        // shows nothing. A label without a callback still shows a button, but tapping it does
        // nothing because of the safe call.
        if (actionLabel != null) {
            Spacer(Modifier.height(12.dp))
            OutlinedButton(
                onClick = { onClick?.invoke() },
                colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White),
            ) {
                M3Text(actionLabel, color = Black_op87)
            }
        }
    }
}
