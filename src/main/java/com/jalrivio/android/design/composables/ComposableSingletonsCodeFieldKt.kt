/*
 * Supplies sample composables for CodeField with a fixed three-digit code and a change callback
 * that ignores input, plus one M3Text showing a single digit.
 */
package com.jalrivio.android.design.composables

import com.jalrivio.android.design.M3Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal inline val codeFieldPreview: @Composable () -> Unit
	get() = {
		CodeField(
			modifier = Modifier
				.fillMaxWidth()
				.padding(start = 16.dp, end = 16.dp),
			code = "123",
			onCodeChanged = {},
		)
	}

/**
 * Takes the same arguments as codeFieldPreview: full width, 16 dp padding on each side, and typed
 * input dropped by the empty onCodeChanged.
 */
internal inline val codeFieldPreviewAlt: @Composable () -> Unit
	get() = {
		CodeField(
			modifier = Modifier
				.fillMaxWidth()
				.padding(start = 16.dp, end = 16.dp),
			code = "123",
			onCodeChanged = {},
		)
	}

internal inline val codeFieldM3TextPreview: @Composable () -> Unit
	get() = {
		M3Text(
			text = "0",
		)
	}
