package com.jalrivio.android.app.push

import com.jalrivio.android.app.JalrivioNotifications
import com.jalrivio.shared.domain.trades.interactors.IsOpenTradeVisibleUseCase
import com.jalrivio.shared.domain.trades.interactors.TradesRepositoryContract
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import logging.LogLevel
import logging.LogTag
import logging.Logger
import org.koin.android.ext.android.inject

class PushMessagingService : FirebaseMessagingService() {
    private val tradesRepository: TradesRepositoryContract by inject()
    private val isOpenTradeVisibleUseCase: IsOpenTradeVisibleUseCase by inject()

    /**
     * Sender, origin and the full data map, for the malformed-message warning.
     */
    private fun RemoteMessage.asString(): String {
        var result = "Sender id: $senderId\n" +
                "from: $from\n"
        result += "withData: $data\n"
        return result
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val pushMessage = message.toPushMessageOrNull()
        // Malformed payloads are logged with their raw data and dropped; no notification is shown.
        if (null == pushMessage) {
            // Checking severity first skips building the log string when Warn is filtered out.
            if (Logger.config.minSeverity <= LogLevel.Warn) {
                Logger.log(LogTag, "Received malformed push message of type: ${message.asString()}", null, LogLevel.Warn)
            }
            return
        }
        if (Logger.config.minSeverity <= LogLevel.Info) {
            Logger.log(LogTag, "Received push message of type: $pushMessage", null, LogLevel.Info)
        }
        when(pushMessage) {
            is PushMessage.General -> JalrivioNotifications.showGeneralNotification(this, pushMessage)

            // notify if currently not viewing that chat
            is PushMessage.Chat -> {
                // Notify and mark the trade unread only when that trade's chat isn't on screen; a
                // visible chat gets neither.
                if (!isOpenTradeVisibleUseCase(pushMessage.tradeId)) {
                    JalrivioNotifications.showChatNotification(this, pushMessage)
                    tradesRepository.onTradeReadChange(pushMessage.tradeId, false)
                }
            }
        }
    }

    /**
     * The token is only logged here, not stored or sent.
     */
    override fun onNewToken(token: String) {
        if (Logger.config.minSeverity <= LogLevel.Info) {
            Logger.log(LogTag, "FCM Token received", null, LogLevel.Info)
        }
    }
}
