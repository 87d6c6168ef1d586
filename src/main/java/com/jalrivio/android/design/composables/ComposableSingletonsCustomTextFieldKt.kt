/*
 * Both lambdas draw CustomTextField empty, with a no-op onValueChange and an empty leadingIcon
 * slot, so it stays blank.
 */
package com.jalrivio.android.design.composables

import androidx.compose.runtime.Composable

internal inline val customTextFieldPreview: @Composable () -> Unit
	get() = {
		CustomTextField(
			value = "",
			onValueChange = {},
			leadingIcon = {
			},
		)
	}

internal inline val customTextFieldPreviewAlt: @Composable () -> Unit
	get() = {
		CustomTextField(
			value = "",
			onValueChange = {},
			leadingIcon = {
			},
		)
	}
