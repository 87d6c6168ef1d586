/*
 * Two preview lambdas, each calling SwitchTest with no arguments, so both render the same content.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.runtime.Composable

internal val switchTestPreview: @Composable () -> Unit = @Composable fun() {
    SwitchTest()
}
internal val secondSwitchTestPreview: @Composable () -> Unit = @Composable fun() {
    SwitchTest()
}
