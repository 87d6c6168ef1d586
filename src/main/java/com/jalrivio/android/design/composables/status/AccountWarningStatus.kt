/*
 * Shows an account alert as a full-width, centred banner of white text whose background depends on
 * the alert type, and passes the alert's link to onClick when tapped. A null alert renders
 * nothing. backgroundColor maps each AlertType to a colour, and WARNING and ERROR share the same
 * orange.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Cyprus
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.domain.auth.AlertType
import com.jalrivio.shared.domain.auth.WarningAlert

@Composable
fun AccountWarningStatus(
    modifier: Modifier = Modifier,
    alert: WarningAlert?,
    onClick: (url: String) -> Unit
) {
    alert?.let {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(backgroundColor(alert), RectangleShape)
                .clickable(
                    onClick = {
                        if (alert.link.isNotEmpty()) {
                            // An alert with an empty link still makes the banner clickable, but
                            // the tap is ignored and onClick is not called.
                            onClick(alert.link)
                        }
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            M3Text(
                modifier = Modifier.padding(horizontal = 12.dp,
                vertical = 6.dp),
                text = alert.message,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                color = White
            )
        }
    }
}

/**
 * The when has no else branch, so it must cover every AlertType, and a new type will not compile
 * until it is given a colour here.
 */
@Composable
private fun backgroundColor(alert: WarningAlert): Color =
    when (alert.type) {
        AlertType.INFO -> Cyprus
        AlertType.WARNING -> Color(0xFFFF6A20)
        AlertType.ERROR -> Color(0xFFFF6A20)
    }
