/*
 * Renders the withdrawal fee picker and the balance breakdown in Compose from a
 * WithdrawContract.State, and reports every user action back through the onEvent callback.
 * WithdrawFeesContent draws nothing past a top spacer until state.fees is the Fees variant. It
 * then shows FeesSection, which lists the fee options as radio rows with any warnings, and
 * Breakdown, which shows balance, fee and requested amount with a status that depends on the
 * result. A fee choice travels back as a list index, not as the fee itself, so the state holder
 * must map it to its own list. BreakdownItem keeps its tooltip visibility in local remembered
 * state.
 */
package com.jalrivio.android.wallet.withdraw

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.Disclaimer
import com.jalrivio.android.design.composables.buttons.RadioButton
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.composables.tooltip.Tooltip
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.GrannySmith
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.wallet.WithdrawFee
import com.jalrivio.shared.domain.wallet.WithdrawFeeType
import com.jalrivio.shared.features.wallet.ui.withdraw.Breakdown
import com.jalrivio.shared.features.wallet.ui.withdraw.BreakdownResult
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawFeesState

@Composable
fun WithdrawFeesContent(
    modifier: Modifier = Modifier,
    state: WithdrawContract.State,
    onEvent: (WithdrawContract.Event) -> Unit,
) {
    // The scroll state is remembered, so the scroll position survives recomposition and the whole
    // section scrolls as one column.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // The is-check smart casts the local feesState to Fees only inside this block. Any other
        // WithdrawFeesState variant leaves the column holding just the 8.dp spacer, with neither
        // the fee picker nor the breakdown.
        state.fees.let { feesState ->
            if (feesState is WithdrawFeesState.Fees) {
                // This composable holds no selection of its own. The lambdas only turn row taps
                // and link taps into contract events, and the new selection arrives later through
                // state.
                FeesSection(
                    fees = feesState,
                    erc20LinkVisible = state.isErc20LinkVisible,
                    onSelectFee = {
                        onEvent(WithdrawContract.Event.OnWithdrawFeeSelected(it))
                    },
                    onLearnMore = {
                        onEvent(WithdrawContract.Event.OnLearnMoreClicked)
                    },
                )

                Spacer(modifier = Modifier.height(16.dp))
                // The breakdown is read from state whatever its contents, but it is drawn only
                // while fees are present, so it appears and disappears together with the fee
                // picker.
                Breakdown(
                    breakdown = state.breakdown,
                    onReplaceWithAlternativeAmount = {
                        onEvent(WithdrawContract.Event.OnReplaceWithAlternativeAmountClicked)
                    },
                )
            }
        }
    }
}

@Composable
private fun FeesSection(
    fees: WithdrawFeesState.Fees,
    erc20LinkVisible: Boolean,
    onSelectFee: (Int) -> Unit,
    onLearnMore: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LabelText(
            text = stringResource(id = R.string.withdraw_fee_type),
            color = ButtonCyprus.copy(alpha = 0.7f),
        )

        // The spacer sits inside the condition, so hiding the link also removes the 8.dp gap after
        // the label.
        if (erc20LinkVisible) {
            Spacer(modifier = Modifier.width(8.dp))
            M3Text(
                text = stringResource(id = R.string.learn_more),
                modifier = Modifier.clickable {
                    onLearnMore()
                },
                color = GrannySmith,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
            )
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The first fees is the Fees state, the second holds the list plus warningMessage, and the
        // third is the list itself. A row shows as checked when its fee equals selectedFee, but a
        // tap reports its position; for example, tapping the third row sends
        // OnWithdrawFeeSelected(2).
        fees.fees.fees.forEachIndexed { index, fee ->
            FeeCheckBox(
                checked = fee == fees.selectedFee,
                onClick = { onSelectFee(index) },
                withdrawFee = fee,
            )
        }
    }

    Column {
        // The warning that covers the whole list comes first, with 12.dp below it. An empty string
        // shows no disclaimer at all.
        if (fees.fees.warningMessage.isNotEmpty()) {
            Disclaimer(
                modifier = Modifier.padding(bottom = 12.dp),
                text = fees.fees.warningMessage,
            )
        }

        // This message belongs to the selected fee only, so it changes with each selection. It
        // uses muted colours and is skipped when empty.
        if (fees.selectedFee.message.isNotEmpty()) {
            Disclaimer(
                text = fees.selectedFee.message,
                color = ButtonCyprus.copy(alpha = 0.25f),
                background = ButtonCyprus.copy(alpha = 0.08f),
                contentColor = Emperor,
            )
        }
    }
}

@Composable
fun FeeCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onClick: () -> Unit,
    withdrawFee: WithdrawFee
) {
    // The whole row and the RadioButton share the same onClick, so tapping either one fires a
    // single selection callback. With indication set to null the row shows no ripple, and
    // Role.RadioButton tells accessibility services what the row is.
    Row(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            role = Role.RadioButton,
            onClick = onClick,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = checked,
            onClick = onClick,
            modifier = Modifier.size(22.dp),
        )
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        Column {
            // A when used as an expression over the enum must cover every constant, so adding a
            // WithdrawFeeType value needs a new label branch here.
            val label = when (withdrawFee.type) {
                WithdrawFeeType.SLOW -> stringResource(id = R.string.slow_fee)
                WithdrawFeeType.NORMAL -> stringResource(id = R.string.normal_fee)
                WithdrawFeeType.FAST -> stringResource(id = R.string.fast_fee)
            }
            M3Text(
                text = label,
                color = ButtonCyprus,
                fontSize = 14.sp,
            )
            // amountFiat is passed into the string resource as it stands, with no formatting done
            // here.
            M3Text(
                text = stringResource(id = R.string.fee_fiat_approximate, withdrawFee.amountFiat),
                color = OsloGray,
                fontSize = 12.sp,
            )
        }
    }
}

