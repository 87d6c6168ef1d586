/*
 * Holds two preview lambdas that render AccountNotificationsContent with
 * settingsPreviewState(SettingsTab.NOTIFICATIONS) and a no-op handler. Their bodies are the same,
 * so nothing inside them distinguishes light from dark.
 */
package com.jalrivio.android.account.settings

import androidx.compose.runtime.Composable
import com.jalrivio.shared.features.account.ui.settings.SettingsTab

// Composable lambdas shared by the notifications tab previews.
object ComposableSingletonsAccountNotificationsContentKt {
    internal val notificationsPreview: @Composable () -> Unit = {
        AccountNotificationsContent(settingsPreviewState(SettingsTab.NOTIFICATIONS), {})
    }

    internal val notificationsPreviewDark: @Composable () -> Unit = {
        AccountNotificationsContent(settingsPreviewState(SettingsTab.NOTIFICATIONS), {})
    }
}
