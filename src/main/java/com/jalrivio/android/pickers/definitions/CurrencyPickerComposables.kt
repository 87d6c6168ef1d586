/*
 * Builds the picker row for a currency, with a flag icon and a gap ahead of text made of the
 * currency id and name.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.composables.flags.FlagIcon
import com.jalrivio.android.pickers.PickerItem
import com.jalrivio.shared.domain.payments.Currency

@Composable
fun RowScope.renderFlagItemContent(
    currency: Currency
) {
    // The 32 dp flag plus the 12 dp spacer take 44 dp of the row before the text.
    FlagIcon(Modifier.size(32.dp), currency)
    Spacer(modifier = Modifier.width(12.dp))
}

@Composable
fun renderCurrencyItem(
    currency: Currency,
    isSelected: Boolean,
    onPick: () -> Unit
) = PickerItem(
    text = "${currency.id} - ${currency.name}",
    selected = isSelected,
    onSelected = onPick,
    leadingContent = { renderFlagItemContent(currency) },
)
