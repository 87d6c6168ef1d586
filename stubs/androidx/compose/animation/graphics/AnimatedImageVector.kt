// Stand-in for androidx.compose.animation:animation-graphics (Central serves it only from 1.8.0, which needs
// Compose 1.8; the app runs Compose 1.7.6). Only the members the splash logo calls: an animated vector resource
// gives a painter that draws nothing, and its cycle lasts DEFAULT_DURATION_MS. Not a renderer.
package androidx.compose.animation.graphics

import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalAnimationGraphicsApi

internal fun emptyAnimatedVectorPainter(@Suppress("UNUSED_PARAMETER") vector: AnimatedImageVector): Painter =
    ColorPainter(Color.Transparent)
