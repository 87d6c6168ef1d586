package com.jalrivio.android.navigation

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import co.touchlab.kermit.Logger
import kotlinx.serialization.json.Json

/**
 * Logs the entire back queue, including the saved state of each entry, whenever the destination changes
 */
@SuppressLint("RestrictedApi")
fun NavController.printBackQueue() = addOnDestinationChangedListener { controller, _, _ ->
  val builder = StringBuilder("====== BACK QUEUE ======\n")
  // Index 0 is the root, and the last index is the current entry.
  controller.currentBackStack.value.forEachIndexed { index, entry ->
    builder.appendLine("$index: ${entry.destination.route}")
    val savedStateHandle = entry.savedStateHandle
    savedStateHandle.keys().forEach { key ->
      builder.appendLine("    [$key => ${entry.savedStateHandle.get<Any>(key)}]")
    }
  }
  Logger.withTag("BackQueue").i { builder.toString() }
}

/**
 * For the passed in [routes] return `true` if any of these [RouteDirection]s is
 *  the current destination of this [NavController].
 */
fun NavController.isActive(routes: List<RouteDirection>): Boolean = routes.any { route -> isActive(route = route) }

/**
 * For the passed in [route] return `true` if this [RouteDirection] is
 *  the current destination of this [NavController].
 */
fun NavController.isActive(route: RouteDirection): Boolean = currentBackStackEntry?.destination?.route == route.directionRoute

/**
 * This adds a material3 modal bottom sheet destination to this [NavGraphBuilder].
 *
 * @param route the corresponding [Route] to navigate to
 * @param arguments the corresponding [Route] arguments to pass to this destination
 * @param content the composable function to display within this component
 */
fun NavGraphBuilder.material3BottomSheet(
  route: String,
  arguments: List<NamedNavArgument> = emptyList(),
  content: @Composable ColumnScope.(navBackStackEntry: NavBackStackEntry) -> Unit,
) {
  // The navigator must already be registered with this graph's provider, or this lookup throws.
  provider.getNavigator(navigatorClass = Material3BottomSheetNavigator::class.java)
    .let { navigator ->
      Material3BottomSheetNavigator.Destination(
        navigator,
        content,
      )
    }
    .also { destination ->
      destination.route = route
      // Arguments are attached before the destination is added to the graph.
      arguments.forEach { argument ->
        destination.addArgument(
          argument.name,
          argument.argument,
        )
      }
    }
    .also { destination -> addDestination(destination) }
}

/**
 * Returns a new [List] holding the current [List] followed by [route]
 *
 * @param route new [Route] which should be appended
 */
operator fun List<Route>.plus(route: Route): List<Route> {
  // Presized to hold both parts. The receiver is left unchanged.
  val result = ArrayList<Route>(size + 1)
  result.addAll(this)
  result.add(route)
  return result
}

/**
 * Returns a new [List] holding the current [List] followed by [routes]
 *
 * @param routes [List] of [Route] which should be appended
 */
operator fun List<Route>.plus(routes: List<Route>): List<Route> {
  val result = ArrayList<Route>(size + routes.size)
  result.addAll(this)
  result.addAll(routes)
  return result
}

/**
 * Given a [String] return a deserialized object of type [T]
 *
 * @param T The type of object to deserialize from string
 */
inline fun <reified T> String.deserialize(): T? = Json.decodeFromString<T?>(string = this)

/**
 * Given a [T] type serialize to a [String]
 *
 * @param T The type of object to serialize to string
 */
inline fun <reified T : Any> T.serialize(): String = Json.encodeToString(value = this)

/**
 * Configures this [NavOptionsBuilder] to pop up to, and including, the current destination
 *  of [navController]
 *
 * @param navController The [NavController] of interest
 */
