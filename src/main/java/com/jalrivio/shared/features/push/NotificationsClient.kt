/*
 * Wraps Android notification APIs to cancel a trade's notifications, report whether notifications
 * are enabled, and register channels. On Android O and later, registerForNotifications first
 * deletes every channel whose id is neither the general nor the chat id. It then creates those two
 * high-importance channels from NotificationChannelsConfig, so repeated calls leave exactly these
 * two channels.
 */
package com.jalrivio.shared.features.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat

class NotificationsClient(
    private val context: Context,
    private val channelsConfig: NotificationChannelsConfig
) {

    fun clearTradeNotification(id: String) {
        // Cancels under two ids, the hash of the trade deep-link Uri and the hash of the bare id,
        // so a notification posted under either id is removed.
        NotificationManagerCompat.from(context).cancel(Uri.parse("btv://app.example/open-trade/$id").hashCode())
        NotificationManagerCompat.from(context).cancel(id.hashCode())
    }

    suspend fun isNotificationsPermissionAccepted() =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Returns true on every SDK level, with no runtime check.
     */
    fun isNotificationPermissionRequired() = true

    fun registerForNotifications() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Returns without touching channels if the NotificationManager service is unavailable.
            val notificationManager = context.getSystemService(NotificationManager::class.java) ?: return

            // Drop every channel that is not one of the current ones
            val existingChannels = notificationManager.notificationChannels
            val newChannels = setOf(
                GENERAL_CHANNEL_ID,
                CHAT_CHANNEL_ID
            )
            // Any channel id other than the two current ones is deleted before the two are
            // recreated.
            existingChannels.filter {
                it.id !in newChannels
            }.forEach {
                notificationManager.deleteNotificationChannel(it.id)
            }

            val generalChannel = NotificationChannel(
                GENERAL_CHANNEL_ID,
                channelsConfig.general.name,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = channelsConfig.general.description
                // Both channels use the default notification sound, resolved through ring each
                // time this runs.
                setSound(ring, Notification.AUDIO_ATTRIBUTES_DEFAULT)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            val chatChannel = NotificationChannel(
                CHAT_CHANNEL_ID,
                channelsConfig.chat.name,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = channelsConfig.chat.description
                setSound(ring, Notification.AUDIO_ATTRIBUTES_DEFAULT)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            notificationManager.createNotificationChannels(listOf(generalChannel, chatChannel))
        }
    }

    companion object {
        const val CHAT_CHANNEL_ID = "btv_chat"
        const val GENERAL_CHANNEL_ID = "btv_general"
        /**
         * A custom getter, so the default notification Uri is looked up on every access rather
         * than stored.
         */
        val ring: Uri
            get() = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }
}
