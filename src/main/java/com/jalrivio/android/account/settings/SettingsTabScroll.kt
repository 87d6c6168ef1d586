package com.jalrivio.android.account.settings

import androidx.compose.foundation.pager.PagerState
import com.jalrivio.shared.features.account.ui.settings.SettingsTab

/**
 * Scrolls the pager to the page of the given tab.
 */
@Suppress("FunctionName")
internal suspend fun SettingsTabScroll(
    pagerState: PagerState,
    tab: SettingsTab
) {
    // Pages must follow SettingsTab declaration order, matching the SettingsTabCollector lookup.
    pagerState.animateScrollToPage(tab.ordinal)
}
