/*
 * Shows a picker for choosing one listing tag. It builds a view model seeded with the tag passed
 * in, collects that model's state, and renders the state through the shared PickerContent inside
 * the app theme. Each row is drawn by renderListingTagItem, and user events go back to the model's
 * onEvent.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.pickers.PickerContent
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.features.pickers.PickerContract
import com.jalrivio.shared.features.pickers.definitions.ListingTagPickerViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ListingTagPicker(
    tag: Tag?,
    model: ListingTagPickerViewModel = koinViewModel {
        // The incoming tag reaches the view model as a Koin parameter, so the picker can open with
        // it preselected; a caller that supplies its own model skips this.
        parametersOf(tag)
    }
) {
    val state: PickerContract.State<Tag> by model.startCollecting()

    JalriVioTheme {
        PickerContent<Tag>(
            state = state,
            title = stringResource(id = R.string.search_tags),
            searchHint = stringResource(id = R.string.search_tags),
            onEvent = model::onEvent
        ) { item, selected, onSelected ->
            renderListingTagItem(item, selected, onSelected)
        }
    }
}
