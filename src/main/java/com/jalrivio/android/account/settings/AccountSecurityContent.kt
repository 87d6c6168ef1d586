/*
 * Renders the account security settings screen from a SettingsContract.State and reports user
 * actions upward through the single onEvent callback, without changing the passed state.
 * AccountSecurityContent lays out a scrolling column of switch rows, an extra step verification
 * section and two tappable sections, separated by dividers. ExtraStepVerificationSection builds
 * two dropdown rows from AccountSettings, and each row keeps only its own open or closed flag
 * locally. A dropdown choice travels up as an OnExtraVerificationChanged event carrying the row's
 * type and the chosen value, so the shown value changes only when the caller supplies a new state.
 */
package com.jalrivio.android.account.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.account.settings.dialog.security.ExtraStepVerificationInputDialog
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.switchButtonColors
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.shared.domain.account.AccountSettings
import com.jalrivio.shared.features.account.ui.settings.BiometricsStatus
import com.jalrivio.shared.features.account.ui.settings.ExtraStepVerificationType
import com.jalrivio.shared.features.account.ui.settings.ExtraStepVerificationValue
import com.jalrivio.shared.features.account.ui.settings.SettingsContract

@Composable
fun AccountSecurityContent(
    state: SettingsContract.State,
    onEvent: (SettingsContract.Event) -> Unit
) {
    // visibleSettings may be null; then the two-factor switch shows as off and the extra step
    // verification section is left out entirely.
    val settings = state.accountState.visibleSettings
    // Remembered so the scroll position survives recompositions of this screen.
    val scrollState = rememberScrollState()

    // The dialog's visibility comes only from state, so dismissing it just sends
    // OnExtraStepVerificationDialogDismissed and relies on the caller to clear the flag; nothing
    // here hides it locally.
    if (state.extraStepVerificationDialogState.isExtraStepVerificationDialogVisible)
        ExtraStepVerificationInputDialog(state, onEvent) {
            onEvent(SettingsContract.Event.OnExtraStepVerificationDialogDismissed)
        }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .verticalScroll(scrollState),
    ) {
        // Because turning off sends no event, the switch keeps showing the value from settings;
        // tapping an unchecked switch sends OnTwoFactorEnableClicked but it stays off until the
        // caller reports twoFactorEnabled as true.
        SwitchRow(
            title = stringResource(id = R.string.two_factor_authentication_title),
            message = stringResource(id = R.string.two_factor_authentication_message),
            checked = settings?.twoFactorEnabled ?: false,
            onCheckedChange = { enabled ->
                // only switching on is forwarded
                if (enabled) {
                    onEvent(SettingsContract.Event.OnTwoFactorEnableClicked)
                }
            },
        )

        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = Mercury
        )

        // The biometrics row and its divider are hidden together for UNAVAILABLE; any other status
        // shows the row, checked only when the status is ENABLED.
        if (state.biometricsStatus != BiometricsStatus.UNAVAILABLE) {
            // Unlike the two-factor row, the requested value is forwarded in both directions, so
            // switching off sends OnBiometricsClicked(false).
            SwitchRow(
                title = stringResource(id = R.string.use_biometrics_title),
                message = stringResource(id = R.string.use_biometrics_message),
                checked = state.biometricsStatus == BiometricsStatus.ENABLED,
                onCheckedChange = { value ->
                    onEvent(SettingsContract.Event.OnBiometricsClicked(value))
                }
            )

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                thickness = 1.dp,
                color = Mercury
            )
        }

        // When settings is null this section is skipped, but the divider below is still drawn.
        settings?.let {
            ExtraStepVerificationSection(
                settings = it,
                onEvent = onEvent
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = Mercury
        )

        // Tapping sends an event that carries no data; what it opens is left to the event handler.
        Section(
            text = stringResource(id = R.string.devices_title),
            onClick = { onEvent(SettingsContract.Event.OnConnectedDevicesClicked) },
        )

        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = Mercury
        )

        Section(
            text = stringResource(id = R.string.account_activity),
            onClick = { onEvent(SettingsContract.Event.OnAccountActivityClicked) },
        )
    }
}

/**
 * Shows a title, a subtitle and one dropdown row each for withdrawals and trading; the value text
 * on each row is the current setting string taken directly from settings.extraStepVerification.
 */
@Composable
private fun ExtraStepVerificationSection(
    modifier: Modifier = Modifier,
    onEvent: (SettingsContract.Event) -> Unit,
    settings: AccountSettings
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 10.dp)
    ) {

        SectionTitle(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.extra_step_verification_title),
        )

        SectionText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 12.dp),
            text = stringResource(R.string.extra_step_verification_subtitle),
        )

        // selectedValue is the row's type key, not the picked value; for example choosing none on
        // the trading row sends OnExtraVerificationChanged(TRADING.type, NONE.value).
        ExtraStepVerificationRow(
            onEvent = onEvent,
            title = stringResource(R.string.extra_step_verification_withdrawing_title),
            subtitle = settings.extraStepVerification.withdrawals,
            selectedValue = ExtraStepVerificationType.WITHDRAWALS.type
        )
        ExtraStepVerificationRow(
            onEvent = onEvent,
            title = stringResource(R.string.extra_step_verification_trading_title),
            subtitle = settings.extraStepVerification.trading,
            selectedValue = ExtraStepVerificationType.TRADING.type
        )
    }
}

