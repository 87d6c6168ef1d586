// Stand-in (see androidx/compose/animation/graphics/AnimatedImageVector.kt): the animated vector as the splash
// logo reads it, its resource id and the length of one cycle.
package androidx.compose.animation.graphics.vector

class AnimatedImageVector internal constructor(val resId: Int, val totalDuration: Int) {
    companion object {
        internal const val DEFAULT_DURATION_MS = 1000
    }
}
