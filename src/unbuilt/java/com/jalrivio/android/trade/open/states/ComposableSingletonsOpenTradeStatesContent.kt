/*
 * Preview composables: two render OpenTradeStatesContent with the same sample state and an event
 * sender that ignores events, and one draws a 24dp close icon.
 */
package com.jalrivio.android.trade.open.states

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.shared.features.trade.previews.OpenTradePreviews

@Composable
private fun renderDefaultPreview() {
    OpenTradeStatesContent(
        state = OpenTradePreviews.openTradeStatesState(),
        eventSender = {},
    )
}

@Composable
private fun renderAltPreview() {
    OpenTradeStatesContent(
        state = OpenTradePreviews.openTradeStatesState(),
        eventSender = {},
    )
}

@Composable
private fun renderCloseIcon() {
    // A null contentDescription marks the icon as decorative for accessibility services.
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = Black_op87,
    )
}
