/*
 * Two push payload kinds: a general notice with title, body and optional action, or a chat message
 * for a trade.
 */
package com.jalrivio.android.app.push

sealed class PushMessage {
    data class General(
        val title: String,
        val body: String,
        @Suppress("Unused")
        val action: String?
    ) : PushMessage()

    data class Chat(
        val tradeId: String,
        val traderName: String,
        val traderType: String,
        val message: String
    ) : PushMessage()
}
