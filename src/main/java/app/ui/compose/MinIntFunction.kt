package app.ui.compose

import kotlin.math.min

/** Shared function returning the smaller of two ints. */
object MinIntFunction : (Int, Int) -> Int {
    /**
     * Stateless, so the single shared instance can serve any caller.
     */
    override fun invoke(p1: Int, p2: Int): Int = min(p1, p2)
}
