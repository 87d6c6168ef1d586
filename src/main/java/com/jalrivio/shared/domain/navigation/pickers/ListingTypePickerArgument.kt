/*
 * Serializable picker argument holding one non-null ListingType, so a listing type must always be
 * supplied.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.listings.ListingType

import kotlinx.serialization.Serializable

@Serializable
data class ListingTypePickerArgument(
    val listingType: ListingType
)
