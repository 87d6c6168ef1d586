/*
 * Navigation command that opens sharing for a whole listing object, not an id.
 */
package com.jalrivio.shared.domain.navigation.listings

import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToShareListing(
    val listing: Listing
): NavigationCommand
