/*
 * Builds the picker row for a VaspProvider, showing its name; no leading content is passed, so
 * PickerItem's own default applies.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import com.jalrivio.android.pickers.PickerItem
import com.jalrivio.shared.domain.payments.VaspProvider

@Composable
fun renderVaspProviderItem(
    vaspProvider: VaspProvider,
    isSelected: Boolean,
    onPick: () -> Unit,
) = PickerItem(
    text = vaspProvider.name,
    selected = isSelected,
    onSelected = onPick,
)
