/*
 * Renders the fee breakdown step of virtual card creation as a column of label and value pairs,
 * all read from CreateVirtualCardContract.State: the top-up amount, the card creation fee, the
 * top-up fee, the total to pay and the amount in crypto, then a terms checkbox. The composable
 * keeps no state of its own. Its only output is an OnTermsToggle event sent through onEvent. When
 * state.shouldAdjustOriginalTypedAmount is set, a banner and an extra label mark the amount as
 * adjusted.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.composables.AdjustedAmountBanner
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract

/**
 * paddingValues defaults to an empty PaddingValues, so a caller that passes no insets gets no
 * padding around the column.
 */
@Composable
fun CreateVirtualCardCalculateFeesStepContent(
    state: CreateVirtualCardContract.State,
    onEvent: (CreateVirtualCardContract.Event) -> Unit,
    paddingValues: PaddingValues = PaddingValues()
) {

    Column(
        modifier = Modifier
            .padding(paddingValues)
    ) {

        // The banner gets the original and the adjusted amounts, each formatted with the same four
        // flags, plus the selected crypto's name. The same flag also controls the adjusted label
        // in the row below, so both show or neither does.
        if (state.shouldAdjustOriginalTypedAmount) {
            AdjustedAmountBanner(
                state.originalTypedAmountAmount.toFormattedString(true, true, true, false),
                state.originalAdjustedTypedAmountAmount.toFormattedString(true, true, true, false),
                state.chooseAmountAndCryptoStep.selectedCrypto.name
            )

            // This spacer sits inside the condition, so no gap is left above the first label when
            // the banner is hidden.
            Spacer(modifier = Modifier.height(20.dp))
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            M3Text(
                text = stringResource(R.string.top_up_amount_label),
                color = Gray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            // A small tag next to the top-up label shows that the figure below differs from what
            // the user typed.
            if (state.shouldAdjustOriginalTypedAmount) {
                Spacer(modifier = Modifier.width(4.dp))

                M3Text(
                    text = stringResource(R.string.virtual_card_adjusted_label),
                    color = ButtonCyprus,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        Spacer(modifier = Modifier.height(4.dp))

        // The value here is always originalAdjustedTypedAmountAmount, whether or not the adjusted
        // flag is set. Unlike the banner, it uses the single-flag form of toFormattedString.
        M3Text(
            text = state.originalAdjustedTypedAmountAmount.toFormattedString(true),
            color = Black_White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(12.dp))

        M3Text(
            text = stringResource(R.string.card_creation_fee),
            color = Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(4.dp))

        M3Text(
            text = state.cardCreationFeeAmount.toFormattedString(true),
            color = Black_White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The top_up_fee string takes selectedTypeCardLoadFee as a format argument, so the label
        // carries the fee figure for the selected card type. The value line below shows the
        // computed topUpFeeAmount.
        M3Text(
           text = stringResource(
                R.string.top_up_fee,
               state.selectedTypeCardLoadFee
            ),
            color = Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(4.dp))

        M3Text(
            text = state.topUpFeeAmount.toFormattedString(true),
            color = Black_White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        // The divider splits the fee components from the totals, with 16dp of padding above and
        // below it.
        HorizontalDivider(
            modifier = Modifier
                .padding(vertical = 16.dp),
            thickness = 1.dp,
            color = Gray
        )

        M3Text(
            text = stringResource(R.string.to_pay),
            color = Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(4.dp))

        // finalAmountToPay is taken from the state as given; the composable does not add the fees
        // itself.
        M3Text(
            text = state.finalAmountToPay.toFormattedString(true),
            color = Black_White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(16.dp))

        M3Text(
            text = stringResource(R.string.amount_to_receive_in_crypto),
            color = Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(4.dp))

        M3Text(
            text = state.finalTotalAmountToPayInCrypto.toFormattedString(true),
            color = Black_White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Top alignment keeps the checkbox level with the first line of the terms text if that
        // text wraps.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The checked value comes only from state.calculateFeesStep.termsAccepted.
            // onCheckedChange ignores the Boolean it receives and just sends OnTermsToggle. The
            // box therefore changes only after the state holder flips termsAccepted and
            // recomposes; if the event is not handled, the box stays as it was.
            Checkbox(
                checked = state.calculateFeesStep.termsAccepted,
                onCheckedChange = { onEvent(CreateVirtualCardContract.Event.OnTermsToggle) },
                colors = CheckboxDefaults.colors(
                    checkedColor = ButtonCyprus
                ),
            )

            Spacer(modifier = Modifier.width(4.dp))

            M3Text(
                text = stringResource(R.string.virtual_card_create_terms),
                color = OsloGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
