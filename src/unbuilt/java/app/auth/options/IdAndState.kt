package app.auth.options

import app.coroutines.CoroutineState

/**
 * A work spec id together with its state.
 */
data class IdAndState (
    /**
     * The work spec id.
     */
    @JvmField
    var id: String,
    /**
     * The state of the work spec.
     */
    @JvmField
    var state: CoroutineState
)
