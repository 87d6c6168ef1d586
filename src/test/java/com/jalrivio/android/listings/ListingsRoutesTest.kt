/*
 * Checks the listings module's navigation wiring. With the listing, picker and profile route lists
 * installed together, each command must reach exactly one route. A create-listing input must also
 * survive the trip into a navigation route and back out of the back stack entry's arguments. The
 * second test builds a bare NavHostController, so no activity or UI is needed.
 */
package com.jalrivio.android.listings

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.android.listings.create.CreateListingRoute
import com.jalrivio.android.navigation.plus
import com.jalrivio.android.pickers.pickerRoutes
import com.jalrivio.android.profile.profileRoutes
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.listings.Sorting
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput
import com.jalrivio.shared.domain.navigation.listings.GoToCreateListing
import com.jalrivio.shared.domain.navigation.listings.GoToListingDetails
import com.jalrivio.shared.domain.navigation.pickers.GoToMultipleCountriesPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToMultipleCountriesPickerResult
import com.jalrivio.shared.domain.navigation.pickers.GoToSortingPicker
import com.jalrivio.shared.domain.navigation.pickers.MultipleCountriesPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.SortingPickerArgument
import com.jalrivio.shared.domain.navigation.profile.GoToTraderProfile
import com.jalrivio.shared.domain.navigation.profile.GoToTraderVolumes
import com.jalrivio.shared.domain.payments.PaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingsRoutesTest {

    // The host hands a command to the first installed route whose canRoute accepts it.
    @Test
    fun listingDetailsProfileAndPickerCommandsEachHaveOneRoute() {
        // The three route lists are joined with the navigation module's plus into one list, like
        // the one the host searches.
        val routes = listingRoutes + pickerRoutes + profileRoutes
        // The countries picker and its result command are both listed, so neither of their routes
        // may also claim the other's command.
        val commands = listOf(
            GoToListingDetails("42"),
            GoToTraderProfile("7"),
            GoToTraderVolumes(emptyList()),
            GoToSortingPicker(SortingPickerArgument(Sorting.MARGIN)),
            GoToMultipleCountriesPicker(MultipleCountriesPickerArgument()),
            GoToMultipleCountriesPickerResult(MultipleCountriesPickerArgument()),
        )
        // A count of zero would leave a command unhandled, and two would make the outcome depend
        // on install order. The command's toString labels any failure.
        commands.forEach { command ->
            assertEquals(command.toString(), 1, routes.count { it.canRoute(command) })
        }
    }

    @Test
    fun createListingOpensWithAPaymentMethodWhoseNameHasAnAmpersand() {
        val navController = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            // Registering ComposeNavigator lets the graph hold the composable destination that
            // direction adds.
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = CreateListingRoute.directionRoute) { CreateListingRoute.direction(this) }
        }
        // An ampersand separates query parameters in a route, so the gift card name only comes
        // back whole if the argument is encoded when it is put into the route.
        val input = CreateListingInput.Create(ListingType.SELL, selectedPaymentMethod = PaymentMethod("Barnes-Noble", "Barnes & Noble gift card"))

        CreateListingRoute().navigate(navController, GoToCreateListing(input))

        // The argument is decoded from the current back stack entry, and equality covers the whole
        // input, listing type and payment method alike.
        assertEquals(input, CreateListingRoute.argument(navController.currentBackStackEntry?.arguments))
    }
}
