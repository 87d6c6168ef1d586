/*
 * Maps each offers state filter to a localized short label that composables can display.
 */
package com.jalrivio.android.listings.offers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.shared.domain.payments.OffersStateFilter

/**
 * Must be composable because stringResource reads resources from the current composition.
 */
@Composable
fun OffersStateFilter.shortName(): String =
    when (this) {
        OffersStateFilter.ALL -> stringResource(R.string.all)
        OffersStateFilter.ENABLED -> stringResource(R.string.offers_State_enabled)
        OffersStateFilter.DISABLED -> stringResource(R.string.offers_State_disabled)
    }
