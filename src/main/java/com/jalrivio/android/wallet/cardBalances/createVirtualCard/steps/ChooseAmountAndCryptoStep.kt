/*
 * Renders the virtual card creation step where the user enters a top-up amount and picks the
 * crypto to pay with. When the state asks for them, it also shows KYC document number and BVN
 * number fields. Nothing shown is held locally: every value comes from
 * CreateVirtualCardContract.State, and every keystroke or tap becomes a
 * CreateVirtualCardContract.Event through onEvent, so text only changes once the caller feeds back
 * a new state. Small private helpers wrap each event dispatch and draw the picker labels and
 * placeholders, while ShortcutButtons is a reusable row of min and max chips driven only by
 * strings and callbacks.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.TextFieldErrorState
import com.jalrivio.android.design.composables.buttons.PickerButton
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Gallery_LightAlabaster
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.trade.composables.swapForm.SwapShortcutButton
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract

/**
 * Lays the step out as one column padded by contentPadding, so the host screen can reserve space
 * around it. The amount field and its currency picker share a row and the crypto picker is always
 * shown. The document and BVN sections are added or removed as their state flags flip, each with
 * its own label above it.
 */
@Composable
fun ChooseAmountAndCryptoStepContent(
    state: CreateVirtualCardContract.State,
    onEvent: (CreateVirtualCardContract.Event) -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // One focus requester per text field: amount, document number and BVN number
    val focusRequesters = remember { List(3) { FocusRequester() } }
    // The controller can be null when no software keyboard is available, so every onDone handler
    // below uses a safe call and then simply does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(modifier = Modifier.padding(contentPadding)) {
        M3Text(
            stringResource(R.string.top_up_amount),
            Modifier.padding(bottom = 4.dp),
            color = ButtonCyprus,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )

        // With weights 1f and 0.6f, the space left after the 12dp spacer splits 1/1.6 = 62.5% to
        // the amount field and 37.5% to the currency picker.
        Row(modifier = Modifier.fillMaxWidth()) {
            // The field is controlled: value is read from state, and typing only sends
            // OnAmountTyped. If the caller never updates amountText, the text stays as it was.
            // state.amountError() alone decides whether the fixed amount error message is shown.
            LabeledOutlinedTextField(
                modifier = Modifier.weight(1f),
                textFieldModifier = Modifier
                    .height(52.dp)
                    .focusRequester(focusRequesters[0]),
                value = state.chooseAmountAndCryptoStep.amountText,
                onValueChange = { input ->
                    onAmountTyped(input, onEvent)
                },
                placeholder = {
                    renderMinAmountLabel(state)
                },
                labelColor = ButtonCyprus.copy(alpha = 0.7f),
                errorState = TextFieldErrorState.errorState(
                    state.amountError(),
                    stringResource(R.string.swap_convert_amount_error),
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Black_White,
                    unfocusedTextColor = Black_White,
                    focusedContainerColor = White_10Opacity,
                    unfocusedContainerColor = White_10Opacity,
                    errorContainerColor = White_10Opacity,
                    errorCursorColor = Black_op87,
                    focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    disabledBorderColor = Delta,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() },
                ),
            )

            Spacer(modifier = Modifier.width(12.dp))

            // Tapping this picker runs noOpFirst, which has an empty body, so no event is sent; it
            // only displays the currency held in state.
            PickerButton(
                modifier = Modifier
                    .weight(0.6f)
                    .height(52.dp),
                enabled = true,
                onClick = ::noOpFirst,
                trailingIcon = {
                    Icon(Icons.Default.KeyboardArrowDown, contentDescription = null)
                },
            ) {
                renderCurrencyLabel(state)
            }
        }

        // Both limits are formatted from state before being passed in. The min chip sends
        // OnMinChipClicked inline, while the max chip goes through onMaxChipClicked. Neither
        // writes the amount itself; the field shows the new value only when state changes.
        ShortcutButtons(
            min = state.minCreateAmount.toFormattedString(),
            max = state.maxCreateAmount.toFormattedString(),
            onMinAmountClicked = { onEvent(CreateVirtualCardContract.Event.OnMinChipClicked) },
            onMaxAmountClicked = { onMaxChipClicked(onEvent) },
            modifier = Modifier.padding(vertical = 8.dp),
        )

        Spacer(modifier = Modifier.height(26.dp))

        M3Text(
            stringResource(R.string.crypto_to_pay_with),
            Modifier.padding(bottom = 4.dp),
            color = ButtonCyprus,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )

        // Sends OnCryptoSelectClicked and nothing else, so whatever chooser opens and the crypto
        // it picks both come back through state.selectedCrypto.
        PickerButton(
            modifier = Modifier.height(52.dp),
            enabled = true,
            onClick = { onEvent(CreateVirtualCardContract.Event.OnCryptoSelectClicked) },
            trailingIcon = {
                Icon(Icons.Default.KeyboardArrowDown, contentDescription = null)
            },
        ) {
            renderSelectedCrypto(state)
        }

        // Shown only while shouldShowPremiumDocumentInput is true. Its value stays in state when
        // the section is hidden, because nothing here clears it.
        if (state.shouldShowPremiumDocumentInput) {
            Spacer(modifier = Modifier.height(26.dp))

            M3Text(
                stringResource(R.string.kyc_document_number),
                Modifier.padding(bottom = 4.dp),
                color = ButtonCyprus,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )

            // Unlike the amount field, no errorState is passed, so this field never shows an error
            // outline from this code. Its placeholder is built from the document type held in
            // state.
            LabeledOutlinedTextField(
                modifier = Modifier,
                textFieldModifier = Modifier
                    .height(52.dp)
                    .focusRequester(focusRequesters[1]),
                value = state.chooseAmountAndCryptoStep.kycDocumentNumber,
                onValueChange = { input ->
                    onDocumentNumberTyped(input, onEvent)
                },
                placeholder = {
                    renderKycDocumentLabel(state)
                },
                labelColor = ButtonCyprus.copy(alpha = 0.7f),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Black_White,
                    unfocusedTextColor = Black_White,
                    focusedContainerColor = White_10Opacity,
                    unfocusedContainerColor = White_10Opacity,
                    errorCursorColor = Black_op87,
                    focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    disabledBorderColor = Delta,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() },
                ),
            )
        }

        // Checked on its own flag, independently of the document section, so both, either one or
        // neither of the KYC fields may appear.
        if (state.shouldShowPremiumBNVInput) {
            Spacer(modifier = Modifier.height(26.dp))

            M3Text(
                stringResource(R.string.bvn_number),
                Modifier.padding(bottom = 4.dp),
                color = ButtonCyprus,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )

            // Uses a numeric keyboard, and its placeholder repeats the same bvn_number string used
            // by the label above it, dimmed to half opacity.
            LabeledOutlinedTextField(
                modifier = Modifier,
                textFieldModifier = Modifier
                    .height(52.dp)
                    .focusRequester(focusRequesters[2]),
                value = state.chooseAmountAndCryptoStep.kycBvnNumber,
                onValueChange = { input ->
                    onBvnNumberTyped(input, onEvent)
                },
                placeholder = {
                    M3Text(
                        stringResource(R.string.bvn_number),
                        color = Black_op87.copy(alpha = 0.5f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                },
                labelColor = ButtonCyprus.copy(alpha = 0.7f),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Black_White,
                    unfocusedTextColor = Black_White,
                    focusedContainerColor = White_10Opacity,
                    unfocusedContainerColor = White_10Opacity,
                    errorCursorColor = Black_op87,
                    focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    disabledBorderColor = Delta,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() },
                ),
            )
        }
    }
}

