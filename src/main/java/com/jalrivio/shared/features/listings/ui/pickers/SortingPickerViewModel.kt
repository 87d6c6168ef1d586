/*
 * Presents a picker whose options come from Sorting.newFilters(), preselecting the caller's
 * sorting, and returns the pick through a picker-result navigation.
 */
package com.jalrivio.shared.features.listings.ui.pickers

import com.jalrivio.shared.domain.listings.Sorting
import com.jalrivio.shared.domain.navigation.pickers.GoToSortingPickerResult
import com.jalrivio.shared.domain.navigation.pickers.SortingPickerArgument
import com.jalrivio.shared.features.pickers.PickerViewModel

class SortingPickerViewModel(
    selectedSorting: Sorting
) : PickerViewModel<Sorting>(
    selectedItem = selectedSorting,
    items = Sorting.newFilters(),
    type = "sorting"
) {

    override fun select(item: Sorting?) {
        // A null pick is dropped without navigating.
        item?.let { navigate(GoToSortingPickerResult(SortingPickerArgument(it))) }
    }

}
