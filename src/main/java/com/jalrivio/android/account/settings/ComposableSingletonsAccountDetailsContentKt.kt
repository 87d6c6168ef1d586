/*
 * Supplies the account details tab with fixed composable values: three theme menu entries, a
 * cancel label, a logout prompt and two previews. Each theme entry passes a localised string from
 * stringResource to AppThemeDropDownMenuContent, so the shown text follows the device locale at
 * composition time.
 */
package com.jalrivio.android.account.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.shared.features.account.ui.settings.SettingsTab

// Composable lambdas shared by the account details tab and its previews.
object ComposableSingletonsAccountDetailsContentKt {
    internal val themeAutoItem: @Composable () -> Unit = {
        AppThemeDropDownMenuContent(stringResource(R.string.app_theme_auto))
    }

    internal val themeDarkItem: @Composable () -> Unit = {
        AppThemeDropDownMenuContent(stringResource(R.string.app_theme_dark))
    }

    internal val themeLightItem: @Composable () -> Unit = {
        AppThemeDropDownMenuContent(stringResource(R.string.app_theme_light))
    }

    /**
     * The RowScope receiver lets this label go straight into a row-based content slot.
     * ButtonCyprus sets its colour.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        M3Text(stringResource(R.string.cancel), color = ButtonCyprus)
    }

    /**
     * Has no receiver, so it fits a plain composable slot. The prompt text comes from
     * sure_to_logout and is drawn in Emperor.
     */
    internal val logoutConfirmationText: @Composable () -> Unit = {
        M3Text(stringResource(R.string.sure_to_logout), color = Emperor)
    }

    internal val detailsPreview: @Composable () -> Unit = {
        AccountDetailsContent(settingsPreviewState(SettingsTab.NOTIFICATIONS), {})
    }

    internal val detailsPreviewDark: @Composable () -> Unit = {
        AccountDetailsContent(settingsPreviewState(SettingsTab.NOTIFICATIONS), {})
    }
}
