/*
 * Shows the listing type choice as a picker sheet driven by a ListingTypePickerViewModel. The
 * model is obtained from Koin with the current selection as its parameter. Its collected state
 * goes to PickerContent, which sends user events back to model.onEvent. Each item is drawn as a
 * PickerItem labeled buy or sell.
 */
package com.jalrivio.android.listings.pickers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.pickers.PickerContent
import com.jalrivio.android.pickers.PickerItem
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.features.listings.ui.pickers.ListingTypePickerViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * selectedListingType is used only to build the default model. When a model is passed in, it is
 * ignored.
 */
@Composable
fun ListingTypePicker(
    selectedListingType: ListingType,
    model: ListingTypePickerViewModel = koinViewModel(parameters = { parametersOf(selectedListingType) }),
) {
    // The collected holder is read through .value below. SortingPicker delegates with by instead.
    val state = model.startCollecting()
    JalriVioTheme {
        PickerContent(
            state = state.value,
            title = stringResource(R.string.i_want_to),
            onEvent = { event -> model.onEvent(event) },
            itemContent = { item, selected, onClick ->
                PickerItem(
                    text = when (item) {
                        // Every type other than BUY shows the sell label, so a new ListingType
                        // would silently appear as sell.
                        ListingType.BUY -> stringResource(R.string.buy)
                        else -> stringResource(R.string.sell)
                    },
                    selected = selected,
                    onSelected = onClick,
                )
            },
        )
    }
}
