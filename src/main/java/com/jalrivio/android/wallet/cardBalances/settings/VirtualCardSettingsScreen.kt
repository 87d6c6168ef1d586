/*
 * Renders the settings screen for one virtual card. The public entry composable gets a view model
 * from Koin, built from the card and balances in the navigation argument, collects its state and
 * passes that state and the model's event handler to a private content composable. The content
 * composable holds no business logic. Every tap is sent as a VirtualCardSettingsContract.Event,
 * and the State fields alone decide which snackbars, labels, enabled rows and dialogs appear.
 * VirtualCardSettingsSection is the reusable tappable row used by the action list and by the
 * previews.
 */
package com.jalrivio.android.wallet.cardBalances.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Black
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Gallery
import com.jalrivio.android.design.theme.SwapGrayText
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.wallet.cardBalances.CircleIcon
import com.jalrivio.android.wallet.cardBalances.VIRTUAL_CARD_HEIGHT
import com.jalrivio.android.wallet.cardBalances.VirtualCard
import com.jalrivio.android.wallet.cardBalances.VirtualCardEnable2FAWarningDialog
import com.jalrivio.android.wallet.cardBalances.VirtualCardFreezeWarningDialog
import com.jalrivio.android.wallet.cardBalances.VirtualCardOtpDialog
import com.jalrivio.android.wallet.cardBalances.VirtualCardTerminateWarningDialog
import com.jalrivio.shared.domain.navigation.wallet.GoToVirtualCardSettingsArgument
import com.jalrivio.shared.features.wallet.ui.balances.VIRTUAL_CARD_OTP_CODE_LENGTH
import com.jalrivio.shared.features.wallet.ui.balances.VirtualCardState
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsContract
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Entry point for the screen. The default model is resolved through koinViewModel, with
 * parametersOf receiving the argument's virtualCard and then its balances in that positional
 * order, so the view model is created for the card being opened.
 */
@Composable
fun VirtualCardSettingsScreen(
    virtualCardSettingsArgument: GoToVirtualCardSettingsArgument,
    model: VirtualCardSettingsViewModel = koinViewModel<VirtualCardSettingsViewModel>(
        parameters = { parametersOf(virtualCardSettingsArgument.virtualCard, virtualCardSettingsArgument.balances) }
    )
) {
    JalriVioTheme {
        // The by delegate reads a Compose State, so each read of state returns the latest
        // collected value, and any change recomposes this block.
        val state by model.startCollecting()
        // Passing model::onEvent as a function reference means the content sees only a callback
        // and never the view model itself.
        VirtualCardSettingsContent(state, model::onEvent)
    }
}

