/*
 * Gathers the listing feature's navigation routes. listingRoutes holds one instance of each of
 * five route types. listingsGraph adds the details, create, listing-type picker and sorting picker
 * destinations to a NavGraphBuilder by passing the builder to each one's direction.
 */
package com.jalrivio.android.listings

import com.jalrivio.android.listings.create.CreateListingRoute
import com.jalrivio.android.listings.details.ListingDetailsRoute
import com.jalrivio.android.listings.details.ShareListingRoute
import com.jalrivio.android.listings.pickers.ListingTypePickerRoute
import com.jalrivio.android.listings.pickers.SortingPickerRoute
import com.jalrivio.android.navigation.Route
import androidx.navigation.NavGraphBuilder

val listingRoutes: List<Route> = listOf(
    ListingDetailsRoute(),
    CreateListingRoute(),
    ShareListingRoute(),
    ListingTypePickerRoute(),
    SortingPickerRoute()
)

fun NavGraphBuilder.listingsGraph() {
    ListingDetailsRoute.direction(this)
    CreateListingRoute.direction(this)
    ListingTypePickerRoute.direction(this)
    SortingPickerRoute.direction(this)
}
