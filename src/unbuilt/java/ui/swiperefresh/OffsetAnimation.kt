/*
 * Shifts the indicator offset by the given delta at once, snapping without animation.
 */
package ui.swiperefresh

suspend fun offsetAnimation(state: RefreshState, offsetDelta: Float) {
    state.indicatorOffsetAnimatable.run {
        snapTo(value + offsetDelta)
    }
}
