/*
 * Gathers the settings screen's fixed slot contents and its ten previews as lambda values held by
 * one object. Two of the slot lambdas have empty bodies, so those slots draw nothing. The others
 * supply a pull-to-refresh indicator and a 50.dp loading spinner. The previews call
 * SettingsContent once for each of five SettingsTab values, in a light set and a dark set.
 */
package com.jalrivio.android.account.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.composables.indicator.SwipeToRefreshActivityIndicator
import com.jalrivio.shared.features.account.ui.settings.SettingsTab

// Composable lambdas shared by the settings screen and its previews.
object ComposableSingletonsSettingsScreenKt {
    /**
     * The empty body composes nothing, so a slot given this lambda shows no title.
     */
    internal val emptyTopBarTitle: @Composable () -> Unit = {}

    /**
     * Takes the refresh state and trigger distance from the caller and forwards both by name to
     * SwipeToRefreshActivityIndicator. The distance is a Dp, a density-independent length rather
     * than pixels.
     */
    internal val swipeRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { state, refreshTrigger ->
        SwipeToRefreshActivityIndicator(state = state, refreshTriggerDistance = refreshTrigger)
    }

    /**
     * The AnimatedVisibilityScope receiver means this runs as AnimatedVisibility content, so the
     * spinner enters and leaves with that visibility animation.
     */
    internal val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        ActivityIndicator(Modifier.size(50.dp))
    }

    /**
     * The empty divider lambda means no line is drawn below the tabs.
     */
    internal val emptyTabRowDivider: @Composable () -> Unit = {}

    /**
     * Each preview drives SettingsContent from settingsPreviewState with one tab and a no-op
     * handler. The dark set repeats the light set call for call.
     */
    internal val detailsTabPreview: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.DETAILS), {})
    }

    internal val affiliateTabPreview: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.AFFILIATE), {})
    }

    internal val securityTabPreview: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.SECURITY), {})
    }

    internal val verificationsTabPreview: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.VERIFICATIONS), {})
    }

    internal val notificationsTabPreview: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.NOTIFICATIONS), {})
    }

    internal val detailsTabPreviewDark: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.DETAILS), {})
    }

    internal val affiliateTabPreviewDark: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.AFFILIATE), {})
    }

    internal val securityTabPreviewDark: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.SECURITY), {})
    }

    internal val verificationsTabPreviewDark: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.VERIFICATIONS), {})
    }

    internal val notificationsTabPreviewDark: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.NOTIFICATIONS), {})
    }
}
