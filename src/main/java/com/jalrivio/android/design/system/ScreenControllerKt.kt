/*
 * Supplies a ScreenController for the composition's hosting activity, remembered per activity
 * instance, and fails composition when the current context resolves to no activity.
 */
package com.jalrivio.android.design.system

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.jalrivio.android.extensions.getActivity

@Composable
fun rememberScreenController(): ScreenController =
    LocalContext.current.getActivity()?.let { ctx ->
        remember(key1 = ctx) { ActivityHostController(ctx) }
    } ?: run {
        // Reached only when getActivity returns null.
        throw RuntimeException("Activity host could not be found")
    }
