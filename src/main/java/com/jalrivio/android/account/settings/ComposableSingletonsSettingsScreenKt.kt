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
     * Empty content for a slot that must be filled but should render nothing.
     */
    internal val `lambda$-1926946650`: @Composable () -> Unit = {}

    /**
     * Pull-to-refresh indicator; gets the refresh state and the drag distance needed before a
     * refresh triggers.
     */
    internal val `lambda$1860699368`: @Composable (SwipeRefreshState, Dp) -> Unit = { state, refreshTrigger ->
        SwipeToRefreshActivityIndicator(state = state, refreshTriggerDistance = refreshTrigger)
    }

    /**
     * Loading indicator fixed at 50dp, in an AnimatedVisibility scope so its appearance can be
     * animated.
     */
    internal val `lambda$2052798090`: @Composable AnimatedVisibilityScope.() -> Unit = {
        ActivityIndicator(Modifier.size(50.dp))
    }

    /**
     * Second empty slot content; renders nothing.
     */
    internal val `lambda$1479564309`: @Composable () -> Unit = {}

    /**
     * One preview per tab, in this order: DETAILS, AFFILIATE, SECURITY, VERIFICATIONS,
     * NOTIFICATIONS.
     */
    internal val `lambda$1244789895`: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.DETAILS), {})
    }

    internal val `lambda$1891300785`: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.AFFILIATE), {})
    }

    internal val `lambda$-1190965397`: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.SECURITY), {})
    }

    internal val `lambda$-595241027`: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.VERIFICATIONS), {})
    }

    internal val `lambda$-1398199571`: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.NOTIFICATIONS), {})
    }

    /**
     * Second set covering the same five tabs in the same order.
     */
    internal val `lambda$-1947336527`: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.DETAILS), {})
    }

    internal val `lambda$-442346277`: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.AFFILIATE), {})
    }

    internal val `lambda$-1168948843`: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.SECURITY), {})
    }

    internal val `lambda$-1038823193`: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.VERIFICATIONS), {})
    }

    internal val `lambda$1757121559`: @Composable () -> Unit = {
        SettingsContent(settingsPreviewState(SettingsTab.NOTIFICATIONS), {})
    }
}
