/*
 * Seeds the screen state once from the volumes passed to the constructor. Back click, the only
 * event, navigates to GoToBack, and this class never changes the state.
 */
package com.jalrivio.shared.features.profile.ui.volumes

import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.trader.Volume
import com.jalrivio.shared.viewmodel.CoreViewModel

class VolumesViewModel(
    volumes: List<Volume>
) : CoreViewModel<VolumesContract.Event, VolumesContract.State>(
    initialState = VolumesContract.State(
        volumes = volumes
    )
) {

    override suspend fun handleEvent(event: VolumesContract.Event) = when(event) {
        is VolumesContract.Event.OnBackClicked -> navigate(destination = GoToBack)
    }
}
