/*
 * Defines the error thrown when a route direction lacks a named parameter; missingParameterError
 * returns Nothing, so it fits after an elvis operator.
 */
package com.jalrivio.android.navigation

class MissingArgumentException(
    direction: RouteDirectionWithArgument<*>,
    parameterName: String,
) : RuntimeException("Missing parameter \"$parameterName\" for route ${direction.directionRoute}")

internal fun RouteDirectionWithArgument<*>.missingParameterError(parameterName: String): Nothing {
    throw MissingArgumentException(this, parameterName)
}
