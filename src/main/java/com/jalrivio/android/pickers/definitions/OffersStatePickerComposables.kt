/*
 * Builds the picker row for an offers state filter, labelled by the filter's shortName() text with
 * a blank gap as its leading content.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalrivio.android.listings.offers.shortName
import com.jalrivio.android.pickers.PickerItem
import com.jalrivio.shared.domain.payments.OffersStateFilter

@Composable
fun renderOffersStateItem(
    state: OffersStateFilter,
    isSelected: Boolean,
    onPick: () -> Unit,
) = PickerItem(
    text = state.shortName(),
    selected = isSelected,
    onSelected = onPick,
    leadingContent = { renderOffersStateIcon() },
)

@Composable
fun RowScope.renderOffersStateIcon() {
    // No icon is drawn, only a 12 dp spacer, matching the gap used in the other icon-less picker
    // rows.
    Spacer(modifier = Modifier.width(12.dp))
}
