/*
 * Holds composable lambdas that draw the description step and its parts with fixed data: a 50 dp
 * activity indicator, pairs of tag rows on a Mercury background, two placeholder texts, and two
 * full DescriptionStep calls. Every callback goes either to a private function with an empty body
 * or to an empty lambda, so input never changes what is shown. Both DescriptionStep lambdas build
 * the same State with Mode.Create and currentStep 1 and differ only in which empty functions they
 * pass.
 */
package com.jalrivio.android.listings.create.steps

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.buttons.PickerPlaceholderText
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract
import com.jalrivio.shared.features.listings.ui.create.Mode

internal object ComposableSingletonsDescriptionStepKt {
	/**
	 * The AnimatedVisibilityScope receiver means this lambda can only be passed where that scope
	 * is supplied, such as the content slot of AnimatedVisibility.
	 */
	val previewLoadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
		ActivityIndicator(
			modifier = Modifier
				.size(50.dp)
		)
	}

	/**
	 * Two tags with equal fields are drawn, one checked and one unchecked, so both states appear
	 * together; the onCheckedChange lambdas do nothing, so the checked values stay fixed.
	 */
	val previewTagItems: @Composable () -> Unit = {
		Column(modifier = Modifier.background(Mercury)) {
			val tag = Tag("1", "E-Gift Cards", "Not a physical gift card. To be used for online purchases or redeemed via mobile with accepting vendors.", emptyList())
			TagItem(
				tag = tag,
				checked = true,
				onCheckedChange = {}
			)
			val tag2 = Tag("1", "E-Gift Cards", "Not a physical gift card. To be used for online purchases or redeemed via mobile with accepting vendors.", emptyList())
			TagItem(
				tag = tag2,
				checked = false,
				onCheckedChange = {}
			)
		}
	}

	/**
	 * Draws the same two rows as previewTagItems.
	 */
	val previewTagList: @Composable () -> Unit = {
		Column(modifier = Modifier.background(Mercury)) {
			val tag = Tag("1", "E-Gift Cards", "Not a physical gift card. To be used for online purchases or redeemed via mobile with accepting vendors.", emptyList())
			TagItem(
				tag = tag,
				checked = true,
				onCheckedChange = {}
			)
			val tag2 = Tag("1", "E-Gift Cards", "Not a physical gift card. To be used for online purchases or redeemed via mobile with accepting vendors.", emptyList())
			TagItem(
				tag = tag2,
				checked = false,
				onCheckedChange = {}
			)
		}
	}

	/**
	 * Shows the required resource string, while previewPlaceholder below passes an empty string to
	 * the same composable.
	 */
	val previewRequiredPlaceholder: @Composable () -> Unit = {
		PickerPlaceholderText(
			stringResource(R.string.required)
		)
	}

	val previewPlaceholder: @Composable () -> Unit = {
		PickerPlaceholderText("")
	}

	/**
	 * This function and onTagSelected both take (Tag, Boolean), the shape a function reference
	 * needs to fit onTagCheckChanged.
	 */
	private fun onTagToggled(
		tag: Tag,
		checked: Boolean
	) {
	}

	private fun onTitleChanged(title: String) {
	}

	private fun onSubtitleChanged(title: String) {
	}

	private fun onTagSelected(
		tag: Tag,
		checked: Boolean
	) {
	}

	private fun onDescriptionChanged(label: String) {
	}

	private fun onDetailChanged(label: String) {
	}

	/**
	 * State is built from mode and currentStep only, so every other field keeps its constructor
	 * default.
	 */
	val previewDescriptionStep: @Composable () -> Unit = {
		DescriptionStep(
			snackbarHostState = SnackbarHostState(),
			state = CreateListingContract.State(
				mode = Mode.Create,
				currentStep = 1
			),
			onDescriptionTyped = ::onTitleChanged,
			onAutomaticMsgTyped = ::onDescriptionChanged,
			onTagCheckChanged = ::onTagToggled
		)
	}

	val previewDescriptionStepWithTags: @Composable () -> Unit = {
		DescriptionStep(
			snackbarHostState = SnackbarHostState(),
			state = CreateListingContract.State(
				mode = Mode.Create,
				currentStep = 1
			),
			onDescriptionTyped = ::onSubtitleChanged,
			onAutomaticMsgTyped = ::onDetailChanged,
			onTagCheckChanged = ::onTagSelected
		)
	}
}
