/*
 * Renders the account privacy settings tab as a scrollable list of three toggle rows, one for each
 * AccountPrivacyCategory, built from the visibleSettings in State. Each row's checked value comes
 * from the matching hide flag in accountPrivacy. A change is only reported upward as
 * Event.OnPrivacySettingChanged through onEvent, so the switch moves once a new State arrives. The
 * two location rows also take eliteBadge, which dims and disables them when it is false and adds
 * an elite label. The privacyTitle and privacySubtitle extensions supply each row's text.
 */
package com.jalrivio.android.account.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.shared.features.account.ui.settings.SettingsTab
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.switchButtonColors
import com.jalrivio.android.design.theme.Elite_Gray
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.domain.account.AccountPrivacyCategory
import com.jalrivio.shared.features.account.ui.settings.SettingsContract.Event
import com.jalrivio.shared.features.account.ui.settings.SettingsContract.State

@Composable
fun AccountPrivacyContent(
    state: State,
    onEvent: (Event) -> Unit,
) {
    val scrollState = rememberScrollState()

    // Nothing is drawn while visibleSettings is null, so the tab stays blank until settings are
    // present.
    state.accountState.visibleSettings?.let { settings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(vertical = 16.dp),
        ) {
            // A null badge means this row is never dimmed or disabled and never shows the elite
            // label.
            AccountPrivacySectionItem(
                category = AccountPrivacyCategory.PUBLIC_PROFILE_STATS,
                eliteBadge = null,
                checked = settings.accountPrivacy.hideProfileStats,
                onCheckedChange = {
                    onEvent(
                        Event.OnPrivacySettingChanged(
                            AccountPrivacyCategory.PUBLIC_PROFILE_STATS,
                            it
                        )
                    )
                })

            SectionDivider()

            // Both location rows are gated by eliteBadge. False dims the row and disables its
            // switch, true leaves it usable, and either value shows the elite label.
            AccountPrivacySectionItem(
                category = AccountPrivacyCategory.PROFILE_LOCATION,
                eliteBadge = settings.eliteBadge,
                checked = settings.accountPrivacy.hideProfileLocation,
                onCheckedChange = {
                    onEvent(
                        Event.OnPrivacySettingChanged(
                            AccountPrivacyCategory.PROFILE_LOCATION,
                            it
                        )
                    )
                })

            SectionDivider()

            AccountPrivacySectionItem(
                category = AccountPrivacyCategory.TRADES_LOCATION,
                eliteBadge = settings.eliteBadge,
                checked = settings.accountPrivacy.hideTradeLocation,
                onCheckedChange = {
                    onEvent(
                        Event.OnPrivacySettingChanged(
                            AccountPrivacyCategory.TRADES_LOCATION,
                            it
                        )
                    )
                })
        }
    }
}

/**
 * Both previews render the privacy tab from settingsPreviewState inside PreviewTheme with a no-op
 * event handler.
 */
@Composable
private fun AccountPrivacyContentPreview() = PreviewTheme { AccountPrivacyContent(state = settingsPreviewState(SettingsTab.PRIVACY), onEvent = {}) }

@Composable
private fun AccountPrivacyContentPreviewNight() = PreviewTheme { AccountPrivacyContent(state = settingsPreviewState(SettingsTab.PRIVACY), onEvent = {}) }

/**
 * Draws one row: title and switch on top, then the optional elite label, then a gray description.
 * With the null default for eliteBadge, the row is not gated at all.
 */
@Composable
private fun AccountPrivacySectionItem(
    category: AccountPrivacyCategory,
    eliteBadge: Boolean? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Alpha works out to 1f for null or true and 0.4f only for false, the same cases in which the
    // switch below is enabled or disabled.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .alpha(if (eliteBadge == null) 1f else if (eliteBadge) 1f else .4f),
        verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the title all width left over after the switch, so a long title
            // wraps instead of pushing the switch off the row.
            SectionTitle(
                modifier = Modifier.weight(1f),
                text = category.privacyTitle()
            )
            Switch(
                checked = checked,
                // Toggles relative to the current state rather than using the value reported by the switch
                onCheckedChange = { onCheckedChange(!checked) },
                modifier = Modifier.height(30.dp),
                enabled = eliteBadge == null || eliteBadge,
                colors = switchButtonColors()
            )
        }

        // The label appears for any non-null badge, so a true badge shows it just as a false one
        // does.
        eliteBadge?.let {
            EliteInfoText(modifier = Modifier)
        }

        M3Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            text = category.privacySubtitle(),
            color = OsloGray,
            fontSize = 12.sp
        )
    }
}

/**
 * Builds a small gray chip with rounded corners, a white crown icon and the elite traders text.
 * The caller's modifier is applied before wrapContentWidth and the background.
 */
@Composable
private fun EliteInfoText(modifier: Modifier) {
    Row(
        modifier = modifier
            .wrapContentWidth()
            .background(
                Elite_Gray,
                RoundedCornerShape(4.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_crown_white),
                contentDescription = "",
                modifier = Modifier.size(14.dp),
                tint = White
            )
            Spacer(modifier = Modifier.width(6.dp))
            M3Text(
                text = stringResource(R.string.elite_traders),
                color = White,
                fontSize = 10.sp
            )
        }
    }
}

/**
 * Maps each category to its title string. The when is returned as a value and has no else branch,
 * so a new enum entry stops this and privacySubtitle from compiling until a branch is added.
 */
@Composable
fun AccountPrivacyCategory.privacyTitle(): String {
    return when (this) {
        AccountPrivacyCategory.PUBLIC_PROFILE_STATS -> {
            stringResource(R.string.hide_profile_stats)
        }

        AccountPrivacyCategory.PROFILE_LOCATION -> {
            stringResource(R.string.hide_profile_location)
        }

        AccountPrivacyCategory.TRADES_LOCATION -> {
            stringResource(R.string.hide_trade_location)
        }
    }
}

/**
 * Uses the same mapping as privacyTitle, but returns the longer description shown under each
 * switch.
 */
@Composable
fun AccountPrivacyCategory.privacySubtitle(): String {
    return when (this) {
        AccountPrivacyCategory.PUBLIC_PROFILE_STATS -> {
            stringResource(R.string.hide_profile_stats_description)
        }

        AccountPrivacyCategory.PROFILE_LOCATION -> {
            stringResource(R.string.hide_profile_location_description)
        }

        AccountPrivacyCategory.TRADES_LOCATION -> {
            stringResource(R.string.hide_trade_location_description)
        }
    }
}
