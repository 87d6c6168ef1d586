/*
 * Supplies a route content lambda that ignores its back stack entry and draws nothing.
 */
package com.jalrivio.android.account.affiliates

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val affiliatesUsersRouteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {

}
