/*
 * This is the sorting counterpart of ListingTypePicker. A Koin-provided SortingPickerViewModel
 * feeds its collected state to PickerContent, which forwards events to model::onEvent. Items are
 * labeled by sortingLabel from the filter row, so the picker and the sort button show the same
 * text for a given Sorting.
 */
package com.jalrivio.android.listings.pickers

import com.jalrivio.android.listings.listings.sortingLabel
import com.jalrivio.android.pickers.PickerItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.pickers.PickerContent
import com.jalrivio.shared.domain.listings.Sorting
import com.jalrivio.shared.features.listings.ui.pickers.SortingPickerViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * selectedSorting reaches the screen only through the default model's Koin parameters. When a
 * model is passed in, selectedSorting is not used.
 */
@Composable
fun SortingPicker(
    selectedSorting: Sorting,
    model: SortingPickerViewModel = koinViewModel(parameters = { parametersOf(selectedSorting) })
) {
    // The by delegation, through the imported getValue, lets state be passed as the picker state
    // itself.
    val state by model.startCollecting()

    JalriVioTheme {
        PickerContent(
            state = state,
            title = stringResource(R.string.sort_by),
            onEvent = model::onEvent,
            itemContent = { item, selected, onClick ->
                PickerItem(text = sortingLabel(item), selected = selected, onSelected = onClick)
            }
        )
    }
}
