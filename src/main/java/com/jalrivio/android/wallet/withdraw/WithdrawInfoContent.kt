/*
 * Renders the withdrawal-details form as two yes/no questions, an optional beneficiary name field
 * and an optional wallet provider picker. The composables keep no form data of their own. Each
 * answer, keystroke or picker tap is sent out as a WithdrawContract.Event through onEvent, and the
 * screen is drawn again from whatever WithdrawContract.State comes back. The only local state is
 * the scroll position and two dropdown-expansion flags. Which optional fields appear is decided
 * purely from the fields of state.info.
 */
package com.jalrivio.android.wallet.withdraw

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.account.verification.info.RadioButtonText
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.buttons.PickerButton
import com.jalrivio.android.design.composables.buttons.PickerPlaceholderText
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_Gray
import com.jalrivio.shared.domain.payments.VaspProvider
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract

/**
 * The entry point is stateless apart from UI flags, so the caller must feed each new state back in
 * or nothing on screen changes after an answer.
 */
@Composable
fun WithdrawInfoContent(
    modifier: Modifier = Modifier,
    state: WithdrawContract.State,
    onEvent: (WithdrawContract.Event) -> Unit
) {
    val scrollState = rememberScrollState()
    // These flags are held with remember, not rememberSaveable, so they reset on a configuration
    // change. Each flag is flipped by its picker's onClick lambda and cleared by the matching
    // menu's onDismiss.
    var showYourself by remember { mutableStateOf(false) }
    var showCustodial by remember { mutableStateOf(false) }

        // Scrolling lets the form grow past the screen once both conditional sections are shown.
        Column(modifier = modifier.verticalScroll(scrollState)) {
            Spacer(modifier = Modifier.height(8.dp))
            WithdrawToYourselfPicker(
                state = state,
                onClick = { showYourself = !showYourself },
                content = {
                    OptionsDropdownMenu(
                        expanded = showYourself,
                        onOption1 = {
                            onEvent(WithdrawContract.Event.OnWithdrawYourselfOptionSelected(true))
                        },
                        onOption2 = {
                            onEvent(WithdrawContract.Event.OnWithdrawYourselfOptionSelected(false))
                        },
                        onDismiss = { showYourself = false }
                    )

                },
                onEvent = onEvent
            )

            // Both checks must pass, so the name field stays hidden until the question is actually
            // answered with No. For example, if withdrawToYourself is null the field is hidden
            // whatever withdrawToYourselfVal holds.
            if (state.info.withdrawToYourself != null && state.info.withdrawToYourselfVal == false) {
                Spacer(modifier = Modifier.height(8.dp))
                BeneficiaryFullName(
                    state = state,
                    onEvent = onEvent
                )
            }
            // This spacer is placed outside the if block, so the gap before the custodial question
            // stays the same whether or not the name field is shown.
            Spacer(modifier = Modifier.height(8.dp))

            WithdrawToCustodialWalletPicker(
                state = state,
                onClick = { showCustodial = !showCustodial },
                content = {
                    OptionsDropdownMenu(
                        expanded = showCustodial,
                        onOption1 = {
                            onEvent(WithdrawContract.Event.OnCustodialWalletOptionSelected(true))
                        },
                        onOption2 = {
                            onEvent(WithdrawContract.Event.OnCustodialWalletOptionSelected(false))
                        },
                        onDismiss = { showCustodial = false }
                    )

                },
                onEvent = onEvent
            )

            // The provider is asked only after the answer No to the self-custodial question (null
            // is unanswered): a wallet the user does not hold is kept by a provider.
            if (state.info.withdrawToSelfCustodialWallet == false) {
                Spacer(modifier = Modifier.height(8.dp))
                // The picker does not choose anything itself. A tap only emits
                // OnVaspProviderPickerClicked, and the chosen provider is expected back as
                // state.info.walletProvider.
                WalletProviderPicker(
                    state = state,
                    onClick = { onEvent(WithdrawContract.Event.OnVaspProviderPickerClicked) }
                )
            }
        }
}

/**
 * Shows a label above a single-line field whose value comes entirely from state. Each keystroke
 * emits OnBeneficiaryFullNameTyped, and the field shows whatever text the next state holds.
 */
@Composable
private fun BeneficiaryFullName(
    state: WithdrawContract.State,
    onEvent: (WithdrawContract.Event) -> Unit
) {
    val beneficiary = stringResource(R.string.beneficiary_full_name)

    LabelText(
        text = beneficiary,
        color = ButtonCyprus.copy(alpha = 0.7f)
    )
    androidx.compose.foundation.layout.Spacer(
        modifier = Modifier.height(6.dp)
    )

    // The 50dp minimum height matches the fixed height of the provider picker button, so the
    // controls line up visually.
    LabeledOutlinedTextField(
        modifier = Modifier.heightIn(min = 50.dp),
        value = state.info.beneficiaryFullName,
        onValueChange = {
            onEvent(WithdrawContract.Event.OnBeneficiaryFullNameTyped(it))
        },
        placeholder = {
            M3Text(text = stringResource(R.string.beneficiary_full_name))
        },
        singleLine = true,
        maxLines = 1,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Black_White,
            unfocusedTextColor = Black_White,
            focusedContainerColor = White_Gray,
            unfocusedContainerColor = White_Gray,
            cursorColor = Black_White,
            focusedBorderColor = ButtonCyprus.copy(alpha = 0.6f),
            unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.6f),
            focusedPlaceholderColor = Delta,
            unfocusedPlaceholderColor = Delta
        )
    )
}

/**
 * Draws one menu row: the given text, 12dp horizontal padding, OuterSpace colour, 16sp.
 */
