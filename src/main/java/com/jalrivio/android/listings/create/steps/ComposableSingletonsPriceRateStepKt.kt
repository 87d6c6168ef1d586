/*
 * Holds composable lambdas for the price and rate step: a full-width warning with 2 dp side and 16
 * dp top padding, a trailing minutes label, and two PriceRateStep calls built on
 * ListingsPreviews.createListingState(1). One call binds its callbacks to private functions by
 * reference, the other to empty lambdas; both do nothing, so the state never changes.
 */
package com.jalrivio.android.listings.create.steps

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.Disclaimer
import com.jalrivio.android.design.composables.TrailingText
import com.jalrivio.shared.features.listings.previews.ListingsPreviews

internal object ComposableSingletonsPriceRateStepKt {
	/**
	 * The AnimatedVisibilityScope receiver limits this lambda to a slot that supplies that scope.
	 */
	val previewOfferBalanceWarning: @Composable AnimatedVisibilityScope.() -> Unit = {
		Disclaimer(
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					start = 2.dp,
					top = 16.dp,
					end = 2.dp
				),
			text = stringResource(R.string.offer_balance_adjust_warning)
		)
	}

	val previewMinutesTruncatedText: @Composable () -> Unit = {
		TrailingText(
			text = stringResource(R.string.minutes_truncated)
		)
	}

	/**
	 * These handlers are passed by reference, so each must match PriceRateStep's callback type.
	 * onUpdatePriceAutomaticallyChecked takes a Boolean, onMarginRateSwapClick takes nothing, and the
	 * rest take a String.
	 */
	val previewPriceRateStep: @Composable () -> Unit = {
		PriceRateStep(
			state = ListingsPreviews.createListingState(1),
			onMarginTyped = ::onPriceChanged,
			onUpdatePriceAutomaticallyChecked = ::onSwitchChanged,
			onMinTyped = ::onRateEntered,
			onMaxTyped = ::onFeeChanged,
			onPaymentWindowTyped = ::onNoteChanged,
			onMarginRateSwapClick = ::onRateCleared
		)
	}

	/**
	 * Each empty lambda takes its parameter type from the matching PriceRateStep parameter, so no
	 * named functions are needed here.
	 */
	val previewPriceRateStepWithDefaults: @Composable () -> Unit = {
		PriceRateStep(
			state = ListingsPreviews.createListingState(1),
			onMarginTyped = {},
			onUpdatePriceAutomaticallyChecked = {},
			onMinTyped = {},
			onMaxTyped = {},
			onPaymentWindowTyped = {},
			onMarginRateSwapClick = {}
		)
	}

	/**
	 * Every function below has an empty body; renaming one or changing its parameter type breaks
	 * the references in previewPriceRateStep.
	 */
	private fun onSwitchChanged(enable: Boolean) {
	}

	private fun onRateCleared() {
	}

	private fun onPriceChanged(price: String) {
	}

	private fun onRateEntered(rate: String) {
	}

	private fun onFeeChanged(fee: String) {
	}

	private fun onNoteChanged(note: String) {
	}
}
