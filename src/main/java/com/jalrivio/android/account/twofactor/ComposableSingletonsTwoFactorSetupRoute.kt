/*
 * Adapts the navigation composable callback to the two-factor setup screen and ignores the
 * back-stack entry it receives.
 */
package com.jalrivio.android.account.twofactor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
internal fun AnimatedContentScope.composeTwoFactorSetupRoute(@Suppress("UNUSED_PARAMETER") it: NavBackStackEntry) =
    TwoFactorSetupScreen()
