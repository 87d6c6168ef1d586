/*
 * Builds the privacy tab previews in two layers. An inner lambda renders AccountPrivacyContent
 * with settingsPreviewState(SettingsTab.PRIVACY), and an outer one passes that inner value as a
 * Surface's content.
 */
package com.jalrivio.android.account.settings

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.shared.features.account.ui.settings.SettingsTab

// Composable lambdas shared by the privacy tab previews.
object ComposableSingletonsAccountPrivacyContentKt {
    internal val privacyPreviewContent: @Composable () -> Unit = {
        AccountPrivacyContent(settingsPreviewState(SettingsTab.PRIVACY), {})
    }

    /**
     * The Surface paints Alabaster behind the tab. The dark variant uses the same colour, so its
     * background does not change with theme.
     */
    internal val privacyPreview: @Composable () -> Unit = {
        Surface(color = Alabaster, content = privacyPreviewContent)
    }

    internal val privacyPreviewDarkContent: @Composable () -> Unit = {
        AccountPrivacyContent(settingsPreviewState(SettingsTab.PRIVACY), {})
    }

    internal val privacyPreviewDark: @Composable () -> Unit = {
        Surface(color = Alabaster, content = privacyPreviewDarkContent)
    }
}
