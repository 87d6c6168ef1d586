/*
 * Renders one trade as a clickable card made of a header row, a divider and two content rows. The
 * header shows an unread marker, the trade id and when the trade was last updated. The first
 * content row shows the trade direction and counterparty, with the trade's state on the right. The
 * last row shows the currency icon, the two formatted amounts and the payment method name. All
 * content comes from the single Trade passed in, and taps are passed straight to onClick, so the
 * card keeps no state of its own.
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

@Composable
fun TradeItem(
    modifier: Modifier = Modifier,
    trade: Trade,
    onClick: () -> Unit
) {
    // Elevation is zero, so only the container color separates the card from what lies behind it.
    // The caller's modifier is extended with fillMaxWidth, so the card always spans the width of
    // its parent.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = White_Card_Background),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (trade.isRead) Alabaster_Linen else Linen)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The dot and its 6dp gap appear only for unread trades, so on a read trade the id
                // starts at the left padding edge.
                if (!trade.isRead) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(Crusta, CircleShape)
                    )

                    Spacer(modifier = Modifier.width(6.dp))
                }

                // The id is passed as the format argument of format_hash_number instead of being
                // concatenated, so each translation decides where the id appears.
                M3Text(
                    text = stringResource(R.string.format_hash_number, trade.id),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    color = MineShaft,
                )

                // This weighted spacer takes all leftover width and pushes the update text to the
                // right end of the row.
                Spacer(modifier = Modifier.weight(1f))

                // Builds one line of the form label, relative date, time, with single spaces
                // between them. Only the time span is recolored OsloGray, and the rest keeps
                // MineShaft.
                M3Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.updated))
                        append(" ")
                        append(trade.lastUpdated.toRelativeDateFormat())
                        append(" ")
                        withStyle(style = SpanStyle(color = OsloGray)) {
                            append(trade.lastUpdated.toTimeFormat())
                        }
                    },
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    color = MineShaft,
                )
            }

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = Alto_White10Op,
            )

            // SpaceBetween keeps the direction text against the left edge and the state against
            // the right edge, whatever the length of the trader name.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This when covers both TradeType values with no else branch, so a new type will
                // not compile until it gets a label here.
                val typeText = when (trade.type) {
                    TradeType.BUYING -> stringResource(R.string.buying_from)
                    TradeType.SELLING -> stringResource(R.string.selling_to)
                }

                // Only the trader name is SemiBold, so it stands out from the Medium direction
                // label before it.
                M3Text(
                    text = buildAnnotatedString {
                        append(typeText)
                        append(" ")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                            append(trade.traderName)
                        }
                    },
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    color = MineShaft,
                )

                TradeState(
                    state = trade.state
                )
            }

            // Unlike the two rows above, which pad every side by 12dp, this row has no bottom
            // padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 4.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DefinitionIcon(
                    modifier = Modifier.size(24.dp),
                    definition = trade.currency
                )

                Spacer(modifier = Modifier.width(12.dp))

                // The weights split the width left after the fixed 24dp icon and 12dp spacer in a
                // 1 to 0.5 ratio. For example, with 300dp free, the amounts column gets 200dp and
                // the payment name gets 100dp.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // The payment amount is the larger SemiBold line in ButtonCyprus. The currency
                    // amount below it is smaller and grey, and both are formatted with their
                    // symbols.
                    M3Text(
                        text = trade.displayablePaymentAmount.toFormattedString(
                            withSymbol = true
                        ),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = ButtonCyprus,
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    M3Text(
                        text = trade.displayableCurrencyAmount.toFormattedString(
                            withSymbol = true
                        ),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = OsloGray,
                    )
                }

                // A single-word payment name stays on one line without wrapping
                val singleWord = trade.payment.name.words() == 1
                // For a one-word name, wrapping is off and the text is capped at one line, so a
                // long word is cut with an ellipsis at the column edge. Longer names may wrap onto
                // two lines before the ellipsis applies. TextAlign.End keeps the name flush
                // against the right padding.
                M3Text(
                    text = trade.payment.name,
                    modifier = Modifier.weight(0.5f),
                    fontSize = 14.sp,
                    color = OsloGray,
                    textAlign = TextAlign.End,
                    softWrap = !singleWord,
                    maxLines = if (singleWord) 1 else 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
