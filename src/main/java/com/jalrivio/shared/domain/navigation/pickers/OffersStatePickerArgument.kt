/*
 * Wraps one nullable OffersStateFilter in a serializable value; with no default, it must always be
 * passed.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.payments.OffersStateFilter
import kotlinx.serialization.Serializable

@Serializable
data class OffersStatePickerArgument(
    val offersState: OffersStateFilter?
)