@SuppressLint("RestrictedApi")
inline fun NavOptionsBuilder.clearBackStack(navController: NavController) {
  // The last entry is the top of the stack. When the stack is empty, no popUpTo is set.
  navController
    .currentBackStack
    .value
    .lastOrNull()
    ?.let { currentEntry ->
      popUpTo(
        route = currentEntry.destination.route.orEmpty(),
      ) {
        // Inclusive, so the current destination is popped as well.
        inclusive = true
      }
    }
}

/**
 * Function that indicates whether a route can be found when searching current back queue
 *
 * @param route the destination of interest
 * @return true when the searched destination is found in the back queue
 */
inline fun NavController.hasRouteInBackStack(route: String): Boolean = findRoute(route = route) != null

/**
 * Given a [route] return the matching [NavBackStackEntry] within the back stack,
 *  or `null` when there is none
 *
 * @param route the route of interest to locate a [NavBackStackEntry] for
 */
inline fun NavController.findRoute(route: String): NavBackStackEntry? = try {
  // getBackStackEntry throws when no entry has this route, and that is reported as null here.
  getBackStackEntry(route = route)
} catch (_: IllegalArgumentException) {
  null
}

/**
 * Given a [route] return the found existing route within the [NavController.currentBackStack]
 *  based on the beginning of the route match
 *
 * @param route the route of interest to search the [NavController.currentBackStack] for
 * @return the found existing route in the back queue
 */
@SuppressLint("RestrictedApi")
inline fun NavController.existingRoute(route: String): String? {
  // Only the path of route is compared, as a prefix, and the first match from the bottom of the
  // stack wins. For example, "profile?tab=1" has the path "profile", which matches an entry routed
  // "profile?tab={tab}".
  return currentBackStack
    .value
    .firstOrNull { navBackStackEntry ->
      navBackStackEntry.destination.route?.startsWith(Uri.parse(route).path.orEmpty()) == true
    }
    ?.destination
    ?.route
}

/**
 * Stores [value], serialized to a [String], under [key] in this entry's saved state
 */
@SuppressLint("RestrictedApi")
inline fun <reified T : Any> NavBackStackEntry.setResult(
  key: String,
  value: T,
) {
  // The value is stored as a JSON string so any serializable type fits in saved state.
  // handleResult decodes it with the same Json instance.
  savedStateHandle[key] = value.serialize()
}

/**
 * Observes [key] in this entry's saved state while composed and passes every
 *  deserialized value of [T] to [onUpdate]
 *
 * @param key the key used to retrieve the desired [T]
 * @param onUpdate action to be triggered with each received value
 */
@Composable
inline fun <reified T> NavBackStackEntry.handleResult(
  key: String,
  noinline onUpdate: (T) -> Unit,
) {
  val lifecycleOwner = LocalLifecycleOwner.current
  // Keyed on both key and lifecycle owner, so a change to either removes the old observer and
  // registers a new one.
  DisposableEffect(
    key1 = key,
    key2 = lifecycleOwner,
    effect = {
      val observer = object : Observer<String?> {
        override fun onChanged(value: String?) {
          // A null value, such as one left after the clearing below, is skipped. A payload that
          // decodes to null is skipped too and stays stored.
          value?.deserialize<T>()?.let { data ->
            onUpdate(data)
            // Clearing the key after delivery keeps a new observer from getting the same result
            // again, since LiveData hands its latest value to each observer that subscribes; the
            // key keeps its LiveData, so the next result still reaches this observer.
            this@handleResult.savedStateHandle[key] = null
          }
        }
      }
      this@handleResult.savedStateHandle.getLiveData<String?>(key = key).observe(lifecycleOwner, observer)
      onDispose {
        // Detaches the observer registered by this effect when the keys change or the composable
        // leaves composition.
        this@handleResult.savedStateHandle.getLiveData<String?>(key = key).removeObserver(observer)
      }
    },
  )
}

/**
 * Remembers a [Material3BottomSheetNavigator] across recompositions
 */
@Composable
fun rememberMaterial3BottomSheetNavigator(): Material3BottomSheetNavigator = remember { Material3BottomSheetNavigator() }
