/*
 * Renders the account details tab of settings as a scrolling list of rows: name, email, change
 * password, delete account, logout, app theme and app version. Apart from whether the theme menu
 * is open, it keeps no state of its own. Row and dialog actions become SettingsContract.Event
 * values passed to onEvent, and the caller's next State decides what is shown. A logout dialog
 * covers the list whenever state.logoutStatus is not NONE, and its buttons change with whether
 * that status is CONFIRMATION.
 */
package com.jalrivio.android.account.settings

import com.jalrivio.shared.features.account.ui.settings.SettingsTab
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.BuildConfig
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.shared.features.account.ui.settings.AppTheme
import com.jalrivio.shared.features.account.ui.settings.LogoutStatus
import com.jalrivio.shared.features.account.ui.settings.LogoutStatus.CONFIRMATION
import com.jalrivio.shared.features.account.ui.settings.SettingsContract
import com.jalrivio.shared.features.account.ui.settings.SettingsContract.Event.OnAppThemeChangeRequest
import com.jalrivio.shared.features.account.ui.settings.SettingsContract.Event.OnChangePasswordClicked
import com.jalrivio.shared.features.account.ui.settings.SettingsContract.Event.OnDeleteAccountClicked
import com.jalrivio.shared.features.account.ui.settings.SettingsContract.Event.OnLogoutAccepted
import com.jalrivio.shared.features.account.ui.settings.SettingsContract.Event.OnLogoutClicked
import com.jalrivio.shared.features.account.ui.settings.SettingsContract.Event.OnProfileClicked

/**
 * Stateless toward the caller: it reads only the given State, AppCompatDelegate and BuildConfig,
 * and it reports actions only through onEvent.
 */
@Composable
internal fun AccountDetailsContent(
    state: SettingsContract.State,
    onEvent: (SettingsContract.Event) -> Unit,
) {
    // Remembered so the scroll offset survives recomposition while the list stays on screen.
    val scrollState = rememberScrollState()
    // UI-only flag for the theme dropdown; it returns to false whenever this composable leaves
    // composition.
    var showThemeMenu by remember { mutableStateOf(false) }

    // Any status other than NONE shows the dialog, including the in-progress state, so it stays up
    // until the caller moves the status back to NONE.
    when (state.logoutStatus) {
        LogoutStatus.NONE -> Unit
        else -> LogoutDialog(
            logoutStatus = state.logoutStatus,
            onEvent = onEvent,
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(vertical = 16.dp)
    ) {
        // When visibleSettings is null, for example before settings load, the name and email rows
        // get an empty string instead of failing.
        Section(
            subtitle = stringResource(R.string.username),
            text = state.accountState.visibleSettings?.fullName ?: "",
            onClick = { onEvent(OnProfileClicked) }
        )
        SectionDivider()
        // No onClick is passed, unlike the name row, which sends OnProfileClicked.
        Section(
            subtitle = stringResource(R.string.email),
            text = state.accountState.visibleSettings?.email ?: ""
        )
        SectionDivider()
        Section(
            text = stringResource(R.string.account_change_password),
            onClick = { onEvent(OnChangePasswordClicked) }
        )
        SectionDivider()
        Section(
            text = stringResource(R.string.delete_account),
            onClick = { onEvent(OnDeleteAccountClicked) }
        )
        SectionDivider()
        Section(
            text = stringResource(R.string.logout),
            onClick = { onEvent(OnLogoutClicked) }
        )
        SectionDivider()

        // The theme row sits in its own Row, and the dropdown composable is handed to
        // AppThemeSection through the dropdown slot.
        Row(
            modifier = Modifier
                .fillMaxHeight(1f)
        ) {
            // Tapping the row toggles the menu, so a second tap closes it. Picking an item closes
            // it through onDismissRequest and sends the chosen AppTheme. The label is read from
            // AppCompatDelegate during composition, so it changes only when this composable
            // recomposes.
            AppThemeSection(
                subtitle = stringResource(R.string.app_theme_label),
                text = getCurrentAppTheme(),
                dropdown = {
                    AppThemeDropdownMenu(
                        modifier = Modifier.width(IntrinsicSize.Max),
                        expanded = showThemeMenu,
                        onAuto = { onEvent(OnAppThemeChangeRequest(AppTheme.AUTO)) },
                        onDark = { onEvent(OnAppThemeChangeRequest(AppTheme.DARK)) },
                        onLight = { onEvent(OnAppThemeChangeRequest(AppTheme.LIGHT)) },
                        onDismissRequest = { showThemeMenu = false }
                    )
                },
                onClick = { showThemeMenu = !showThemeMenu }
            )
        }
        SectionDivider()
        // Shows the build's version name; the row takes no click.
        Section(
            subtitle = stringResource(R.string.version),
            text = BuildConfig.VERSION_NAME
        )
    }
}

/**
 * Draws one dropdown label in a fixed OuterSpace colour at 16sp with 12dp side padding, whatever
 * theme is active.
 */
@Composable
internal fun AppThemeDropDownMenuContent(
    title: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        M3Text(
            text = title,
            modifier = Modifier.padding(horizontal = 12.dp),
            color = OuterSpace,
            fontSize = 16.sp
        )
    }
}

