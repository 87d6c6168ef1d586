/*
 * Connects the country picker to app navigation. canRoute claims the open and result commands.
 * navigate turns the open command into a URI that carries the argument as JSON. The companion
 * registers that URI pattern as a bottom sheet and decodes the argument back for CountriesPicker.
 * The result command hands the chosen country to the calling screen and closes the sheet.
 */
package com.jalrivio.android.pickers.countries

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.material3BottomSheet
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCountriesPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToCountriesPickerResult
import kotlinx.serialization.json.Json

class CountriesPickerRoute : Route {
  override fun track() = CountriesPickerRoute.toTrackableScreen()

  override fun canRoute(navigationCommand: NavigationCommand): Boolean {
    return navigationCommand is GoToCountriesPicker || navigationCommand is GoToCountriesPickerResult
  }

  override fun navigate(
      navController: NavController,
      navigationCommand: NavigationCommand
  ) {
    when (navigationCommand) {
      is GoToCountriesPicker -> {
        // Uri.encode stops JSON characters such as quotes, braces and ampersands from breaking the
        // query string. The query name here must match the one in directionRoute.
        navController.navigate("btv-internal://app.example/countries-picker?argument=${Uri.encode(Json.encodeToString(navigationCommand.argument))}")
      }

      is GoToCountriesPickerResult -> {
        // The result is written as JSON before popping. It goes onto the saved state of the entry
        // below the picker, the screen that asked, under a fixed key, which the reader must use
        // verbatim.
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "result-handle-selected-country", Json.encodeToString(navigationCommand.argument)
        )
        // The pop runs after the write, so the calling screen is back on top with the result
        // already stored. With no previous entry nothing is written, but the sheet still closes.
        navController.popBackStack()
      }
    }
  }

  companion object : RouteDirectionWithArgument<CountriesPickerArgument> {
    /**
     * This is the placeholder name in directionRoute and the Bundle key that argument() reads. The
     * query parameter in the URI itself is named argument.
     */
    private const val ARGUMENT: String = "selectedCountry"

    public override val directionRoute: String =
        "btv-internal://app.example/countries-picker?argument={$ARGUMENT}"

    override fun direction(
        navGraphBuilder: NavGraphBuilder
    ) {
      navGraphBuilder.material3BottomSheet(
          directionRoute,
          listOf(navArgument(ARGUMENT) {
            nullable = true
          })
      ) {
        CountriesPicker(argument(it.arguments))
      }
    }

    /**
     * Reverses navigate by reading the JSON string from the Bundle and decoding it. A null bundle
     * or a missing key falls through to missingParameterError.
     */
    public override fun argument(bundle: Bundle?): CountriesPickerArgument =
        bundle?.getString(ARGUMENT)
            ?.let { Json.decodeFromString<CountriesPickerArgument>(it) }
            ?: missingParameterError(ARGUMENT)
  }
}
