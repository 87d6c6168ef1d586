/*
 * Shows the VASP provider picker. A view model, built through Koin with the given provider
 * (possibly null) as its parameter, supplies the state. PickerContent renders that state with a
 * localized title and search hint, and sends user events to model.onEvent.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.pickers.PickerContent
import com.jalrivio.shared.domain.payments.VaspProvider
import com.jalrivio.shared.features.pickers.definitions.VaspProviderPickerViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun VaspProviderPicker(
    provider: VaspProvider?,
    model: VaspProviderPickerViewModel = koinViewModel(parameters = { parametersOf(provider) })
) {
    // The delegated state is read on each recomposition, so new emissions redraw the picker.
    val state by model.startCollecting()

    JalriVioTheme {
        // Each row is drawn by renderVaspProviderItem with its selected flag and selection
        // callback.
        PickerContent(
            state = state,
            stringResource(R.string.select_vasp_provider),
            stringResource(R.string.search_vasp_provider),
            onEvent = model::onEvent,
        ) { item, selected, onSelected ->
            renderVaspProviderItem(item, selected, onSelected)
        }
    }
}
