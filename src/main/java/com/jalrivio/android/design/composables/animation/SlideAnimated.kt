/*
 * Slides content in and out horizontally as visible changes, and the reverse flag flips which side
 * it comes from.
 */
package com.jalrivio.android.design.composables.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable

@Composable
fun SlideAnimated(visible: Boolean, reverse: Boolean, content: @Composable () -> Unit) {
    AnimatedVisibility(
        visible = visible,
        enter = if (reverse) slideInHorizontally { it } else slideInHorizontally { -it },
        exit = if (reverse) slideOutHorizontally { -it } else slideOutHorizontally { it },
        content = { content() }
    )
}
