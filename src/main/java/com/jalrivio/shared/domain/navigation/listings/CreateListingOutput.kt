/*
 * Serializable result holding the state a create-listing flow ended in.
 */
package com.jalrivio.shared.domain.navigation.listings

import kotlinx.serialization.Serializable

@Serializable
data class CreateListingOutput(val state: CreateListingState)
