/*
 * Keeps the blocked-accounts tab's button contents and previews as single lambda values held by
 * one object, so callers get the same instance each time. unblockLoadingContent and unblockLabel
 * both take a RowScope receiver, so either can fill the same row-based content slot. The tab
 * previews call AccountBlockedContent with state from settingsPreviewState(SettingsTab.BLOCKED)
 * and a no-op handler.
 */
package com.jalrivio.android.account.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.shared.domain.account.AccountBlockedUser
import com.jalrivio.shared.features.account.ui.settings.SettingsTab
import androidx.compose.ui.text.font.FontWeight

// Composable lambdas shared by the blocked accounts tab and its previews.
object ComposableSingletonsAccountBlockedContentKt {
    /**
     * Shows LoadingContent in place of the label and draws no text of its own.
     */
    internal val unblockLoadingContent: @Composable RowScope.() -> Unit = {
        LoadingContent()
    }

    /**
     * Literal text, not a string resource, so this label is not localised; fontWeight comes from
     * FontWeight.SemiBold.
     */
    internal val unblockLabel: @Composable RowScope.() -> Unit = {
        M3Text(
            "Unblock",
            color = ButtonCyprus,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    internal val blockedContentPreview: @Composable () -> Unit = {
        AccountBlockedContent(settingsPreviewState(SettingsTab.BLOCKED), {})
    }

    internal val blockedContentPreviewDark: @Composable () -> Unit = {
        AccountBlockedContent(settingsPreviewState(SettingsTab.BLOCKED), {})
    }

    /**
     * Previews a single row rather than the whole tab. It uses a fixed AccountBlockedUser built
     * from one string and a callback that ignores its input. The dark twin's body is identical.
     */
    internal val blockedAccountItemPreview: @Composable () -> Unit = {
        BlockedAccountItem(AccountBlockedUser("Varden"), {})
    }

    internal val blockedAccountItemPreviewDark: @Composable () -> Unit = {
        BlockedAccountItem(AccountBlockedUser("Varden"), {})
    }
}
