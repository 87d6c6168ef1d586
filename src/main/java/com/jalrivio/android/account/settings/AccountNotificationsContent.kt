/*
 * Renders the account's notification providers as a vertically scrolling list of toggle rows, one
 * row per provider found in the settings state. Each row never changes its own switch: a tap or
 * switch change sends OnNotificationProviderChanged carrying provider.update(value) through
 * onEvent, and the new value only shows once an updated state is passed back in. Telegram rows can
 * show a loading spinner and have no description, while Push, Email and SMS rows add a grey
 * description line. Two previews render the content in light and dark mode.
 */
package com.jalrivio.android.account.settings

import com.jalrivio.shared.features.account.ui.settings.SettingsTab
import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.switchButtonColors
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.shared.domain.account.AccountNotificationProvider
import com.jalrivio.shared.features.account.ui.settings.SettingsContract

@Composable
fun AccountNotificationsContent(
    state: SettingsContract.State,
    onEvent: (SettingsContract.Event) -> Unit,
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // If the visible settings or their notification settings are null, the list falls back to
        // empty and the column renders no rows.
        val providers = state.accountState.visibleSettings?.notificationSettings?.providers ?: emptyList()
        providers.forEachIndexed { index, provider ->
            NotificationItem(
                provider = provider,
                toggled = { value ->
                    onEvent(SettingsContract.Event.OnNotificationProviderChanged(provider.update(value)))
                },
            )

            // Dividers go only between rows: with three providers, indices 0 and 1 get one and
            // index 2, the lastIndex, does not.
            if (index != providers.lastIndex) SectionDivider()
        }
    }
}

@Composable
private fun NotificationItem(
    provider: AccountNotificationProvider,
    toggled: (value: Boolean) -> Unit,
) {
    // A tap anywhere on the row requests the inverse of the current isEnabled, using the same
    // toggled path as the switch.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { toggled(!provider.isEnabled) }
            .padding(horizontal = 16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f with fill takes the leftover width, which pushes the spinner and switch to
            // the trailing edge; the when covers the four provider subtypes without an else.
            SectionTitle(
                modifier = Modifier.weight(1f, fill = true),
                text = when (provider) {
                    is AccountNotificationProvider.Telegram -> {
                        stringResource(R.string.provider_telegram)
                    }
                    is AccountNotificationProvider.Push -> {
                        stringResource(R.string.provider_push)
                    }
                    is AccountNotificationProvider.Email -> {
                        stringResource(R.string.provider_email)
                    }
                    is AccountNotificationProvider.SMS -> {
                        stringResource(R.string.provider_sms)
                    }
                },
            )

            // The spinner appears only for Telegram while its isLoading flag is set, and the
            // switch stays visible beside it.
            if (provider is AccountNotificationProvider.Telegram && provider.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp,
                )
            }

            // The switch passes its new checked value straight to toggled, so it produces the same
            // event as a row tap.
            Switch(
                checked = provider.isEnabled,
                onCheckedChange = toggled,
                colors = switchButtonColors(),
            )
        }

        // Telegram rows end here, so they get neither a description line nor the bottom spacer.
        if (provider is AccountNotificationProvider.Telegram) return@Column

        // Any subtype not matched below gets an empty description.
        val description = when (provider) {
            is AccountNotificationProvider.Push -> {
                stringResource(R.string.provider_push_description)
            }
            is AccountNotificationProvider.Email -> {
                stringResource(R.string.provider_email_description)
            }
            is AccountNotificationProvider.SMS -> {
                stringResource(R.string.provider_sms_description)
            }
            else -> ""
        }

        M3Text(
            description,
            Modifier.fillMaxWidth(),
            OsloGray,
            12.sp,
        )

        // This 16dp gap is the bottom spacing for rows that have a description.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
@Preview
private fun Preview() {
    // The preview uses the DETAILS tab state and a no-op event handler, so toggles have no effect.
    PreviewTheme { AccountNotificationsContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {}) }
}

@Composable
@Preview(uiMode = UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
private fun PreviewDark() {
    // Same content as the light preview, rendered in night mode.
    PreviewTheme { AccountNotificationsContent(state = settingsPreviewState(SettingsTab.DETAILS), onEvent = {}) }
}
