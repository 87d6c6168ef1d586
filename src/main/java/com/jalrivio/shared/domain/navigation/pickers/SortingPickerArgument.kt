/*
 * Wraps a required Sorting in a serializable data class; unlike the other pickers, null is not
 * accepted.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.listings.Sorting
import kotlinx.serialization.Serializable

@Serializable
data class SortingPickerArgument(
    val sorting: Sorting
)
