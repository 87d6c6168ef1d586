package com.jalrivio.android.listings

import com.jalrivio.android.navigation.plus
import com.jalrivio.android.pickers.pickerRoutes
import com.jalrivio.android.profile.profileRoutes
import com.jalrivio.shared.domain.listings.Sorting
import com.jalrivio.shared.domain.navigation.listings.GoToListingDetails
import com.jalrivio.shared.domain.navigation.pickers.GoToMultipleCountriesPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToMultipleCountriesPickerResult
import com.jalrivio.shared.domain.navigation.pickers.GoToSortingPicker
import com.jalrivio.shared.domain.navigation.pickers.MultipleCountriesPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.SortingPickerArgument
import com.jalrivio.shared.domain.navigation.profile.GoToTraderProfile
import com.jalrivio.shared.domain.navigation.profile.GoToTraderVolumes
import org.junit.Assert.assertEquals
import org.junit.Test

class ListingsRoutesTest {

    // The host hands a command to the first installed route whose canRoute accepts it.
    @Test
    fun listingDetailsProfileAndPickerCommandsEachHaveOneRoute() {
        val routes = listingRoutes + pickerRoutes + profileRoutes
        val commands = listOf(
            GoToListingDetails("42"),
            GoToTraderProfile("7"),
            GoToTraderVolumes(emptyList()),
            GoToSortingPicker(SortingPickerArgument(Sorting.MARGIN)),
            GoToMultipleCountriesPicker(MultipleCountriesPickerArgument()),
            GoToMultipleCountriesPickerResult(MultipleCountriesPickerArgument()),
        )
        commands.forEach { command ->
            assertEquals(command.toString(), 1, routes.count { it.canRoute(command) })
        }
    }
}
