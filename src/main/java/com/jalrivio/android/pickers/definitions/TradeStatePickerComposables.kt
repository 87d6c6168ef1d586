/*
 * Builds the picker row for a trade state. The label comes from the state's shortName(), and a
 * leading icon drawn for that state is followed by a gap.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.pickers.PickerItem
import com.jalrivio.android.trade.trades.shortName
import com.jalrivio.shared.domain.payments.TradeState

@Composable
fun renderTradeStateItem(
    state: TradeState,
    isSelected: Boolean,
    onPick: () -> Unit,
) = PickerItem(
    text = state.shortName(),
    selected = isSelected,
    onSelected = onPick,
    leadingContent = { renderTradeStateIcon(state) },
)

@Composable
fun RowScope.renderTradeStateIcon(state: TradeState) {
    // The 32 dp icon plus the 12 dp spacer take 44 dp before the text, the same leading width as
    // the currency flag rows.
    DefinitionIcon(Modifier.size(32.dp), state)
    Spacer(modifier = Modifier.width(12.dp))
}
