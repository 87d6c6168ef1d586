/*
 * Connects the multiple-countries picker to navigation. canRoute claims both the open command and
 * the result command. navigate either opens the picker with its argument serialized into the
 * route, or hands the chosen countries back and closes it. The companion registers the
 * bottom-sheet destination and decodes the argument from its Bundle. The result goes back as JSON
 * through the previous entry's SavedStateHandle.
 */
package com.jalrivio.android.pickers.countries.mutliple

import android.net.Uri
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
import com.jalrivio.shared.domain.navigation.pickers.GoToMultipleCountriesPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToMultipleCountriesPickerResult
import com.jalrivio.shared.domain.navigation.pickers.MultipleCountriesPickerArgument
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class MultipleCountriesPickerRoute : Route {

  override fun canRoute(navigationCommand: NavigationCommand): Boolean {
    return navigationCommand is GoToMultipleCountriesPicker
      || navigationCommand is GoToMultipleCountriesPickerResult
  }

  override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
    when (navigationCommand) {
      is GoToMultipleCountriesPicker -> {
        // The JSON is URI-encoded because characters such as braces, quotes and commas would
        // otherwise break the query string; the query value fills the placeholder declared in
        // directionRoute.
        navController.navigate(
          "app-internal://app.example/multiple-countries-picker?argument=${Uri.encode(Json.encodeToString(navigationCommand.argument))}"
        )
      }

      is GoToMultipleCountriesPickerResult -> {
        // The result is stored on the screen below before popping, so it is there when that screen
        // resumes; with no previous entry, the result is dropped but the pop still happens.
        navController.previousBackStackEntry?.let {
          it.savedStateHandle["result-handle-selected-countries"] = Json.encodeToString(navigationCommand.argument)
        }
        navController.popBackStack()
      }
    }
  }


  override fun track(): TrackableScreen = Companion.toTrackableScreen()

  companion object : RouteDirectionWithArgument<MultipleCountriesPickerArgument> {

    override val directionRoute = "app-internal://app.example/multiple-countries-picker?argument={$ARGUMENT}"

    override fun direction(navGraphBuilder: NavGraphBuilder) {
      navGraphBuilder.material3BottomSheet(
        route = directionRoute,
        arguments = listOf(navArgument(ARGUMENT) {
          type = NavType.StringType
        })
      ) {
        MutlipleCountriesPicker(
          argument(it.arguments)
        )
      }
    }

    private const val ARGUMENT = "selectedCountry"

    // A missing Bundle or string falls through to missingParameterError, and malformed JSON makes
    // decodeFromString throw.
    override fun argument(bundle: Bundle?): MultipleCountriesPickerArgument =
      bundle?.getString(ARGUMENT)?.let { Json.decodeFromString<MultipleCountriesPickerArgument>(it) }
        ?: missingParameterError(ARGUMENT)
  }
}
