/*
 * Both lambdas render CountryRestrictionWarning with the same fixed Country.GREECE, so they draw
 * identical output.
 */
package com.jalrivio.android.design.composables

import com.jalrivio.shared.domain.countries.Country
import androidx.compose.runtime.Composable

internal inline val countryRestrictionWarningPreviewOne: @Composable () -> Unit
	get() = {
		CountryRestrictionWarning(country = Country.GREECE)
	}

internal inline val countryRestrictionWarningPreviewTwo: @Composable () -> Unit
	get() = {
		CountryRestrictionWarning(country = Country.GREECE)
	}
