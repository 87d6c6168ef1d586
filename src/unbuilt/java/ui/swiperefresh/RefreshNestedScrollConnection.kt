/*
 * Turns drag scrolls in a nested-scroll hierarchy into pull-to-refresh movement of the indicator
 * offset held in RefreshState. Upward drag is handled before the child scrolls, and downward
 * leftover after it. Both go through applyDrag, which moves the offset by half the drag, not below
 * zero, and reports what it took. At the start of a fling, onRefresh runs if the offset has
 * reached threshold. Nothing is taken while enabled is false, while refreshing, or for non-drag
 * input.
 */
package ui.swiperefresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

class RefreshNestedScrollConnection(
    private val state: RefreshState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit,
) : NestedScrollConnection {

    /**
     * Defaults to false, so no scroll is consumed until a caller turns it on.
     */
    var enabled : Boolean = false
    var threshold : Float = 0.0f

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return if (!enabled || state.refreshing || source != NestedScrollSource.Drag || !(available.y < 0f)) {
            Offset.Zero
        } else {
            applyDrag(available)
        }
    }

    /**
     * Apply the drag delta to the state.
     *
     * @return the consumed scroll, packed into an [Offset].
     */
    private fun applyDrag(available: Offset): Offset {

        // Track whether the indicator is being pulled down
        with(state) {
            when {
                available.y > 0 -> {
                    pulled.value = true
                }
                indicatorOffset.roundToInt() == 0 -> {
                    pulled.value = false
                }
            }
        }

        // The pull moves at half speed and is clamped at zero: offset 10 with y -30 gives -5,
        // which is clamped to 0.
        val newOffset = (state.indicatorOffset + available.y * 0.5f).coerceAtLeast(0f)
        val dragConsumed: Float = newOffset - state.indicatorOffset

        // Changes under half a pixel are ignored. Otherwise the consumed scroll is the offset
        // change doubled back to drag units, so in the example above -10 reports -20 of the -30.
        return if (abs(dragConsumed) >= 0.5f) {
            coroutineScope.launch {
                offsetAnimation(state, dragConsumed)
            }

            // Return the consumed Y
            Offset(
                0f,
                dragConsumed / 0.5f
            )
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!state.refreshing && state.indicatorOffset >= threshold) {
            onRefresh()
        }
        // Reset whatever the outcome, and return Velocity.Zero so the whole fling is left to the
        // child.
        state.pulled.value = false
        return Velocity.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        // if we had any leftover, start the drag
        if (!enabled || state.refreshing || source != NestedScrollSource.Drag || !(available.y > 0f)) {
            Offset.Zero
        } else {
            applyDrag(available)
        }

}
