/*
 * Holds two composable lambdas as fields of a singleton object: a 14 dp icon tinted White, and a
 * picker container fed a fixed country list. The container's onRemove and onClick are bound by
 * reference to private functions with empty bodies, so neither action changes anything.
 */
package com.jalrivio.android.listings.create.steps

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.domain.countries.Country

internal object ComposableSingletonsChooseCoinStepKt {
	private fun onPickerDismissed() {
	}

	private fun onCountrySelected(country: Country) {
	}

	val previewDeleteCountryIcon: @Composable () -> Unit = {
		Icon(
			painter = painterResource(id = R.drawable.ic_cancel),
			contentDescription = "delete country",
			modifier = Modifier.size(14.dp),
			tint = White
		)
	}

	/**
	 * The list holds seven entries that are all the same country, so the container always receives
	 * duplicates.
	 */
	val previewBlockCountriesPicker: @Composable () -> Unit = {
		val countries = listOf(
			Country.GREECE, Country.GREECE, Country.GREECE,
			Country.GREECE, Country.GREECE, Country.GREECE,
			Country.GREECE
		)

		BlockCountriesPickerContainer(
			list = countries,
			onRemove = ::onCountrySelected,
			onClick = ::onPickerDismissed
		)
	}
}
