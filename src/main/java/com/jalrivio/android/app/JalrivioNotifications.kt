package com.jalrivio.android.app

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.jalrivio.android.R
import com.jalrivio.android.app.host.HostActivity
import com.jalrivio.android.app.push.PushMessage
import com.jalrivio.shared.features.push.NotificationsClient

/**
 * Shows the push messages on the channels NotificationsClient registers. A tap opens HostActivity
 * with the message's link as the intent data, which the host hands on as a deep link.
 */
object JalrivioNotifications {

    fun showGeneralNotification(context: Context, message: PushMessage.General) {
        show(
            context,
            id = (message.title + message.body).hashCode(),
            channelId = NotificationsClient.GENERAL_CHANNEL_ID,
            title = message.title,
            text = message.body,
            link = message.action
        )
    }

    /**
     * The id is the hash of the trade's link, the one NotificationsClient.clearTradeNotification
     * cancels when the trade is opened.
     */
    fun showChatNotification(context: Context, message: PushMessage.Chat) {
        val link = "btv://app.example/open-trade/${message.tradeId}"
        show(
            context,
            id = Uri.parse(link).hashCode(),
            channelId = NotificationsClient.CHAT_CHANNEL_ID,
            title = message.traderName,
            text = message.message,
            link = link
        )
    }

    private fun show(context: Context, id: Int, channelId: String, title: String, text: String, link: String?) {
        val intent = Intent(context, HostActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            if (!link.isNullOrBlank()) data = Uri.parse(link)
        }
        val contentIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setSound(NotificationsClient.ring)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        val manager = NotificationManagerCompat.from(context)
        // Without the notification permission (Android 13+) nothing is shown.
        if (manager.areNotificationsEnabled()) {
            @Suppress("MissingPermission")
            manager.notify(id, notification)
        }
    }
}
