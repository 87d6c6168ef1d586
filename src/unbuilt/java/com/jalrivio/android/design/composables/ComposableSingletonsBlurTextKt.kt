/*
 * Builds two identical columns, each stacking two BlurText lines that show a digit string in four
 * groups of four, spaced 12 dp apart.
 */
package com.jalrivio.android.design.composables

import com.jalrivio.android.design.theme.White
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.s_2

internal inline val blurTextSampleOne: @Composable () -> Unit
	get() = {
		Column(
			verticalArrangement = Arrangement.spacedBy(12.dp),
		) {
			// Only fadeToEdges is set here, so BlurText falls back to its own fade distance.
			BlurText(
				text = "0000 0000 0000 0000",
				fontSize = 14.sp,
				fontWeight = s_2.B,
				color = White,
				fadeToEdges = true,
			)
			// Differs from the line above only by fadeDistance = 10, so the pair contrasts that
			// value with the default.
			BlurText(
				text = "0000 0000 0000 0000",
				fontSize = 14.sp,
				fontWeight = s_2.B,
				color = White,
				fadeToEdges = true,
				fadeDistance = 10,
			)
		}
	}

internal inline val blurTextSampleTwo: @Composable () -> Unit
	get() = {
		Column(
			verticalArrangement = Arrangement.spacedBy(12.dp),
		) {
			BlurText(
				text = "0000 0000 0000 0000",
				fontSize = 14.sp,
				fontWeight = s_2.B,
				color = White,
				fadeToEdges = true,
			)
			// Like the second line of blurTextSampleOne, this sets fadeDistance to 10 against the
			// default above it.
			BlurText(
				text = "0000 0000 0000 0000",
				fontSize = 14.sp,
				fontWeight = s_2.B,
				color = White,
				fadeToEdges = true,
				fadeDistance = 10,
			)
		}
	}
