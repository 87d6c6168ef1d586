package app.dispatch

import kotlinx.coroutines.CoroutineScope

/** Coroutine that sends the (x, y) pair, packed into one [Long], to the host's flinger. */
class FlingStartSuspend(private val host: ScrollHost, private val velocityX: Float,
                        private val velocityY: Float) {
    /**
     * The mask keeps a negative y's sign extension from overwriting the x bits in the high half.
     */
    suspend operator fun invoke(captured: CoroutineScope) {
        // x in the high 32 bits, y in the low 32 bits
        val packed = (velocityX.toRawBits().toLong() shl 32) or
            (velocityY.toRawBits().toLong() and 0xffffffffL)
        FlingEvents.send(host.flinger, packed)
    }
}
