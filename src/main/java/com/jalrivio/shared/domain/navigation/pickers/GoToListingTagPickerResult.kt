/*
 * Navigation command for the listing tag picker result, carrying its argument.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToListingTagPickerResult(val argument: ListingTagPickerArgument) : NavigationCommand
