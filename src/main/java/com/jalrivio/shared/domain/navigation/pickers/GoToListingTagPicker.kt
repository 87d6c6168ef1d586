/*
 * Navigation command that opens the listing tag picker with its argument.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToListingTagPicker(val argument: ListingTagPickerArgument) : NavigationCommand
