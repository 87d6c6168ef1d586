/*
 * Deserializes an edit-listing response body, extending JalriVioResponseRaw with a single listing
 * field.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class EditListingDetailsRaw(
    val listing: EditListingRaw
) : JalriVioResponseRaw()
