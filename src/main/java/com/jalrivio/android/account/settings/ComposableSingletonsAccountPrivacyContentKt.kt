package com.jalrivio.android.account.settings

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.shared.features.account.ui.settings.SettingsTab

// Composable lambdas shared by the privacy tab previews.
object ComposableSingletonsAccountPrivacyContentKt {
    /**
     * Privacy preview content, reused as the Surface content below.
     */
    internal val `lambda$546456960`: @Composable () -> Unit = {
        AccountPrivacyContent(settingsPreviewState(SettingsTab.PRIVACY), {})
    }

    /**
     * Wraps the preview in a Surface so it draws on the Alabaster background.
     */
    internal val `lambda$877203579`: @Composable () -> Unit = {
        Surface(color = Alabaster, content = `lambda$546456960`)
    }

    internal val `lambda$-1645453638`: @Composable () -> Unit = {
        AccountPrivacyContent(settingsPreviewState(SettingsTab.PRIVACY), {})
    }

    /**
     * Same wrapping as above, using the second privacy preview.
     */
    internal val `lambda$-885770081`: @Composable () -> Unit = {
        Surface(color = Alabaster, content = `lambda$-1645453638`)
    }
}
