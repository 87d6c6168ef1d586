/*
 * Declares and drives navigation for the listing-tag picker. The companion registers a
 * bottom-sheet destination with one string argument that carries a JSON-encoded
 * ListingTagPickerArgument, and argument() decodes it when the sheet is composed. navigate()
 * handles two commands. Opening the picker serialises the argument to JSON, URL-encodes it and
 * appends it to the route's query. Returning a result stores the selection as JSON in the previous
 * back stack entry's saved state under a fixed key, then pops the sheet.
 */
package com.jalrivio.android.pickers.definitions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.material3BottomSheet
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.pickers.GoToListingTagPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToListingTagPickerResult
import com.jalrivio.shared.domain.navigation.pickers.ListingTagPickerArgument
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.net.URLEncoder

class ListingTagPickerRoute : Route {

    companion object : RouteDirectionWithArgument<ListingTagPickerArgument>{
        /**
         * The query parameter is called argument, while its placeholder {selectedListingTag} names
         * the navArgument that argument() later reads.
         */
        override val directionRoute: String = "btv-internal://picker.example/listing-tag-picker?argument={selectedListingTag}"

        private const val ARGUMENT = "selectedListingTag"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.material3BottomSheet(
                route = directionRoute,
                arguments = listOf(navArgument(ARGUMENT) { type = NavType.StringType })
            ) {
                // The sheet decodes its own arguments, so a missing or malformed value fails here
                // rather than in the picker.
                ListingTagPicker(argument(it.arguments).tag)
            }
        }

        /**
         * Fails through missingParameterError when the bundle is null or has no string under the
         * key. A string that is not valid JSON for the type makes decodeFromString throw.
         */
        override fun argument(bundle: Bundle?): ListingTagPickerArgument = bundle?.let {
            it.getString(ARGUMENT)?.let { json -> Json.decodeFromString<ListingTagPickerArgument>(json) }
        } ?: missingParameterError(ARGUMENT)
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToListingTagPicker ||
                navigationCommand is GoToListingTagPickerResult

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        when(navigationCommand) {
            is GoToListingTagPicker -> navController.navigate(
                "btv-internal://picker.example/listing-tag-picker?argument=" +
                        URLEncoder.encode(Json.encodeToString(navigationCommand.argument), "UTF-8")
            )
            is GoToListingTagPickerResult -> {
                // The result goes to the entry below the sheet before popping. If there is no such
                // entry, the value is dropped but the pop still happens.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "result-handle-selected-listing-tag", Json.encodeToString(navigationCommand.argument)
                )
                navController.popBackStack()
            }
        }
    }

    /**
     * Analytics identify this screen by its companion direction.
     */
    override fun track(): TrackableScreen = Companion.toTrackableScreen()
}
