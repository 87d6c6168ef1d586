/*
 * Renders CircleIcon with a fixed drawable and a click handler that does nothing, shown alone or
 * as a pair in a Row.
 */
package com.jalrivio.android.design.composables

import com.jalrivio.android.R
import com.jalrivio.android.design.theme.White
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal inline val circleIconPreview: @Composable () -> Unit
	get() = {
		CircleIcon(
			iconRes = R.drawable.ic_google,
			onClick = {},
		)
	}

internal inline val circleIconRowPreviewWrapper: @Composable () -> Unit
	get() = {
		Row(
			modifier = Modifier.background(White),
		) {
			CircleIcon(
				iconRes = R.drawable.ic_google,
				onClick = {},
			)
			CircleIcon(
				iconRes = R.drawable.ic_google,
				onClick = {},
			)
		}
	}
