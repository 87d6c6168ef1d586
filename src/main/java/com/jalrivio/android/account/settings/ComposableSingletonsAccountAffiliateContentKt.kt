/*
 * Holds each composable lambda of the affiliate tab as a value built once in an object, so callers
 * are handed the same instance on every recomposition rather than a fresh lambda. The labels
 * resolve text through stringResource, so they must run inside composition. The two previews
 * render AccountAffiliateContent with state from settingsPreviewState(SettingsTab.AFFILIATE) and a
 * no-op event handler, and nothing in their bodies tells light from dark.
 */
package com.jalrivio.android.account.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.shared.features.account.ui.settings.SettingsTab

// Composable lambdas shared by the affiliate tab and its previews.
object ComposableSingletonsAccountAffiliateContentKt {
    internal val partyPopperLabel: @Composable RowScope.() -> Unit = {
        M3Text(stringResource(R.string.party_popper))
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     * The Gray tint replaces the drawable's own colours.
     */
    internal val copyIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_copy_filled),
            contentDescription = null,
            tint = Gray
        )
    }

    internal val claimButtonLabel: @Composable RowScope.() -> Unit = {
        M3Text(
            stringResource(R.string.affiliate_claim),
            color = Cyprus_White,
            fontSize = 12.sp
        )
    }

    internal val affiliatePreview: @Composable () -> Unit = {
        AccountAffiliateContent(settingsPreviewState(SettingsTab.AFFILIATE), {})
    }

    internal val affiliatePreviewDark: @Composable () -> Unit = {
        AccountAffiliateContent(settingsPreviewState(SettingsTab.AFFILIATE), {})
    }
}
