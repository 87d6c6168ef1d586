package com.jalrivio.android.pickers.definitions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.pickers.PickerContent
import com.jalrivio.shared.domain.payments.OffersStateFilter
import com.jalrivio.shared.features.pickers.definitions.OfferStatePickerViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows a [PickerContent] for choosing an offers state inside the app theme.
 *
 * @param filter    Currently selected filter, handed to the view model
 * @param model     Defaults to an [OfferStatePickerViewModel] obtained from
 * [koinViewModel]
 */
@Composable
fun OffersStatePicker(
    filter: OffersStateFilter?,
    model: OfferStatePickerViewModel = koinViewModel {
        // Runs only when Koin creates the view model, so a later change of filter does not reach a
        // model that already exists.
        parametersOf(filter)
    }
) {
    val state = model.startCollecting()

    JalriVioTheme {
        // Each item is labelled by its name. Picker events go straight to the view model.
        PickerContent(
            state = state.value,
            title = stringResource(id = R.string.filter_offers_state_label),
            searchHint = stringResource(id = R.string.search_cryptocurrency),
            onEvent = model::onEvent
        ) { item, selected, onSelected ->
            renderOffersStateItem(item, selected, onSelected)
        }
    }
}