/**
 * Takes ready-formatted strings, so the row does no number handling of its own. The caller's
 * modifier is applied to the Row first and fillMaxWidth is chained after it.
 */
@Composable
fun ShortcutButtons(
    min: String,
    max: String,
    onMinAmountClicked: () -> Unit,
    onMaxAmountClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SwapShortcutButton(
            modifier = Modifier.wrapContentWidth(),
            text = stringResource(R.string.swap_min),
            amount = min,
            backgroundColor = Gallery_LightAlabaster,
            onClick = onMinAmountClicked
        )
        SwapShortcutButton(
            modifier = Modifier.wrapContentWidth(),
            text = stringResource(R.string.swap_max),
            amount = max,
            backgroundColor = Gallery_LightAlabaster,
            onClick = onMaxAmountClicked
        )
    }
}

/**
 * Wraps the max chip tap in OnMaxChipClicked; unlike the min chip, whose event is built inline at
 * the call site, this goes through a named helper.
 */
private fun onMaxChipClicked(
    onEvent: (CreateVirtualCardContract.Event) -> Unit,
) {
    onEvent(CreateVirtualCardContract.Event.OnMaxChipClicked)
}

/**
 * Passes the raw document text unchanged, with no trimming or filtering, as OnDocumentNumberTyped.
 */
