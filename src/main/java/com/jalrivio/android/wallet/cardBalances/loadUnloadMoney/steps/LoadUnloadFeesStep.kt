/*
 * Shows a read-only fee summary for loading money onto a card or unloading it, driven entirely by
 * the shared contract `State`. Each figure appears as a gray label above a darker value. The flag
 * `isLoadMoneyAction` picks the load or unload wording. The requested amount and its fee come
 * first, then a divider, then the total to pay and its crypto equivalent.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract.Event
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract.State

/**
 * Reads only from `state` and never calls `onEvent`, so the step redraws whenever the caller
 * passes a new state and emits nothing back.
 */
@Composable
fun LoadUnloadFeesStep(
    state: State,
    onEvent: (Event) -> Unit,
    paddingValues: PaddingValues = PaddingValues()
) {
    // The caller's `paddingValues`, for example a scaffold's insets, are applied to the whole
    // column and default to no padding.
    Column(modifier = Modifier.padding(paddingValues)) {
        // The heading follows the action: `isLoadMoneyAction` true shows `load_amount`, and false
        // shows `unload_amount`.
        M3Text(
            text = if(state.isLoadMoneyAction) stringResource(R.string.load_amount) else stringResource(
                R.string.unload_amount),
            fontSize = 14.sp,
            color = Gray,
            fontWeight = FontWeight.W500
        )

        // A `Spacer` with only top padding and no size of its own adds a 4dp vertical gap between
        // the label and its value.
        Spacer(modifier = Modifier.padding(top = 4.dp))

        M3Text(
            text = state.currentTypeAmount.toFormattedString(true),
            fontSize = 14.sp,
            color = Black_White,
            fontWeight = FontWeight.W500
        )

        Spacer(modifier = Modifier.padding(top = 16.dp))

        // The fee label puts `loadUnloadFeeAmount` into the string as a format argument. It calls
        // `toFormattedString()` without the `true` argument that every value row below passes.
        M3Text(
            text = if(state.isLoadMoneyAction) stringResource(
                R.string.load_fee,
                state.loadUnloadFeeAmount.toFormattedString()
            ) else stringResource(
                R.string.unload_fee,
                state.loadUnloadFeeAmount.toFormattedString()
            ),
            fontSize = 14.sp,
            color = Gray,
            fontWeight = FontWeight.W500
        )

        Spacer(modifier = Modifier.padding(top = 4.dp))

        // The fee value shown under the label uses `calculatedLoadUnloadFeeAmount`, a different
        // state field from the one placed inside the label text.
        M3Text(
            text = state.calculatedLoadUnloadFeeAmount.toFormattedString(true),
            fontSize = 14.sp,
            color = Black_White,
            fontWeight = FontWeight.W500
        )

        // Vertical padding puts 16dp above and below the 1dp line, separating the itemised amounts
        // from the totals.
        Divider(
            modifier = Modifier.padding(vertical = 16.dp),
            thickness = 1.dp,
            color = Gray
        )

        M3Text(
            text = stringResource(R.string.to_pay),
            fontSize = 14.sp,
            color = Gray,
            fontWeight = FontWeight.W500
        )

        Spacer(modifier = Modifier.padding(top = 4.dp))

        // The grand total comes from `totalAmountToPay` in state and is not summed here.
        M3Text(
            text = state.totalAmountToPay.toFormattedString(true),
            fontSize = 14.sp,
            color = Black_White,
            fontWeight = FontWeight.W500
        )

        // From here the gaps use `height` instead of top padding, giving the same 16dp and 4dp
        // spacing as earlier.
        Spacer(modifier = Modifier.height(16.dp))

        M3Text(
            text = stringResource(R.string.amount_to_receive_in_crypto),
            fontSize = 14.sp,
            color = Gray,
            fontWeight = FontWeight.W500
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The crypto equivalent of the total comes from `totalAmountToPayInCrypto` in state.
        M3Text(
            text = state.totalAmountToPayInCrypto.toFormattedString(true),
            fontSize = 14.sp,
            color = Black_White,
            fontWeight = FontWeight.W500
        )
    }
}
