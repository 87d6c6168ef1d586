/*
 * Draws the withdrawal verification step. It shows a 6-digit email code field with a caption
 * naming the user's email. When the state requires it, it also shows a second 6-digit field for a
 * two-factor code. The composable holds no code state of its own: both fields show values from
 * state.withdrawCodeStep, and each edit is sent out through onEvent. The new text appears only
 * after the caller updates the state. Both fields are disabled while state.isLoading is true, and
 * the whole column scrolls vertically.
 */
package com.jalrivio.android.wallet.withdraw

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.CodeField
import com.jalrivio.android.design.theme.Oslo_White80Opacity
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract

@Composable
fun WithdrawStep4(
    modifier: Modifier = Modifier,
    state: WithdrawContract.State,
    onEvent: (WithdrawContract.Event) -> Unit
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        // remember keeps the same FocusRequester across recompositions, so the focusRequester
        // modifiers and the launched effect all use one instance.
        val focusRequester = remember { FocusRequester() }

        // The key is a constant, so this runs once when the step enters composition and not on
        // every recomposition. It runs after composition, when the focusRequester modifier is
        // already attached.
        LaunchedEffect("show_keyboard") {
            focusRequester.requestFocus()
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Each change sends the field's whole current text as OnWithdrawEmailCodeTyped.
        CodeField(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .focusRequester(focusRequester),
            code = state.withdrawCodeStep.emailToken,
            onCodeChanged = { onEvent(WithdrawContract.Event.OnWithdrawEmailCodeTyped(it)) },
            length = 6,
            enabled = !state.isLoading
        )

        // The format string is filled with the email address held in the state.
        M3Text(
            text = stringResource(R.string.withdraw_step_4_email_code, state.withdrawCodeStep.email),
            color = Oslo_White80Opacity,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )

        // The two-factor block is composed only when the state asks for a second code. Otherwise
        // only the email field is shown.
        if (state.withdrawCodeStep.needTwoFactorCode) {

            Spacer(modifier = Modifier.height(40.dp))

            // This follows the email field's pattern but reads twoFactorCode and sends
            // OnWithdrawTwoFactorCodeTyped.
            CodeField(
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .focusRequester(focusRequester),
                code = state.withdrawCodeStep.twoFactorCode,
                onCodeChanged = { onEvent(WithdrawContract.Event.OnWithdrawTwoFactorCodeTyped(it)) },
                length = 6,
                enabled = !state.isLoading
            )

            M3Text(
                text = stringResource(R.string.tfa_code),
                color = Oslo_White80Opacity,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
