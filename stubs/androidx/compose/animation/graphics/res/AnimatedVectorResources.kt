// Stand-in (see androidx/compose/animation/graphics/AnimatedImageVector.kt): loading an animated vector resource
// and painting it; the painter draws nothing.
package androidx.compose.animation.graphics.res

import androidx.annotation.DrawableRes
import androidx.compose.animation.graphics.emptyAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun AnimatedImageVector.Companion.animatedVectorResource(@DrawableRes id: Int): AnimatedImageVector =
    remember(id) { AnimatedImageVector(id, AnimatedImageVector.DEFAULT_DURATION_MS) }

/**
 * Ignores atEnd and draws nothing; the library's painter animates toward the end state.
 */
@Composable
fun rememberAnimatedVectorPainter(animatedImageVector: AnimatedImageVector, @Suppress("UNUSED_PARAMETER") atEnd: Boolean): Painter =
    remember(animatedImageVector) { emptyAnimatedVectorPainter(animatedImageVector) }
