/*
 * Shows a themed screen that lists trader volumes, each row showing its currency, under a title
 * bar whose back button sends an event to the view model. Koin resolves the view model with the
 * incoming volumes as its parameter, and the rows are drawn from the collected state rather than
 * from the argument directly.
 */
package com.jalrivio.android.profile.volumes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.trader.Volume
import com.jalrivio.shared.features.profile.ui.volumes.VolumesContract
import com.jalrivio.shared.features.profile.ui.volumes.VolumesViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default model argument hands volumes to Koin, so callers only need to pass the list unless
 * they supply their own view model.
 */
@Composable
fun VolumesScreen(
    volumes : List<Volume>,
    model: VolumesViewModel = koinViewModel { parametersOf(volumes) },
) {
    // The by delegate reads the current collected value each time state is accessed below.
    val state by model.startCollecting()
    
    JalriVioTheme {
        Scaffold(
            topBar = {
                TitleAppBar(
                    title = stringResource(R.string.volume),
                    onBackClicked = { model.onEvent(VolumesContract.Event.OnBackClicked) }
                )
            },
            containerColor = Alabaster,
        ) { padding->
            LazyColumn ( contentPadding = padding ){
                // Only the first row gets 16dp above and only the last gets 16dp below, so the
                // spacing frames the list without adding gaps between rows; a single row gets
                // both.
                itemsIndexed(state.volumes) { index, volume ->
                    VolumeItem(
                        modifier = Modifier
                            .padding(
                                top = if(index==0) 16.dp else 0.dp,
                                bottom = if(index==state.volumes.lastIndex) 16.dp else 0.dp
                            )
                            .fillMaxWidth(),
                        volume = volume,
                        showCurrency = true
                    )
                    // With three entries in volumes, rows 0 and 1 are each followed by a divider
                    // and row 2 is not, so lines appear between rows but none after the last.
                    if(index<volumes.lastIndex)
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = Mercury
                        )
                }
            }
        }
    }

}