@Composable
private fun ExtraStepVerificationRow(
    modifier: Modifier = Modifier,
    onEvent: (SettingsContract.Event) -> Unit,
    title: String,
    subtitle: String,
    selectedValue: String,
) {

    // Each row remembers its own flag, so the withdrawals and trading menus open independently;
    // remember does not keep the flag across configuration changes.
    var expanded by remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        M3Text(
            text = title,
            color = OuterSpace,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
        // The menu is composed inside this Row, so it opens anchored to the value text and
        // chevron; tapping this area toggles it.
        Row(
            modifier = modifier
                .padding(end = 16.dp)
                .clickable {
                    expanded = !expanded
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            M3Text(
                text = subtitle,
                color = OuterSpace,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )

            Spacer(modifier = Modifier.width(8.dp))

            Icon(painter = painterResource(id = R.drawable.ic_chevron_down), contentDescription = null, tint = Emperor)

            // A click only emits the event; closing the menu happens through onDismiss, which the
            // dropdown calls after every item action and on outside taps.
            ExtraVerificationActionsDropDown(
                expanded = expanded,
                onNoneClick = {
                    onEvent(
                        SettingsContract.Event.OnExtraVerificationChanged(
                            selectedValue,
                            ExtraStepVerificationValue.NONE.value
                        )
                    )
                },
                onSmsClick = {
                    onEvent(
                        SettingsContract.Event.OnExtraVerificationChanged(
                            selectedValue,
                            ExtraStepVerificationValue.SMS.value
                        )
                    )
                },
                onTwoFaClick = {
                    onEvent(
                        SettingsContract.Event.OnExtraVerificationChanged(
                            selectedValue,
                            ExtraStepVerificationValue.TWO_FA.value
                        )
                    )
                },
                onTwoFaDismiss = {},
                onDismiss = { expanded = false }
            )
        }
    }
}

/**
 * Wraps a Material DropdownMenu whose visibility is fully controlled by expanded; both
 * onDismissRequest and every item click route to onDismiss so the parent can reset its flag.
 */
@Composable
private fun ExtraVerificationActionsDropDown(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onNoneClick: () -> Unit,
    onSmsClick: () -> Unit,
    onTwoFaClick: () -> Unit,
    onTwoFaDismiss: () -> Unit,
    onDismiss: () -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier,
        containerColor = White_10Opacity
    ) {
        // The action runs before onDismiss, so the event is sent even though the menu closes in
        // the same click.
        DropdownMenuItem(
            text = {
                Text(
                    text = stringResource(id = R.string.extra_step_verification_value_none)
                )
            },
            onClick = {
                onNoneClick.invoke()
                onDismiss.invoke()
            },
        )

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Mercury
        )

        // Same order as the first item: send the two-factor choice, then close the menu.
        DropdownMenuItem(
            text = {
                Text(
                    text = stringResource(id = R.string.extra_step_verification_value_2fa)
                )
            },
            onClick = {
                onTwoFaClick.invoke()
                onDismiss.invoke()
            },
        )
    }
}

/**
 * With an empty message the row gets no bottom padding and no SectionText, so these previews show
 * only the title line and the switch.
 */
@Preview(showSystemUi = true)
@Composable
private fun SwitchRowPreview() {
    PreviewTheme {
        SwitchRow(
            title = "",
            message = "",
            checked = false,
            onCheckedChange = {}
        )
    }
}

/**
 * Same as the previous preview but with the switch on.
 */
@Preview(showSystemUi = true)
@Composable
private fun SwitchRowPreview2() {
    PreviewTheme {
        SwitchRow(
            title = "",
            message = "",
            checked = true,
            onCheckedChange = {}
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun SwitchRowPreviewDark() {
    PreviewTheme {
        SwitchRow(
            title = "",
            message = "",
            checked = false,
            onCheckedChange = {}
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun SwitchRowPreviewDark2() {
    PreviewTheme {
        SwitchRow(
            title = "",
            message = "",
            checked = true,
            onCheckedChange = {}
        )
    }
}

/**
 * Both the whole column and the Switch report changes: the column passes !checked and the Switch
 * passes its requested value, which is the same value, and the Switch does not flip by itself, so
 * it redraws only when the caller passes a new checked.
 */
@Composable
internal fun SwitchRow(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Column(modifier = modifier
        .fillMaxWidth()
        .clickable { onCheckedChange(!checked) }
        .padding(start = 16.dp, end = 16.dp, bottom = if (message.isNotEmpty()) 16.dp else 0.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            SectionTitle(
                text = title,
                modifier = Modifier.weight(1f),
            )

            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = switchButtonColors()
            )
        }

        if (message.isNotEmpty()) {
            SectionText(modifier = Modifier.fillMaxWidth(), text = message)
        }
    }
}

/**
 * Lays out a small 16dp icon followed by text in one centered row; the icon has no content
 * description, so accessibility services read only the text.
 */
@Composable
internal fun ExtraStepVerificationDropDownMenuContent(
    text: String,
    icon: Painter
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Emperor
        )

        M3Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp),
            color = OuterSpace,
            fontSize = 16.sp
        )
    }
}
