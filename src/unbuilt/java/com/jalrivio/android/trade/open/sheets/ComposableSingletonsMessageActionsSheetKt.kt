/*
 * Holds two composable lambdas, each created once, that render MessageActionsSheetContent with an
 * empty callback, so triggering an action does nothing.
 */
package com.jalrivio.android.trade.open.sheets

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMessageActionsSheetKt {

    internal val messageActions: @Composable () -> Unit = {
        val onAction: () -> Unit = {}
        MessageActionsSheetContent(onAction)
    }

    internal val messageActionsSecondary: @Composable () -> Unit = {
        val onAction: () -> Unit = {}
        MessageActionsSheetContent(onAction)
    }
}
