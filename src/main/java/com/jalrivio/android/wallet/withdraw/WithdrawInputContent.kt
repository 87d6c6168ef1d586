/*
 * Renders the withdraw input form from a WithdrawContract.State and reports every user action back
 * as a WithdrawContract.Event through one onEvent callback. The fields hold no text of their own:
 * each value comes from the state, so typed input only shows once the event handler updates the
 * state and the screen recomposes. WithdrawInputContent stacks Amount above Address in a scrolling
 * column. Validation results such as isAmountWithinBalance arrive already computed on the state;
 * this code only chooses which message to show.
 */
package com.jalrivio.android.wallet.withdraw

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.Disclaimer
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.TextFieldErrorState
import com.jalrivio.android.design.composables.TwoLinesOutlineTextField
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract

/**
 * Draws the address label, the address field, a disclaimer and, when the state carries a tag, a
 * tag field.
 */
@Composable
private fun Address(
    state: WithdrawContract.State,
    onEvent: (WithdrawContract.Event) -> Unit
) {
    LabelText(
        text = buildAnnotatedString {
            // ERC-20 tokens get their own label string, with the bracketed part of it coloured
            // Orange.
            if (state.balance.crypto.isErc20) {
                val label = stringResource(R.string.withdraw_address_erc20).uppercaseLocalized()
                // The part in brackets is highlighted
                val startBracket = label.indexOf("(")
                // Adding 1 puts the closing bracket inside the Orange span, because addStyle's end
                // index is exclusive.
                val endBracket = label.indexOf(")") + 1
                append(label)
                // For a label of "ADDRESS (ERC20)", startBracket is 8 and endBracket is 15, so the
                // span covers all of "(ERC20)".
                addStyle(SpanStyle(color = Orange), startBracket, endBracket)
            } else {
                append(stringResource(R.string.withdraw_address).uppercaseLocalized())
            }
        },
        color = ButtonCyprus.copy(alpha = 0.7f)
    )
    Spacer(modifier = Modifier.height(6.dp))
    // The trailing slot shows the coin symbol as a grey chip, and the leading scan button sends
    // OnAddressScannerClicked. singleLine is false with maxLines 2, so a long address wraps onto a
    // second line instead of scrolling sideways.
    LabeledOutlinedTextField(
        modifier = Modifier.heightIn(min = 50.dp),
        value = state.input.address,
        trailingIcon = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                M3Text(
                    text = state.balance.crypto.symbol,
                    modifier = Modifier
                        .background(Concrete, RoundedCornerShape(4.dp))
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    color = OsloGray,
                    fontSize = 14.sp
                )
            }
        },
        leadingIcon = {
            IconButton(onClick = { onEvent(WithdrawContract.Event.OnAddressScannerClicked) }) {
                Icon(painter = painterResource(R.drawable.ic_scan), contentDescription = null)
            }
        },
        onValueChange = {
            onEvent(WithdrawContract.Event.OnAddressTyped(it))
        },
        singleLine = false,
        maxLines = 2
    )
    Spacer(modifier = Modifier.height(8.dp))
    Disclaimer(
        text = stringResource(R.string.withdraw_disclaimer),
    )

    //withdraw tag
    state.input.tag?.let {
        // This block is drawn only when state.input.tag is non-null. An empty string still shows
        // the field, so only null hides it.
        Spacer(modifier = Modifier.height(16.dp))
        // Unlike the address field, which uses heightIn, this field has a fixed 50dp height
        // because a tag is a single short value.
        LabeledOutlinedTextField(
            modifier = Modifier.height(50.dp),
            value = it,
            label = stringResource(R.string.withdraw_tag).uppercaseLocalized(),
            trailingIcon = {
                Icon(painter = painterResource(R.drawable.ic_info), contentDescription = null)
            },
            onValueChange = {
                onEvent(WithdrawContract.Event.OnTagTyped(it))
            }
        )
    }
}

/**
 * The amount field shows a main and a secondary value with their symbols.
 * OnAmountSwapValuesClicked asks the state holder to swap which value is the main one.
 */
@Composable
internal fun Amount(
    state: WithdrawContract.State,
    onEvent: (WithdrawContract.Event) -> Unit
) {
    // The placeholder shows the minimum withdrawal amount, so an empty field tells the user the
    // lower limit.
    TwoLinesOutlineTextField(
        modifier = Modifier.heightIn(min = 70.dp),
        label = stringResource(R.string.withdraw_amount).uppercaseLocalized(),
        labelColor = ButtonCyprus.copy(alpha = 0.7f),
        labelStyle = LocalTextStyle.current,
        value = state.amountMainValue,
        helperText = state.amountSecondaryValue,
        rateMainValue = state.symbolMainValue,
        rateSecondaryValue = state.symbolSecondaryValue,
        maxLines = 1,
        onValueChange = {
            onEvent(WithdrawContract.Event.OnAmountTyped(it))
        },
        onValuesConversionClick = {
            onEvent(WithdrawContract.Event.OnAmountSwapValuesClicked)
        },
        placeholderContent = {
            M3Text(
                text = stringResource(
                    R.string.withdraw_min_amount,
                    state.balance.minCryptoAmount.toFormattedString()
                ),
                color = OsloGray,
                fontSize = 14.sp
            )
        },
        state = TextFieldErrorState.errorState(
            isError = !state.isAmountWithinBalance || !state.isAmountAboveMinWithdrawalLimit,
            textOnError = if (!state.isAmountWithinBalance) {
                // The balance check comes first, so when both flags are false the above-balance
                // message wins. For example, with isAmountWithinBalance false and
                // isAmountAboveMinWithdrawalLimit false, the user sees
                // withdraw_amount_above_balance.
                stringResource(R.string.withdraw_amount_above_balance)
            } else {
                // This branch is reached only when the amount is within the balance, so the error,
                // if any, is the below-minimum one, and its message names the limit.
                stringResource(
                    R.string.withdraw_amount_below_limit,
                    state.balance.minCryptoAmount.toFormattedString(true)
                )
            }
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Zero content padding removes the button's default inner padding around the "use max"
        // text. Tapping it sends OnUseMaxClicked and leaves the chosen amount to the event
        // handler.
        TextButton(
            onClick = { onEvent(WithdrawContract.Event.OnUseMaxClicked) },
            contentPadding = PaddingValues(0.dp)
        ) {
            M3Text(text = stringResource(R.string.use_max))
        }
    }
    // The available crypto balance is shown under the field as the reference for the above-balance
    // error.
    M3Text(
        text = stringResource(R.string.withdraw_balance, state.balance.cryptoAmount.toFormattedString(true)),
        color = OsloGray,
        fontSize = 12.sp
    )
}

/**
 * Public entry point for the form; modifier applies only to the outer Column.
 */
@Composable
fun WithdrawInputContent(
    modifier: Modifier = Modifier,
    state: WithdrawContract.State,
    onEvent: (WithdrawContract.Event) -> Unit
) {
    // rememberScrollState keeps the scroll position across the recompositions that each typed
    // event causes.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Amount(state, onEvent)
        Spacer(modifier = Modifier.height(16.dp))
        Address(state, onEvent)
    }
}