@Composable
fun Breakdown(
    modifier: Modifier = Modifier,
    breakdown: Breakdown,
    onReplaceWithAlternativeAmount: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(1f),
    ) {
        LabelText(
            text = stringResource(id = R.string.breakdown),
            color = ButtonCyprus.copy(alpha = 0.7f)
        )

        Spacer(modifier = Modifier.height(16.dp))
        // Each title includes the symbol of the amount's own currency, and every value is
        // formatted with decimals.
        BreakdownItem(
            title = stringResource(
                id = R.string.total_currency_balance,
                breakdown.withdrawCryptoBalance.currency.symbol
            ),
            text = breakdown.withdrawCryptoBalance.toFormattedString(decimals = true),
        )
        BreakdownItem(
            title = stringResource(
                id = R.string.withdraw_fee,
                breakdown.withdrawFeeAmount.currency.symbol
            ),
            text = breakdown.withdrawFeeAmount.toFormattedString(decimals = true),
            tooltipText = stringResource(id = R.string.withdraw_fee_explanation)
        )

        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(
            modifier = modifier.fillMaxWidth(1f),
            thickness = 1.dp,
            color = Mercury,
        )
        Spacer(modifier = Modifier.height(8.dp))

        // SpaceBetween pushes the alternative-amount button or the verified icon to the right
        // edge. The result has a single type, so at most one of the two is drawn.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BreakdownItem(
                title = stringResource(
                    id = R.string.requested_amount,
                    breakdown.requestedAmount.currency.symbol
                ),
                text = breakdown.requestedAmount.toFormattedString(decimals = true),
            )

            if (breakdown.result is BreakdownResult.OfferAlternative) {
                // The button text is the maximum amount the user can withdraw. Tapping it only
                // sends OnReplaceWithAlternativeAmountClicked; the replacement itself happens
                // wherever that event is handled.
                TextButton(onClick = { onReplaceWithAlternativeAmount() }) {
                    M3Text(
                        text = (breakdown.result as BreakdownResult.OfferAlternative).maxAmount
                            .toFormattedString(decimals = true),
                        color = GrannySmith,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            if (breakdown.result is BreakdownResult.Success) {
                // The contentDescription is null, so the icon is treated as decorative.
                // Color.Unspecified keeps the drawable's own colours and skips tinting.
                Icon(
                    painter = painterResource(id = R.drawable.ic_verified),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    tint = Color.Unspecified
                )
            }
        }

        // Any result other than Success adds an Orange message under the requested amount.
        if (breakdown.result !is BreakdownResult.Success) {
            // OfferAlternative repeats the maximum amount inside its message. Every other result
            // that is not Success falls into the generic not-enough-balance message.
            val message = when (breakdown.result) {
                is BreakdownResult.OfferAlternative -> {
                    stringResource(
                        id = R.string.not_enough_balance_for_fees_alternative,
                        (breakdown.result as BreakdownResult.OfferAlternative).maxAmount
                            .toFormattedString(decimals = true)
                    )
                }

                else -> {
                    // The message names the fee currency when feeCryptoBalance is present and
                    // falls back to the withdrawal currency when it is null. It uses currency.name
                    // here, whereas the titles above use symbol.
                    val currency =
                        breakdown.feeCryptoBalance?.currency?.name
                            ?: breakdown.withdrawCryptoBalance.currency.name
                    stringResource(
                        id = R.string.not_enough_balance_for_fees,
                        currency
                    )
                }
            }

            M3Text(
                text = message,
                modifier = modifier,
                color = Orange,
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun BreakdownItem(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    tooltipText: String? = null,
) {
    // The flag is remembered separately for each BreakdownItem. The icon click only ever sets it
    // to true, and the MutableState object itself goes to Tooltip, so both read the same flag.
    val isDropdownVisible = remember {
        mutableStateOf(false)
    }

    // The fixed 58.dp height keeps items the same height whether or not they have an info icon.
    // Center arrangement then centres the title and value vertically inside it.
    Column(
        modifier = modifier.height(58.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BreakdownTitle(text = title)
            // The info icon and its tooltip appear only when tooltipText is not null. In this
            // file, only the withdraw-fee item passes one.
            if (tooltipText != null) {
                Spacer(modifier = Modifier.width(8.dp))
                Box {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .clickable {
                                isDropdownVisible.value = true
                            },
                        tint = OsloGray,
                    )
                    Tooltip(
                        expanded = isDropdownVisible,
                        timeout = 5000L,
                        offset = DpOffset(0.dp, 8.dp),
                    ) {
                        M3Text(
                            text = tooltipText.orEmpty(),
                            color = White,
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        BreakdownText(text = text)
    }
}

/**
 * Muted grey style for breakdown labels. Unlike BreakdownText, the label has no line limit, so
 * long localized titles can wrap.
 */
@Composable
fun BreakdownTitle(
    modifier: Modifier = Modifier,
    text: String,
) {
    M3Text(
        text = text,
        modifier = modifier,
        color = OsloGray,
        fontSize = 14.sp
    )
}

@Composable
fun BreakdownText(
    modifier: Modifier = Modifier,
    text: String
) {
    // maxLines = 1 keeps each amount on a single line, so a very long value is cut off instead of
    // wrapping and pushing past the item's fixed height.
    M3Text(
        text = text,
        modifier = modifier,
        color = OuterSpace_White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1
    )
}
