/*
 * Navigation command that returns a create-listing output as its argument.
 */
package com.jalrivio.shared.domain.navigation.listings

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToCreateListingResult(
    val argument: CreateListingOutput
): NavigationCommand
