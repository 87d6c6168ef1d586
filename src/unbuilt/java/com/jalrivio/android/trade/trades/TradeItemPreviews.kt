/*
 * Renders TradeItem, the trade list row, in four Compose previews: an unread and a read version of
 * Trade.mock(), each shown once in the default configuration and once in the night ui mode. Every
 * preview wraps the row in PreviewTheme and passes an onClick that does nothing, so tapping it in
 * interactive preview has no effect. The read variants start from the same mock and change only
 * isRead, so each read preview differs from its unread twin by that one flag.
 */
package com.jalrivio.android.trade.trades

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.theme.Alabaster_Linen
import com.jalrivio.android.design.theme.Alto_White10Op
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Crusta
import com.jalrivio.android.design.theme.Linen
import com.jalrivio.android.design.theme.MineShaft
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_Card_Background
import com.jalrivio.android.extensions.toRelativeDateFormat
import com.jalrivio.android.extensions.toTimeFormat
import com.jalrivio.android.extensions.words
import com.jalrivio.shared.domain.trades.Trade
import com.jalrivio.shared.domain.trades.TradeType

/**
 * Previews cover light and dark themes. The mock trade is shown as-is here, and the read variants
 * below set isRead with copy.
 */
@Preview
@Composable
private fun TradeItemPreview() {
    PreviewTheme {
        TradeItem(
            trade = Trade.mock(),
            onClick = {}
        )
    }
}

/**
 * The night ui mode is the only change from TradeItemPreview, because the body makes the same call
 * with the same mock.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun TradeItemPreviewDark() {
    PreviewTheme {
        TradeItem(
            trade = Trade.mock(),
            onClick = {}
        )
    }
}

/**
 * copy is the data-class copy of the mock, so every field except isRead keeps the mock's value. If
 * Trade.mock() already sets isRead to true, this preview draws the same thing as TradeItemPreview.
 */
@Preview
@Composable
private fun ReadTradeItemPreview() {
    PreviewTheme {
        TradeItem(
            trade = Trade.mock().copy(
                isRead = true
            ),
            onClick = {},
        )
    }
}

/**
 * This preview combines both variations, a read trade and the night ui mode, so it is the only one
 * here that differs from TradeItemPreview in two ways at once.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ReadTradeItemPreviewDark() {
    PreviewTheme {
        TradeItem(
            trade = Trade.mock().copy(
                isRead = true
            ),
            onClick = {},
        )
    }
}
