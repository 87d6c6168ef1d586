/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message is parsed into a PushMessage,
 * logged and shown as a notification, while a refreshed token is passed to StorePushTokenUseCase.
 * Malformed messages are logged as warnings and dropped. A chat message is skipped when
 * isOpenTradeVisibleUseCase reports that trade as visible; otherwise its notification is shown and
 * the trade is marked unread in the repository. Dependencies are resolved lazily from Koin on
 * first use.
 */
package com.jalrivio.android.app.push

import com.jalrivio.android.app.JalrivioNotifications
import com.jalrivio.shared.domain.trades.interactors.IsOpenTradeVisibleUseCase
import com.jalrivio.shared.domain.trades.interactors.TradesRepositoryContract
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.jalrivio.shared.domain.system.StorePushTokenUseCase
import org.koin.android.ext.android.inject

class PushMessagingService : FirebaseMessagingService() {
    private val tradesRepository: TradesRepositoryContract by inject()
    private val isOpenTradeVisibleUseCase: IsOpenTradeVisibleUseCase by inject()
    private val storePushTokenUseCase: StorePushTokenUseCase by inject()

    /**
     * Builds a description of sender id, origin and raw data map, used only in the
     * malformed-message log.
     */
    private fun RemoteMessage.asString(): String {
        var result = "Sender id: $senderId\n" +
                "from: $from\n"
        result += "withData: $data\n"
        return result
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val pushMessage = message.toPushMessageOrNull()
        if (null == pushMessage) {
            // The severity check skips building the log string when warnings are filtered out.
            if (Logger.config.minSeverity <= Severity.Warn) {
                Logger.log(Severity.Warn, Logger.tag, null, "Received malformed push message of type: ${message.asString()}")
            }
            return
        }
        if (Logger.config.minSeverity <= Severity.Info) {
            Logger.log(Severity.Info, Logger.tag, null, "Received push message of type: $pushMessage")
        }
        when(pushMessage) {
            is PushMessage.General -> JalrivioNotifications.showGeneralNotification(this, pushMessage)

            // notify if currently not viewing that chat
            is PushMessage.Chat -> {
                if (!isOpenTradeVisibleUseCase(pushMessage.tradeId)) {
                    JalrivioNotifications.showChatNotification(this, pushMessage)
                    // The trade is marked unread only when a notification is shown, so a visible
                    // chat stays read.
                    tradesRepository.onTradeReadChange(pushMessage.tradeId, false)
                }
            }
        }
    }

    /**
     * The token is kept in the settings through StorePushTokenUseCase.
     */
    override fun onNewToken(token: String) {
        if (Logger.config.minSeverity <= Severity.Info) {
            Logger.log(Severity.Info, Logger.tag, null, "FCM Token received")
        }
        storePushTokenUseCase(token)
    }
}
