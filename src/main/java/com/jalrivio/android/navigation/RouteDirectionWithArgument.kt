/*
 * Extends RouteDirection with reading a typed argument from a possibly null Bundle.
 */
package com.jalrivio.android.navigation

import android.os.Bundle

interface RouteDirectionWithArgument<A : Any> : RouteDirection {
    fun argument(savedStateHandle: Bundle?): A
}
