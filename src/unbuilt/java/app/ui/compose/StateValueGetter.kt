package app.ui.compose

/** Reads the current value of [state]. */
class StateValueGetter(private val state: q1.s2_2<*>) : () -> Any? {
    /**
     * Reads the value on each call rather than at construction, so callers always see the latest
     * value.
     */
    override fun invoke(): Any? = state.value
}