@Composable
private fun VirtualCardSettingsContent(
    state: VirtualCardSettingsContract.State,
    onEvent: (VirtualCardSettingsContract.Event) -> Unit,
) {
    // Remembered once so the same host state survives recompositions. The error, success and
    // copied messages and the Scaffold's snackbar host all share it, so every message appears in
    // that one host.
    val snackbarState = remember { SnackbarHostState() }

    // Only the Error and Success variants of virtualCardState produce a message. Error shows its
    // throwable for SnackbarDuration.Short, Success shows the copy-to-clipboard text, and any
    // other variant shows nothing.
    when (val virtualCardState = state.virtualCardState) {
        is VirtualCardState.Error -> {
            DisplayErrorM3(
                virtualCardState.throwable,
                snackbarState,
                duration = SnackbarDuration.Short
            )
        }

        is VirtualCardState.Success -> {
            DisplaySuccessM3(text = stringResource(R.string.copy_to_clipboard), snackbarHostState = snackbarState)
        }

        else -> {}
    }

    // virtualCardInfoCopied carries both a flag and a createdAt value. Passing createdAt as the
    // key gives each copy event a distinct key, even when the flag is already true from an earlier
    // copy.
    if (state.virtualCardInfoCopied.value) {
        DisplaySuccessM3(
            text = stringResource(R.string.copy_to_clipboard),
            snackbarHostState = snackbarState,
            key = state.virtualCardInfoCopied.createdAt
        )
    }

    Scaffold(
        topBar = {
            TitleAppBar(
                title = stringResource(R.string.card_settings),
                onBackClicked = { onEvent(VirtualCardSettingsContract.Event.OnBackClicked) },
                padding = 4f,
                containerColor = White_10Opacity,
                textColor = Black_op87
            )
        },
        snackbarHost = {
            BtvSnackBarHostM3(
                snackBarHostState = snackbarState
            )
        },
        containerColor = Alabaster,
        content = { padding ->
            Box(Modifier.padding(padding)) {
                // This padding is added inside the Scaffold's own padding. Taps on the card body
                // are ignored here, and only show-details and copy-text requests from the card are
                // forwarded as events.
                Column(Modifier.padding(horizontal = 40.dp).padding(top = 36.dp)) {
                    // card
                    VirtualCard(
                        virtualCardBalance = state.selectedVirtualCard,
                        onVirtualCardShowDetails = { onEvent(VirtualCardSettingsContract.Event.OnVirtualCardShowDetailsClicked(it)) },
                        onVirtualCardCopyText = { onEvent(VirtualCardSettingsContract.Event.OnVirtualCardCopyText(it)) },
                        onVirtualCardClick = { _ -> },
                        modifier = Modifier.fillMaxWidth().heightIn(min = VIRTUAL_CARD_HEIGHT).height(IntrinsicSize.Min)
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // billing address
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is decorative, so its null contentDescription leaves it out of
                        // accessibility announcements and the text next to it carries the meaning.
                        Icon(painter = painterResource(R.drawable.ic_info),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = SwapGrayText)
                        Spacer(modifier = Modifier.width(8.dp))
                        // weight(1f) gives the text all width left over after the icon, the
                        // spacers and the copy button. Long text therefore wraps instead of
                        // pushing the copy button out of the row.
                        M3Text(text = stringResource(R.string.billing_address_virtual_cards),
                            modifier = Modifier.weight(1f),
                            color = SwapGrayText,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium)
                        Spacer(modifier = Modifier.width(8.dp))
                        // Aligning the copy button to the top keeps it level with the first line
                        // of the text when the text wraps. Tapping it sends an address-copy event
                        // with no payload.
                        CircleIcon(modifier = Modifier.size(20.dp).align(Alignment.Top),
                            iconModifier = Modifier.size(6.dp),
                            backgroundColor = Black.copy(alpha = 0.2f),
                            iconRes = R.drawable.ic_copy_filled,
                            onClick = { onEvent(VirtualCardSettingsContract.Event.OnVirtualCardAddressCopyClicked) })
                    }

                    Spacer(modifier = Modifier.height(14.dp))

                    // spacedBy inserts 16dp between consecutive sections only, with none before
                    // the first or after the last.
                    Column(
                        modifier = Modifier.padding(horizontal = 4.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Load and unload are enabled only when isCardPremium() is true. Otherwise
                        // the row is dimmed and its taps are dropped inside
                        // VirtualCardSettingsSection.
                        VirtualCardSettingsSection(
                            text = stringResource(R.string.virtual_card_load_money),
                            enabled = state.selectedVirtualCard.isCardPremium(),
                            icon = R.drawable.ic_add,
                            onClick = { onEvent(VirtualCardSettingsContract.Event.OnVirtualCardLoadMoneyClicked) }
                        )

                        VirtualCardSettingsSection(
                            text = stringResource(R.string.virtual_card_unload_money),
                            enabled = state.selectedVirtualCard.isCardPremium(),
                            icon = R.drawable.ic_remove,
                            onClick = { onEvent(VirtualCardSettingsContract.Event.OnVirtualCardUnloadMoneyClicked) }
                        )

                        // The label and the event both come from isCardFrozen(). For example, a
                        // frozen card shows the unfreeze text, and a tap sends
                        // OnVirtualCardUnfreezeClicked with the selected card. An unfrozen card
                        // shows the freeze text and sends OnVirtualCardFreezeClicked.
                        VirtualCardSettingsSection(
                            text = if (state.selectedVirtualCard.isCardFrozen()) {
                                stringResource(R.string.virtual_card_unfreeze_card)
                            } else {
                                stringResource(R.string.virtual_card_freeze_card)
                            },
                            icon = R.drawable.ic_snowflake,
                            onClick = {
                                onEvent(
                                    if (state.selectedVirtualCard.isCardFrozen()) {
                                        VirtualCardSettingsContract.Event.OnVirtualCardUnfreezeClicked(state.selectedVirtualCard)
                                    } else {
                                        VirtualCardSettingsContract.Event.OnVirtualCardFreezeClicked(state.selectedVirtualCard)
                                    }
                                )
                            }
                        )

                        // The terminate and limits rows use the default enabled value of true, so
                        // they respond whatever the card's premium or frozen status.
                        VirtualCardSettingsSection(
                            text = stringResource(R.string.virtual_card_terminate_card),
                            icon = R.drawable.ic_close,
                            onClick = { onEvent(VirtualCardSettingsContract.Event.OnVirtualCardTerminateClicked) }
                        )

                        VirtualCardSettingsSection(
                            text = stringResource(R.string.virtual_card_limits_fees),
                            icon = R.drawable.ic_pie_chart,
                            onClick = { onEvent(VirtualCardSettingsContract.Event.OnLimitsAndFeesClicked) }
                        )
                    }
                }
            }

            if (state.showOTPModal) {
                // The dialog is shown while showOTPModal is true. Each change to the input is sent
                // as OnVirtualCardOtpTyped, and state.otp is fed back in, so the typed code lives
                // in the view model state. Input length is capped by the shared
                // VIRTUAL_CARD_OTP_CODE_LENGTH, and submission is gated by otpButtonEnabled.
                VirtualCardOtpDialog(
                    otp = state.otp,
                    onOtpTyped = { otp -> onEvent(VirtualCardSettingsContract.Event.OnVirtualCardOtpTyped(otp)) },
                    isLoading = state.isLoading,
                    maxLength = VIRTUAL_CARD_OTP_CODE_LENGTH,
                    isEnabled = state.otpButtonEnabled,
                    onDismiss = { onEvent(VirtualCardSettingsContract.Event.OnVirtualCardOtpDismiss) },
                    onSubmit = { onEvent(VirtualCardSettingsContract.Event.OnVirtualCardOtpSubmit) }
                )
            }

            if (state.showTerminateWarningModal) {
                // The dialog is disabled while isLoading is true. Confirming sends the selected
                // card with the submit event, so the terminate request names the card that was on
                // screen when the user confirmed.
                VirtualCardTerminateWarningDialog(
                    enabled = !state.isLoading,
                    onDismiss = { onEvent(VirtualCardSettingsContract.Event.OnVirtualCardTerminateCancelled) },
                    onSubmit = { onEvent(VirtualCardSettingsContract.Event.OnVirtualCardTerminateSubmit(state.selectedVirtualCard)) }
                )
            }

            if (state.showFreezeCardWarningDialog) {
                // This follows the terminate dialog's pattern: it is shown while
                // showFreezeCardWarningDialog is true, disabled during loading, and the submit
                // event carries the selected card.
                VirtualCardFreezeWarningDialog(
                    enabled = !state.isLoading,
                    onDismiss = { onEvent(VirtualCardSettingsContract.Event.OnVirtualCardFreezeCancelled) },
                    onSubmit = { onEvent(VirtualCardSettingsContract.Event.OnVirtualCardFreezeSubmit(state.selectedVirtualCard)) }
                )
            }

            if (state.showEnable2FAWarningDialog) {
                // One dialog serves two flows. isUnfreezeVirtualCardAction selects the unfreeze
                // message, and otherwise the card-details message is shown.
                val enable2FAMessage = if (state.isUnfreezeVirtualCardAction) {
                    stringResource(R.string.unfreeze_card_2fa_required)
                } else {
                    stringResource(R.string.card_details_2fa_required)
                }

                // Unlike the other dialogs, enabled is fixed to true here, so isLoading does not
                // affect it.
                VirtualCardEnable2FAWarningDialog(
                    enabled = true,
                    description = enable2FAMessage,
                    onDismiss = { onEvent(VirtualCardSettingsContract.Event.OnEnable2FADialogDismiss) },
                    onSubmit = { onEvent(VirtualCardSettingsContract.Event.OnEnable2FADialogSubmit) }
                )
            }
        }
    )
}

/**
 * A row made of a circular icon and a label. When enabled is false, taps on the row and the icon
 * do nothing and the row is drawn at 0.7 alpha. The caller's modifier is applied before the click
 * and dim modifiers.
 */
@Composable
fun VirtualCardSettingsSection(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Int,
    onClick: () -> Unit
) {
    // clickable is attached whether or not the row is enabled, so a disabled row still takes the
    // tap and shows click feedback, but the enabled check inside skips onClick.
    Row(
        modifier = modifier
            .clickable { if (enabled) onClick() }
            // disabled sections are dimmed
            .then(if (!enabled) Modifier.alpha(0.7f) else Modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon gets onClick only when the row is enabled and null otherwise, so a disabled
        // icon has no handler of its own. Its tint and background stay the same in both cases, and
        // only the row's alpha marks the disabled state.
        CircleIcon(
            modifier = Modifier.size(36.dp),
            iconModifier = Modifier.size(14.dp),
            backgroundColor = Gallery,
            iconRes = icon,
            iconTint = ButtonCyprus,
            onClick = if (enabled) onClick else null
        )
        Spacer(modifier = Modifier.width(8.dp))
        M3Text(
            text = text,
            color = ButtonCyprus,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * The preview shows an explicitly enabled row, a disabled row and two rows using the default
 * enabled value, so dimmed and normal rows can be compared side by side.
 */
@Preview(name = "Light Mode")
@Composable
private fun VirtualCardSettingsContentPreview() {
    PreviewTheme {
        Column {
            VirtualCardSettingsSection(
                text = "Test",
                icon = R.drawable.ic_add,
                enabled = true,
                onClick = {}
            )
            VirtualCardSettingsSection(
                text = "Test",
                icon = R.drawable.ic_remove,
                enabled = false,
                onClick = {}
            )
            VirtualCardSettingsSection(
                text = "Test",
                icon = R.drawable.ic_close,
                onClick = {}
            )
            VirtualCardSettingsSection(
                text = "Test",
                icon = R.drawable.ic_info,
                onClick = {}
            )
        }
    }
}

/**
 * This preview has the same four rows as the light-mode preview, inside the same PreviewTheme and
 * Column wrapper.
 */
@Preview(name = "Dark Mode")
@Composable
private fun VirtualCardSettingsContentPreviewDark() {
    PreviewTheme {
        Column {
            VirtualCardSettingsSection(
                text = "Test",
                icon = R.drawable.ic_add,
                enabled = true,
                onClick = {}
            )
            VirtualCardSettingsSection(
                text = "Test",
                icon = R.drawable.ic_remove,
                enabled = false,
                onClick = {}
            )
            VirtualCardSettingsSection(
                text = "Test",
                icon = R.drawable.ic_close,
                onClick = {}
            )
            VirtualCardSettingsSection(
                text = "Test",
                icon = R.drawable.ic_info,
                onClick = {}
            )
        }
    }
}
