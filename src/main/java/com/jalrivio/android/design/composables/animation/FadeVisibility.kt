/*
 * Wraps AnimatedVisibility so that callers toggle content with a plain fade in and fade out by
 * passing only a visibility flag.
 */
package com.jalrivio.android.design.composables.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FadeVisibility(
    modifier: Modifier = Modifier,
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // The content lambda keeps its AnimatedVisibilityScope receiver, so children can still use
    // that scope's animation helpers.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
        content = content
    )
}
