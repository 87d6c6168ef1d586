/*
 * Top-level composable lambdas: roundedButtonPreview and secondRoundedButtonPreview each render a
 * RoundedButton with a no-op click and their own label lambda, and both labels draw white "Hello"
 * text; emptyRoundedButtonContent is a RowScope lambda that emits nothing.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.White

internal val roundedButtonPreview: @Composable () -> Unit = @Composable fun() {
    RoundedButton(onClick = { }, normalContent = roundedButtonLabel)
}
internal val emptyRoundedButtonContent: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    Unit
}
internal val roundedButtonLabel: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    M3Text(
        "Hello",
        color = White
    )
}
/**
 * Renders the same output as roundedButtonPreview; only the label lambda object differs, and its
 * content is identical.
 */
internal val secondRoundedButtonPreview: @Composable () -> Unit = @Composable fun() {
    RoundedButton(onClick = { }, normalContent = secondRoundedButtonLabel)
}
internal val secondRoundedButtonLabel: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    M3Text(
        "Hello",
        color = White
    )
}
