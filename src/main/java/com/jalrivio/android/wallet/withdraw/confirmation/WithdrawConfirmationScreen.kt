/*
 * Renders the withdrawal confirmation screen. A stateful entry point gets a view model, reads its
 * state through startCollecting and hands that state plus callbacks to a stateless content
 * composable. The content shows the address, amount and optional tag as read-only fields. It adds
 * an editable verification-code field only when the withdrawal carries an extra-step message, and
 * ends with a confirm button. Typed codes go back to the view model as events, while back and
 * confirm call its handlers directly; error and success outcomes surface through one snackbar host
 * owned by the content.
 */
package com.jalrivio.android.wallet.withdraw.confirmation

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster_Black
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.wallet.Withdrawal
import com.jalrivio.shared.features.wallet.ui.withdraw.confirmation.WithdrawConfirmationContract
import com.jalrivio.shared.features.wallet.ui.withdraw.confirmation.WithdrawConfirmationViewModel
import com.jalrivio.shared.features.wallet.ui.withdraw.confirmation.WithdrawalConfirmationState
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * By default the view model is resolved through Koin with the withdrawal passed as a parameter,
 * but a caller can supply its own model instead.
 */
@Composable
fun WithdrawConfirmationScreen(
	withdrawal: Withdrawal,
	model: WithdrawConfirmationViewModel = koinViewModel<WithdrawConfirmationViewModel> { parametersOf(withdrawal) }
) {
	// Delegating with by makes each new state value recompose the screen below.
	val state by model.startCollecting()
	JalriVioTheme {
		WithdrawConfirmationContent(
			state = state,
			onProcess = model::onProcessClicked,
			onBack = model::onBackClicked,
			onEvent = model::onEvent
		)
	}
}

@Composable
private fun WithdrawConfirmationContent(
	state: WithdrawConfirmationContract.State,
	onProcess: () -> Unit,
	onBack: () -> Unit,
	onEvent: (WithdrawConfirmationContract.Event) -> Unit
) {
	val scrollState = rememberScrollState()
	// remember keeps one SnackbarHostState across recompositions, so the error and success
	// displays and the Scaffold's host share the same instance.
	val snackbarHostState = remember { SnackbarHostState() }

	// Only Error and Success produce a message here; every other confirmation state adds nothing
	// to the snackbar.
	when (val confirmationState = state.confirmationState) {
		is WithdrawalConfirmationState.Error -> DisplayErrorM3(
			confirmationState.throwable,
			snackbarHostState
		)

		is WithdrawalConfirmationState.Success -> DisplaySuccessM3(stringResource(R.string.withdrawal_successful), snackbarHostState)

		else -> {}
	}
	// The host is wrapped as a composable lambda because Scaffold takes its snackbar host in that
	// form.
	val snackbarHost = @Composable { BtvSnackBarHostM3(snackBarHostState = snackbarHostState) }

	Scaffold(
		topBar = {
			TitleAppBar(
				title = stringResource(R.string.confirm_withdrawal),
				onBackClicked = onBack,
				containerColor = White_10Opacity,
				textColor = Black_op87
			)
		},
		snackbarHost = snackbarHost,
		containerColor = Alabaster_Black
	) { padding ->
		Column(
			modifier = Modifier
				.padding(padding)
				.padding(horizontal = 16.dp)
				.fillMaxSize()
				.verticalScroll(scrollState),
		) {
			Spacer(modifier = Modifier.height(24.dp))
			// run brings the withdrawal's fields (address, amount, crypto, tag and the extra-step
			// values) into scope unqualified for the rows below.
			state.withdrawal.run {
				LabeledOutlinedTextField(
					label = stringResource(R.string.withdraw_address),
					value = address,
					onValueChange = {},
					readOnly = true,
					labelColor = ButtonCyprus.copy(alpha = 0.7f)
				)
				Spacer(modifier = Modifier.height(32.dp))
				// The field height is fixed to the default minimum text-field height, and the
				// crypto-symbol chip's Box fills that height vertically.
				LabeledOutlinedTextField(
					modifier = Modifier.height(TextFieldDefaults.MinHeight),
					label = stringResource(R.string.crypto_amount, crypto.name),
					value = amount,
					onValueChange = {},
					trailingIcon = {
						// Crypto symbol shown as a chip inside the amount field
						Box(
							modifier = Modifier
								.fillMaxHeight()
								.padding(horizontal = 8.dp),
							contentAlignment = Alignment.Center
						) {
							M3Text(
								crypto.symbol,
								Modifier
									.background(Concrete, RoundedCornerShape(4.dp))
									.padding(horizontal = 10.dp, vertical = 8.dp),
								OsloGray,
								14.sp
							)
						}
					},
					readOnly = true,
					labelColor = ButtonCyprus.copy(alpha = 0.7f)
				)
				// The tag row and its spacer appear only when tag is non-null; inside this run
				// block, this is the tag string itself.
				tag?.run {
					Spacer(modifier = Modifier.height(32.dp))
					LabeledOutlinedTextField(
						label = stringResource(R.string.withdraw_tag),
						value = this,
						onValueChange = {},
						readOnly = true,
						labelColor = ButtonCyprus.copy(alpha = 0.7f)
					)
				}
				// The extra-step message serves as the field label. This is the only editable
				// field, and each keystroke is sent as OnExtraStepVerificationCodeTyped, so the
				// text shown is whatever extraStepVerificationCode the state holds next.
				extraStepVerificationMsg?.let {
					Spacer(modifier = Modifier.height(32.dp))
					LabeledOutlinedTextField(
						label = it,
						value = extraStepVerificationCode,
						onValueChange = { value -> onEvent(WithdrawConfirmationContract.Event.OnExtraStepVerificationCodeTyped(value)) },
						labelColor = ButtonCyprus.copy(alpha = 0.7f),
						keyboardOptions = KeyboardOptions.Default
					)
				}
			}
			// The weighted spacer takes the leftover column height, which pushes the button toward
			// the bottom.
			Spacer(modifier = Modifier.weight(1f))
			// With no extra-step message, the button is always enabled because null falls through
			// to true. With a message, it follows isSubmitEnabled; for example, a present message
			// and isSubmitEnabled false give a disabled button. While isLoading is true, the
			// button shows the white progress indicator.
			RoundedButton(
				modifier = Modifier
					.fillMaxWidth()
					.padding(bottom = 16.dp),
				onClick = onProcess,
				enabled = state.withdrawal.extraStepVerificationMsg
					?.let { state.isSubmitEnabled } ?: true,
				loading = state.isLoading,
				colors = ButtonDefaults.buttonColors(
					containerColor = ButtonCyprus,
					contentColor = White,
					disabledContainerColor = ButtonCyprus.copy(alpha = 0.12f),
					disabledContentColor = White_38Opacity
				),
				loadingContent = { CircularProgressIndicator(color = White) }
			) {
				M3Text(stringResource(R.string.confirm_withdrawal))
			}
		}
	}
}
