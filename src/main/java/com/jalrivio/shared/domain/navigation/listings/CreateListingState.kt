/*
 * Serializable outcomes of a create-listing flow, from none to canceled.
 */
package com.jalrivio.shared.domain.navigation.listings

import kotlinx.serialization.Serializable

@Serializable
enum class CreateListingState {
    NONE,
    CREATED,
    EDITED,
    CANCELED
}
