/*
 * Holds three composable lambdas for the fees step: an emoji line and a styled fees sentence, both
 * with a ColumnScope receiver, and a 50 dp activity indicator with an AnimatedVisibilityScope
 * receiver. Each receiver limits the lambda to a slot that supplies that scope.
 */
package com.jalrivio.android.listings.create.steps

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.theme.Black_op87

internal object ComposableSingletonsFeesStepKt {
	val previewDisclaimerEmoji: @Composable ColumnScope.() -> Unit = {
		M3Text("🎉")
	}

	/**
	 * The annotated string joins a bold headline and a normal-weight explanation with one space
	 * between them.
	 */
	val previewFeesText: @Composable ColumnScope.() -> Unit = {
		M3Text(
			text = buildAnnotatedString {
				withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
					append(
						stringResource(R.string.step_fees_no_fees)
					)
				}
				append(" ")
				withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
					append(
						stringResource(R.string.step_fees_no_fees_explanation, "0")
					)
				}
			},
			color = Black_op87
		)
	}

	val previewFeesLoading: @Composable AnimatedVisibilityScope.() -> Unit = {
		ActivityIndicator(
			modifier = Modifier
				.size(50.dp)
		)
	}
}
