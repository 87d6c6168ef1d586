/*
 * Adapts a SettingsViewModel into an event callback function, so screens can send events to the
 * view model without holding it.
 */
package com.jalrivio.android.account.settings

import com.jalrivio.shared.features.account.ui.settings.SettingsContract
import com.jalrivio.shared.features.account.ui.settings.SettingsViewModel

/**
 * Forwards settings events to [SettingsViewModel.onEvent], ignoring the returned job.
 */
internal class SettingsEventHandler(
    private val viewModel: SettingsViewModel
) : (SettingsContract.Event) -> Unit {
    override fun invoke(event: SettingsContract.Event) {
        viewModel.onEvent(event)
    }
}
