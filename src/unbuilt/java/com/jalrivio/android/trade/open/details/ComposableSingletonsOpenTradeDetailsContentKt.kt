/*
 * Holds three composable lambdas in fields. Two of them render OpenTradeDetailsContent with the
 * same sample state from OpenTradePreviews and send its events to handlers that do nothing. The
 * third draws the close drawable with 24dp padding and the Black_op87 tint.
 */
package com.jalrivio.android.trade.open.details

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.shared.features.trade.previews.OpenTradePreviews
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract

internal object `ComposableSingletons$OpenTradeDetailsContentKt` {
    /**
     * Each field is created once with the object, so every read returns the same lambda instance.
     */
    internal val `lambda$-330859072` =
        @Composable { openTradeDetailsPreviewAlt() }

    // Preview callbacks ignore all events.
    private fun onPreviewAltEvent(it: OpenTradeContract.Event) {}

    internal val `lambda$1978066858` =
        @Composable { openTradeDetailsPreview() }

    private fun onPreviewEvent(it: OpenTradeContract.Event) {}

    internal val `lambda$-1875540678` =
        @Composable { closeIconContent() }

    @Composable
    private fun openTradeDetailsPreviewAlt() {
        val state = OpenTradePreviews.openTradeDetailsState()
        // The trailing lambda gets each event the content emits and hands it to the empty handler.
        OpenTradeDetailsContent(state = state) { onPreviewAltEvent(it) }
    }

    @Composable
    private fun openTradeDetailsPreview() {
        // This uses the same state as the alternate preview; only the event handler differs.
        val state = OpenTradePreviews.openTradeDetailsState()
        OpenTradeDetailsContent(state = state) { onPreviewEvent(it) }
    }

    @Composable
    private fun closeIconContent() {
        Icon(
            painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.padding(all = 24.dp),
            tint = Black_op87)
    }
}
