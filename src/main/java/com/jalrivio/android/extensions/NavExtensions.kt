/*
 * Checks whether the current back-stack entry points at a given route. It rebuilds the entry's
 * route with its real argument values, then compares the path and query parameters.
 */
package com.jalrivio.android.extensions

import android.net.Uri
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Only this Uri's query parameter names are checked, so any extra parameters on the other Uri are
 * ignored.
 */
private fun Uri.hasTheSameTargetWith(other: Uri): Boolean {
    if (path != other.path) return false

    queryParameterNames.forEach { queryParameterName ->
        val queryParameter = getQueryParameter(queryParameterName)
        if (other.getQueryParameter(queryParameterName).toString() != queryParameter.toString()) return false
    }

    return true
}

/**
 * Rebuilds the destination route, replacing each query placeholder with the entry's argument value.
 */
fun NavBackStackEntry.toUri(): Uri {
    var route = destination.route
    val deepLinkUri = Uri.parse(route)

    deepLinkUri.queryParameterNames.forEach { argumentName ->
        val replacementValue = deepLinkUri.getQueryParameter(argumentName).orEmpty()
        val argument = arguments?.get(argumentName)
        // A route "chat?id={id}" with an id argument of 42 becomes "chat?id=42"; a missing
        // argument is written as "null".
        route = route?.replace(replacementValue, argument.toString())
    }

    return Uri.parse(route)
}

fun NavController.isRouteOnTop(route: String): Boolean {
    // Returns false when there is no current back-stack entry.
    return currentBackStackEntry?.toUri()?.hasTheSameTargetWith(Uri.parse(route)) ?: false
}
