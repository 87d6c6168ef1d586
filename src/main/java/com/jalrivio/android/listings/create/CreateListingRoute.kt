/*
 * Maps the create-listing navigation commands onto a Compose navigation destination. Opening the
 * screen turns a CreateListingInput into JSON and carries it in the route's query string.
 * Finishing it writes a JSON CreateListingOutput into the previous back stack entry's
 * SavedStateHandle and pops back. The companion registers the destination with two optional string
 * arguments and rebuilds the input from them: a listing id comes first, then the JSON input, then
 * a fresh Create.
 */
package com.jalrivio.android.listings.create

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput
import com.jalrivio.shared.domain.navigation.listings.CreateListingOutput
import com.jalrivio.shared.domain.navigation.listings.GoToCreateListing
import com.jalrivio.shared.domain.navigation.listings.GoToCreateListingResult
import kotlinx.serialization.json.Json

class CreateListingRoute : Route {

    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        // Only these two command types are handled, and navigate ignores anything else.
        return navigationCommand is GoToCreateListing || navigationCommand is GoToCreateListingResult
    }

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        when (navigationCommand) {
            is GoToCreateListing -> with(navigationCommand) {
                // The JSON is URI-encoded because its quotes, braces and any & or ? would
                // otherwise break the query string. The URL must keep matching DIRECTION_ROUTE so
                // the argument can be extracted.
                val encodedInput = Uri.encode(Json.encodeToString(CreateListingInput.serializer(), input))
                navController.navigate(
                    "btv-internal://marketplace.example/create-listing?create-listing-input=$encodedInput"
                )
            }
            is GoToCreateListingResult -> with(navigationCommand) {
                val previousBackStackEntry = navController.previousBackStackEntry
                // With no previous entry the result is dropped, but the screen is still popped
                // below.
                if (previousBackStackEntry != null) {
                    val encoded = Json.encodeToString(
                        CreateListingOutput.serializer(),
                        argument
                    )
                    // The result reaches the caller only through this entry's saved state, so the
                    // caller must read this exact key.
                    previousBackStackEntry.savedStateHandle.set(
                        key = "result-handle-create-listing",
                        encoded
                    )
                }
                navController.popBackStack()
            }
            else -> Unit
        }
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object :
        RouteDirectionWithArgument<CreateListingInput> {

        private const val INPUT = "create-listing-input"
        // {$INPUT} interpolates to {create-listing-input}, the placeholder that navigation fills
        // from the query parameter.
        private const val DIRECTION_ROUTE =
            "btv-internal://marketplace.example/create-listing?create-listing-input={$INPUT}"
        private const val DEEP_LINK_LISTING_ID = "listing-id"

        override val directionRoute: String
            get() = DIRECTION_ROUTE

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(INPUT) {
                        type = NavType.StringType
                        // Nullable with a null default, so the route still matches when the query
                        // parameter is absent.
                        defaultValue = null
                        nullable = true
                    },
                    navArgument(DEEP_LINK_LISTING_ID) {
                        type = NavType.StringType
                        defaultValue = null
                        nullable = true
                    }
                )
            ) {
                createListingRouteContent(it)
            }
        }

        // A null bundle or missing values fall back to CreateListingInput.Create(). A string that
        // is not valid JSON for CreateListingInput makes decoding throw.
        override fun argument(bundle: Bundle?): CreateListingInput {
            // A listing id from a deep link opens that listing for editing.
            val listingId = bundle?.getString(DEEP_LINK_LISTING_ID)
            return if (listingId != null) {
                CreateListingInput.Edit(listingId = listingId)
            } else {
                bundle?.getString(INPUT)
                    ?.let {
                        Json.decodeFromString(CreateListingInput.serializer(), it)
                    }
                    ?: CreateListingInput.Create()
            }
        }

    }
}