private fun onDocumentNumberTyped(
    value: String,
    onEvent: (CreateVirtualCardContract.Event) -> Unit,
) {
    onEvent(CreateVirtualCardContract.Event.OnDocumentNumberTyped(value))
}

/**
 * Forwards the raw BVN input unchanged as OnBVNNumberTyped; the numeric keyboard type is only a
 * hint and does not restrict which characters arrive here.
 */
private fun onBvnNumberTyped(
    value: String,
    onEvent: (CreateVirtualCardContract.Event) -> Unit,
) {
    onEvent(CreateVirtualCardContract.Event.OnBVNNumberTyped(value))
}

/**
 * Draws the currency definition's icon tinted Cyprus_White, then the currency id as text. Both are
 * read from state on each recomposition.
 */
@Composable
private fun renderCurrencyLabel(state: CreateVirtualCardContract.State) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        DefinitionIcon(
            modifier = Modifier.size(24.dp),
            definition = state.chooseAmountAndCryptoStep.currency,
            color = Cyprus_White,
        )
        Spacer(modifier = Modifier.width(8.dp))
        M3Text(
            state.chooseAmountAndCryptoStep.currency.id,
            color = Cyprus_White,
        )
    }
}

/**
 * Mirrors renderCurrencyLabel for the selected crypto, except that the icon gets no color
 * argument, so DefinitionIcon draws it with its own default color.
 */
@Composable
private fun renderSelectedCrypto(state: CreateVirtualCardContract.State) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        DefinitionIcon(
            modifier = Modifier.size(24.dp),
            definition = state.chooseAmountAndCryptoStep.selectedCrypto,
        )
        Spacer(modifier = Modifier.width(8.dp))
        M3Text(
            state.chooseAmountAndCryptoStep.selectedCrypto.id,
            color = Cyprus_White,
        )
    }
}

/**
 * The amount placeholder shows minCreateAmount in the same formatting as the min chip, so an empty
 * field displays the smallest amount the chip would offer.
 */
@Composable
private fun renderMinAmountLabel(state: CreateVirtualCardContract.State) {
    M3Text(
        state.minCreateAmount.toFormattedString(),
        color = Black_op87.copy(alpha = 0.5f),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
    )
}

/**
 * Sends the raw text as OnAmountTyped with no parsing here, so partial input such as an empty
 * string or a lone separator reaches the event unchanged.
 */
private fun onAmountTyped(
    value: String,
    onEvent: (CreateVirtualCardContract.Event) -> Unit,
) {
    onEvent(
        CreateVirtualCardContract.Event.OnAmountTyped(
            amount = value,
        )
    )
}

/**
 * Joins kycDocumentType's string form, a space and the localized "number" string; if the type
 * printed as "Passport", the English placeholder would read "Passport number".
 */
@Composable
private fun renderKycDocumentLabel(state: CreateVirtualCardContract.State) {
    M3Text(
        "${state.chooseAmountAndCryptoStep.kycDocumentType} ${stringResource(R.string.number)}",
        color = Black_op87.copy(alpha = 0.5f),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
    )
}

/**
 * Used as the currency picker's onClick; its empty body makes that tap a no-op.
 */
private fun noOpFirst() {

}

private fun noOpSecond() {

}

private fun noOpThird() {

}
