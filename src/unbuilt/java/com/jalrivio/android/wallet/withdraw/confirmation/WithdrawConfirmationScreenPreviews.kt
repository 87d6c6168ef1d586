/*
 * Renders WithdrawConfirmationContent in a light preview and a night-mode preview, each inside
 * PreviewTheme. Both pass a State that sets only withdrawal, to Withdrawal.preview, and leave
 * every other State field at its default. The content takes three separate callbacks, onProcess,
 * onBack and onEvent, and a caller has to supply all of them.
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
 * Previews pass `Withdrawal.preview` and no-op callbacks, so nothing responds to clicks or typing
 * here.
 */
@Preview
@Composable
private fun WithdrawConfirmationPreview() {
	// Because only withdrawal is set, any other part of the confirmation State appears here in its
	// default form; to preview another case, set that field explicitly on the State.
	PreviewTheme {
		// onProcess and onBack are passed as their own lambdas next to onEvent, so a caller can
		// handle those two actions without routing them through the contract's events.
		WithdrawConfirmationContent(
			state = WithdrawConfirmationContract.State(withdrawal = Withdrawal.preview),
			onProcess = {},
			onBack = {},
			onEvent = {}
		)
	}
}

/**
 * UI_MODE_NIGHT_YES changes the configuration the preview is rendered with; the body is otherwise
 * the same as the light preview.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun WithdrawConfirmationPreviewDark() {
	PreviewTheme {
		// Same State and callbacks as the light variant, so any change to what is previewed should
		// be made in both functions.
		WithdrawConfirmationContent(
			state = WithdrawConfirmationContract.State(withdrawal = Withdrawal.preview),
			onProcess = {},
			onBack = {},
			onEvent = {}
		)
	}
}