/**
 * Each item calls onDismissRequest before its theme callback, so the menu flag is cleared in the
 * same click that sends the change request.
 */
@Composable
private fun AppThemeDropdownMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onAuto: () -> Unit,
    onDark: () -> Unit,
    onLight: () -> Unit,
    onDismissRequest: () -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        containerColor = White_10Opacity
    ) {
        DropdownMenuItem(
            text = { AppThemeDropDownMenuContent(title = "Auto") },
            onClick = {
                onDismissRequest()
                onAuto()
            }
        )
        DropdownMenuItem(
            text = { AppThemeDropDownMenuContent(title = "Dark") },
            onClick = {
                onDismissRequest()
                onDark()
            }
        )
        DropdownMenuItem(
            text = { AppThemeDropDownMenuContent(title = "Light") },
            onClick = {
                onDismissRequest()
                onLight()
            }
        )
    }
}

/**
 * The dialog has two modes. In CONFIRMATION it shows an enabled logout button and a cancel button.
 * In any other non-NONE status, the confirm slot holds a disabled spinner and there is no cancel
 * button.
 */
@Composable
private fun LogoutDialog(
    logoutStatus: LogoutStatus,
    onEvent: (SettingsContract.Event) -> Unit,
) {
    // Dismissing by tapping outside or pressing back sends OnLogoutAccepted(false) in either mode,
    // including while logout is in progress.
    AlertDialog(
        onDismissRequest = { onEvent(OnLogoutAccepted(false)) },
        confirmButton = {
            TextButton(
                onClick = { onEvent(OnLogoutAccepted(true)) },
                enabled = logoutStatus == CONFIRMATION
            ) {
                // The same CONFIRMATION check sets enabled above, so the button is clickable only
                // while it shows the logout text.
                if (logoutStatus == CONFIRMATION) {
                    M3Text(
                        text = stringResource(R.string.logout),
                        color = ButtonCyprus
                    )
                } else {
                    // Logout is in progress
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        strokeWidth = 2.dp
                    )
                }
            }
        },
        dismissButton = {
            if (logoutStatus == CONFIRMATION) {
                // Cancel sends the same event as dismissing the dialog.
                TextButton(
                    onClick = { onEvent(OnLogoutAccepted(false)) }
                ) {
                    M3Text(text = stringResource(R.string.cancel))
                }
            }
        },
        text = { M3Text(text = stringResource(R.string.sure_to_logout)) },
        shape = MaterialTheme.shapes.small,
        containerColor = White_10Opacity
    )
}

// Label of the night mode currently set on AppCompatDelegate.
@Composable
private fun getCurrentAppTheme(): String =
    when (AppCompatDelegate.getDefaultNightMode()) {
        // Only MODE_NIGHT_YES and MODE_NIGHT_NO get their own labels. Every other night mode, such
        // as following the system or an unset mode, falls through to the auto label.
        AppCompatDelegate.MODE_NIGHT_YES -> stringResource(R.string.app_theme_dark)
        AppCompatDelegate.MODE_NIGHT_NO -> stringResource(R.string.app_theme_light)
        else -> stringResource(R.string.app_theme_auto)
    }

/**
 * Uses preview state for the DETAILS tab. The no-op onEvent means taps change nothing except the
 * local theme menu flag.
 */
@Preview
@Composable
private fun Preview() {
    PreviewTheme {
        AccountDetailsContent(
            state = settingsPreviewState(SettingsTab.DETAILS),
            onEvent = { },
        )
    }
}

/**
 * The night uiMode affects only the preview theme. The theme row's label still comes from
 * AppCompatDelegate's default night mode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewDark() {
    PreviewTheme {
        AccountDetailsContent(
            state = settingsPreviewState(SettingsTab.DETAILS),
            onEvent = { },
        )
    }
}
