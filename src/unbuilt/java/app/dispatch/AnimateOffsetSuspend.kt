package app.dispatch

import app.actions.d_2
import app.actions.m_2
import app.actions.z
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Coroutine that moves the animated value toward [offset]. While dragging, or when the
 * remaining distance is below [threshold], it scrolls the distance directly; otherwise it
 * scrolls one [threshold] step and animates the rest.
 */
class AnimateOffsetSuspend(
    private val offset: Ref.FloatRef,
    private val animation: Ref.ObjectRef<m_2<Float, *>>,
    private val dragState: Ref.ObjectRef<DragState>,
    private val threshold: Float,
    private val controller: ScrollController,
    private val range: Float,
    private val flinger: FlingScroller,
) {
    suspend operator fun invoke(scope: ScrollScope) {
        // Starts true so the loop runs at least once; later passes happen only when a wait or the
        // animation asks for a restart.
        var isFast = true
        while (isFast) {
            isFast = false
            // Recomputed on each pass because the target may have moved during the previous wait.
            val distance = offset.element - animation.element.e.value
            when {
                dragState.element.isDragging || abs(distance) < threshold -> {
                    controller.scrollBy(scope, distance)
                    isFast = ScrollController.awaitTargetChange(
                        controller, dragState, offset, flinger, animation, 50L)
                }
                else -> {
                    val step = threshold * sign(distance)
                    controller.scrollBy(scope, step)
                    animation.element =
                        d_2.m(animation.element, animation.element.e.value + step, 0.0f, 30)
                    // Animation length grows with the remaining distance, capped at 100 ms.
                    val durationMillis =
                        (abs(offset.element - animation.element.e.value) / range)
                            .roundToInt()
                            .coerceAtMost(100)
                    // Captured so checkRestart compares against the target this animation was
                    // started toward.
                    val state = animation.element
                    val target = offset.element
                    // Requests another pass when the target or the drag mode changed meanwhile.
                    val checkRestart = {
                        if (dragState.element.isDragging || offset.element != target) {
                            isFast = true
                        }
                    }
                    // Only the per-frame change is scrolled, so lastValue holds what has already
                    // been applied.
                    var lastValue = state.e.value
                    // For example, a remaining distance of 500 with range 10 gives 50 ms, while
                    // 5000 would give 500, capped to 100.
                    d_2.i(state, target, d_2.w(durationMillis, 2, z.d), true) {
                        val current = state.e.value
                        controller.scrollBy(scope, current - lastValue)
                        lastValue = current
                        checkRestart()
                    }
                    // A restart skips the wait; otherwise this waits 50 ms minus durationMillis.
                    if (!isFast) {
                        isFast = ScrollController.awaitTargetChange(
                            controller, dragState, offset, flinger, animation,
                            50L - durationMillis)
                    }
                }
            }
        }
    }
}
