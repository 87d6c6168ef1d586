/*
 * Turns a Firebase RemoteMessage's data map into a PushMessage, choosing the subtype by its "type"
 * value and returning null for any other type or for a chat without a trade id. Missing text
 * fields become empty strings.
 */
@file:JvmName("PushMessageKt")

package com.jalrivio.android.app.push

import com.google.firebase.messaging.RemoteMessage

private const val KEY_TYPE = "type"

private const val KEY_TYPE_VALUE_CHAT = "chat"

private const val KEY_TYPE_VALUE_GENERAL = "general"

// chat push related values
private const val KEY_TRADE = "trade"
private const val KEY_TRADER_NAME = "trader_name"
private const val KEY_TRADER_TYPE = "trader_type"
private const val KEY_MESSAGE = "message"

// general push related values
private const val KEY_TITLE = "title"
private const val KEY_BODY = "body"
private const val KEY_ACTION = "action"

/**
 * @return null in case of malformed push message
 */
fun RemoteMessage.toPushMessageOrNull(): PushMessage? {
    return when(data[KEY_TYPE]) {
        KEY_TYPE_VALUE_GENERAL -> PushMessage.General(
            title = data[KEY_TITLE] ?: "",
            body = data[KEY_BODY] ?: "",
            action = data[KEY_ACTION]
        )
        KEY_TYPE_VALUE_CHAT -> {
            val tradeId = data[KEY_TRADE]
            val traderName = data[KEY_TRADER_NAME] ?: ""
            // Only the trade id is required: absent, empty or whitespace yields null, while the
            // other chat fields get defaults.
            if (tradeId.isNullOrBlank()) {
                null
            } else {
                // A missing trader type falls back to "trader-" plus the name, so name "x" gives
                // "trader-x", or just "trader-" when the name is absent too.
                PushMessage.Chat(
                    tradeId, traderName, data[KEY_TRADER_TYPE] ?: "trader-$traderName",
                    data[KEY_MESSAGE] ?: ""
                )
            }
        }
        else -> { null }
    }
}
