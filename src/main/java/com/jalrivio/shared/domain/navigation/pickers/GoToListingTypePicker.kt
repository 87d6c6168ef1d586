/*
 * Navigation command carrying a ListingTypePickerArgument; two commands are equal when their
 * arguments are.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToListingTypePicker(val argument: ListingTypePickerArgument) : NavigationCommand
