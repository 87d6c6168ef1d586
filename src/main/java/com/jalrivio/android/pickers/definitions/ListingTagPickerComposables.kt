/*
 * Builds the picker row for a listing tag: the tag's name is the text, and the leading content is
 * only a fixed gap.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalrivio.android.pickers.PickerItem
import com.jalrivio.shared.domain.payments.Tag

@Composable
fun renderListingTagItem(
    item: Tag,
    isSelected: Boolean,
    onPick: () -> Unit,
) = PickerItem(
    text = item.name,
    selected = isSelected,
    onSelected = onPick,
    leadingContent = { renderListingTagIcon() }
)

@Composable
fun RowScope.renderListingTagIcon() {
    // No icon is drawn here, only a 12 dp spacer, the same width as the gap that follows the icons
    // in the currency and trade state rows.
    Spacer(modifier = Modifier.width(12.dp))
}
