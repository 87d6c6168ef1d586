/*
 * Navigation command that opens listing creation with the given input.
 */
package com.jalrivio.shared.domain.navigation.listings

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToCreateListing(
    val input: CreateListingInput
): NavigationCommand
