/*
 * Navigation command that opens one listing's details by its id.
 */
package com.jalrivio.shared.domain.navigation.listings

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToListingDetails(
    val listingId: String
): NavigationCommand
