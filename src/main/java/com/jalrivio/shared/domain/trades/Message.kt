/*
 * Models a chat message with a sender role and delivery state; From.create derives the role from a
 * sender name and an initiator code.
 */
package com.jalrivio.shared.domain.trades

import kotlinx.datetime.Instant

data class Message(
    val id: String,
    val sendId: String = "",
    val from: From,
    val username: String,
    val message: String,
    val time: Instant,
    val deliveryStatus: DeliveryStatus
) {
    enum class DeliveryStatus { PENDING, DELIVERED, FAILED }
    enum class From {
        USER,
        OTHER,
        SYSTEM;

        companion object {
            fun create(sender: String, initiator: Int): From {
                // The system check comes first, so sender "System" with initiator 1 still gives
                // SYSTEM; otherwise initiator 1 gives USER, and 0 or any other value gives OTHER.
                return if (sender.equals("system", ignoreCase = true) || initiator == 2) {
                    SYSTEM
                } else if (initiator == 1) {
                    USER
                } else if (initiator == 0) {
                    OTHER
                } else OTHER
            }
        }
    }
}