@Composable
private fun OptionsDropDownMenuContent(
    text: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        M3Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp),
            color = OuterSpace,
            fontSize = 16.sp
        )
    }
}

/**
 * Whether the menu is open is controlled only by the caller's expanded flag. Picking Yes runs
 * onOption1 and picking No runs onOption2, and each then calls onDismiss so the menu closes after
 * a choice. A tap outside the menu calls only onDismiss, so no option is reported.
 */
@Composable
private fun OptionsDropdownMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onOption1: () -> Unit,
    onOption2: () -> Unit,
    onDismiss: () -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier
    ) {
        DropdownMenuItem(
            text = {
                OptionsDropDownMenuContent(
                    text = stringResource(R.string.yes)
                )
            },
            onClick = {
                onOption1()
                onDismiss()
            }
        )
        DropdownMenuItem(
            text = {
                OptionsDropDownMenuContent(
                    text = stringResource(R.string.no)
                )
            },
            onClick = {
                onOption2()
                onDismiss()
            }
        )
    }
}

/**
 * Fills the generic picker with the wallet-provider title and hint text from resources, and the
 * current provider from state.
 */
@Composable
private fun WalletProviderPicker(
    state: WithdrawContract.State,
    onClick: () -> Unit
) {
    val walletTitle = stringResource(R.string.withdraw_wallet_provider)
    val provider = stringResource(R.string.choose_provider_hint)
    WithdrawProviderPicker(
        title = walletTitle,
        provider = state.info.walletProvider,
        hint = provider,
        onClick = onClick
    )
}


/**
 * Shows a labelled button that displays either the chosen provider's name or a placeholder. The
 * placeholder is shown exactly when provider is null. If hint is also null, the placeholder slot
 * draws nothing and the button looks empty.
 */
@Composable
private fun WithdrawProviderPicker(
    title: String,
    provider: VaspProvider?,
    hint: String? = null,
    onClick: () -> Unit
) {
    Column {
        LabelText(
            text = title,
            color = ButtonCyprus.copy(alpha = 0.7f)
        )
        Spacer(modifier = Modifier.size(6.dp))

        PickerButton(
            modifier = Modifier
                .height(50.dp)
                .shadow(4.dp, MaterialTheme.shapes.small, clip = true),
            enabled = true,
            onClick = onClick,
            showPlaceholder = provider == null,
            colors = ButtonDefaults.buttonColors(
                containerColor = White_Gray,
                contentColor = Black_White,
                disabledContentColor = Delta
            ),
            border = BorderStroke(1.dp, ButtonCyprus.copy(alpha = 0.6f)),
            placeholder = {
                hint?.let { PickerPlaceholderText(text = it) }
            }
        ) {
            // The empty-string fallback only matters when provider is null, and then the
            // placeholder is shown instead. weight(1f) lets the name take the space left inside
            // the button.
            M3Text(
                text = provider?.name ?: "",
                modifier = Modifier.weight(1f),
                color = Black_op87,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Draws a label and a Yes/No radio pair. Yes is enabled from withdrawToSelfCustodialWalletVal and
 * No from its negation. Because that value is negated, it is a plain Boolean, so exactly one
 * option is always marked, even before any answer. A click on Yes emits
 * OnCustodialWalletOptionSelected(true) and a click on No emits it with false.
 */
@Composable
private fun WithdrawToCustodialWalletPicker(
    state: WithdrawContract.State,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    onEvent: (WithdrawContract.Event) -> Unit
) {
    Column {
        LabelText(
            text = stringResource(R.string.withdraw_custodial_wallet),
            color = ButtonCyprus.copy(alpha = 0.7f)
        )
        // The 18dp horizontal padding indents the radio pair under its label, and the 12dp
        // vertical padding separates it from the next control.
        Row(modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp)) {
            RadioButtonText(
                text = stringResource(R.string.yes),
                enabled = state.info.withdrawToSelfCustodialWalletVal,
                onClick = {
                    onEvent(WithdrawContract.Event.OnCustodialWalletOptionSelected(true))
                }
            )
            Spacer(modifier = Modifier.width(16.dp))
            RadioButtonText(
                text = stringResource(R.string.no),
                enabled = !state.info.withdrawToSelfCustodialWalletVal,
                onClick = {
                    onEvent(WithdrawContract.Event.OnCustodialWalletOptionSelected(false))

                }
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
    }


}

/**
 * Follows the same pattern as the custodial question, but reads withdrawToYourselfVal and emits
 * OnWithdrawYourselfOptionSelected.
 */
@Composable
private fun WithdrawToYourselfPicker(
    state: WithdrawContract.State,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    onEvent: (WithdrawContract.Event) -> Unit
) {
    Column {
        LabelText(
            text = stringResource(R.string.withdraw_yourself),
            color = ButtonCyprus.copy(alpha = 0.7f)
        )
        Row(modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp)) {
            // Yes is marked when withdrawToYourselfVal is true and No when it is false. A No
            // answer, once withdrawToYourself is also set, is what reveals the beneficiary name
            // field in WithdrawInfoContent.
            RadioButtonText(
                text = stringResource(R.string.yes),
                enabled = state.info.withdrawToYourselfVal,
                onClick = {
                    onEvent(WithdrawContract.Event.OnWithdrawYourselfOptionSelected(true))
                }
            )
            Spacer(modifier = Modifier.width(16.dp))
            RadioButtonText(
                text = stringResource(R.string.no),
                enabled = !state.info.withdrawToYourselfVal,
                onClick = {
                    onEvent(WithdrawContract.Event.OnWithdrawYourselfOptionSelected(false))
                }
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}
