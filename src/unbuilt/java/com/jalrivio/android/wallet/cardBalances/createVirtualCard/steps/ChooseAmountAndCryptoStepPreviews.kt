/*
 * Declares two private composables that draw the create-virtual-card amount-and-crypto step,
 * ChooseAmountAndCryptoStepContent. Each one wraps the step in PreviewTheme and gives it a freshly
 * built CreateVirtualCardContract.State() along with an onEvent lambda that drops every event. The
 * step is therefore drawn from the contract's default values, and nothing a user does can change
 * what is shown. The two functions share no state and can be called in any order.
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

@Composable
private fun ChooseAmountAndCryptoStepContentPreview() {
    // The step is composed as the content lambda of PreviewTheme, and no other container surrounds
    // it.
    PreviewTheme {
        // A new State() is built on each composition. With onEvent = { } no event reaches a
        // handler, so the rendered step never moves away from its initial values.
        ChooseAmountAndCryptoStepContent(
            state = CreateVirtualCardContract.State(),
            onEvent = { },
        )
    }
}

/**
 * This body matches the function above: the same default State, the same discarded events and the
 * same theme wrapper.
 */
@Composable
private fun ChooseAmountAndCryptoStepContentPreviewDark() {
    PreviewTheme {
        ChooseAmountAndCryptoStepContent(
            state = CreateVirtualCardContract.State(),
            onEvent = { },
        )
    }
}
