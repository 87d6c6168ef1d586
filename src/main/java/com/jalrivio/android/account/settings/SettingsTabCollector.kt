/*
 * Maps each emitted pager page index to the SettingsTab at that position and reports it as a
 * tab-selected event.
 */
package com.jalrivio.android.account.settings

import com.jalrivio.shared.features.account.ui.settings.SettingsContract
import com.jalrivio.shared.features.account.ui.settings.SettingsTab
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsTabCollector(
    private val onEvent: (SettingsContract.Event) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // An index outside the entries throws.
        val tab = SettingsTab.entries[value]
        onEvent(SettingsContract.Event.OnTabSelected(tab))
    }
}
