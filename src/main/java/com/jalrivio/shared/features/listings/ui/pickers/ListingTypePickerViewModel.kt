/*
 * Presents a picker limited to BUY and SELL, preselecting the caller's listing type, and returns
 * the chosen type by navigating to a picker-result destination that carries it.
 */
package com.jalrivio.shared.features.listings.ui.pickers

import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.navigation.pickers.GoToListingTypePickerResult
import com.jalrivio.shared.domain.navigation.pickers.ListingTypePickerArgument
import com.jalrivio.shared.features.pickers.PickerViewModel

class ListingTypePickerViewModel(
    selectedListingType: ListingType
) : PickerViewModel<ListingType>(
    selectedItem = selectedListingType,
    items = listOf(ListingType.BUY, ListingType.SELL),
    type = "listing-type"
) {

    override fun select(item: ListingType?) {
        // A null selection is ignored, so nothing is navigated.
        item?.let { navigate(GoToListingTypePickerResult(ListingTypePickerArgument(it))) }
    }

}
