package com.jalrivio.android.account.settings

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.jalrivio.shared.features.account.ui.settings.SettingsContract

/**
 * Reports the pager's current page as the selected settings tab.
 */
@Suppress("FunctionName")
internal suspend fun SettingsContentEffect(
    pagerState: PagerState,
    onEvent: (SettingsContract.Event) -> Unit
) {
    // Emits the current page at once, then only on change; collect suspends until cancelled.
    snapshotFlow(pagerState::currentPage)
        .collect(SettingsTabCollector(onEvent))
}
