/*
 * Provides a sized loading indicator, event sinks and previews for the trader profile screen. Each
 * tab preview gets its state from TraderProfilePreviews.profileState for one ProfileTab and pairs
 * it with a handler that drops every TraderProfileContract.Event. The LISTINGS, STATISTICS and
 * FEEDBACK tabs each appear in two previews with identical input. Two more previews render
 * SettingsSheetContent with true and emptyAction for all four callbacks.
 */
package com.jalrivio.android.profile.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.shared.features.profile.previews.TraderProfilePreviews
import com.jalrivio.shared.features.profile.ui.trader.ProfileTab
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract
import androidx.compose.foundation.layout.size

private fun emptyAction() {}

/**
 * The AnimatedVisibilityScope receiver means this is called from inside an AnimatedVisibility
 * block. The indicator is fixed at 50dp square.
 */
@Composable
private fun AnimatedVisibilityScope.loadingIndicatorContent() {
    ActivityIndicator(
        modifier = Modifier
            .size(50.dp)
    )
}

/**
 * Each sink ignores its event, so interactions in a preview never change the rendered state.
 */
private fun ignoreEvent(it: TraderProfileContract.Event) {}
private fun ignoreEventB(it: TraderProfileContract.Event) {}
private fun ignoreEventC(it: TraderProfileContract.Event) {}
private fun ignoreEventD(it: TraderProfileContract.Event) {}
private fun ignoreEventE(it: TraderProfileContract.Event) {}
private fun ignoreEventF(it: TraderProfileContract.Event) {}

/**
 * The tab passed to profileState decides which tab's sample data the content shows.
 */
@Preview
@Composable
private fun previewListingsTab() {

    val state = TraderProfilePreviews.profileState(ProfileTab.LISTINGS)

    TraderProfileContent(
        state,
        ::ignoreEvent
    )

}

@Preview
@Composable
private fun previewListingsContent() {

    val state = TraderProfilePreviews.profileState(ProfileTab.LISTINGS)

    TraderProfileContent(
        state,
        ::ignoreEventB
    )

}

@Preview
@Composable
private fun previewStatisticsTab() {

    val state = TraderProfilePreviews.profileState(ProfileTab.STATISTICS)

    TraderProfileContent(
        state,
        ::ignoreEventC
    )

}

@Preview
@Composable
private fun previewStatisticsContent() {

    val state = TraderProfilePreviews.profileState(ProfileTab.STATISTICS)

    TraderProfileContent(
        state,
        ::ignoreEventD
    )

}

@Preview
@Composable
private fun previewFeedbackTab() {

    val state = TraderProfilePreviews.profileState(ProfileTab.FEEDBACK)

    TraderProfileContent(
        state,
        ::ignoreEventE
    )

}

@Preview
@Composable
private fun previewFeedbackContent() {

    val state = TraderProfilePreviews.profileState(ProfileTab.FEEDBACK)

    TraderProfileContent(
        state,
        ::ignoreEventF
    )

}

/**
 * The same no-op reference fills all four callback slots, so no settings action does anything in
 * the preview.
 */
@Preview
@Composable
private fun previewSettingsSheet() {

    SettingsSheetContent(
        true,
        ::emptyAction,
        ::emptyAction,
        ::emptyAction,
        ::emptyAction
    )

}

@Preview
@Composable
private fun previewSettingsSheetWithHandlers() {

    SettingsSheetContent(
        true,
        ::emptyAction,
        ::emptyAction,
        ::emptyAction,
        ::emptyAction
    )

}
