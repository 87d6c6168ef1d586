/*
 * Checks that registerForNotifications, run against Robolectric's NotificationManager, leaves
 * exactly the general and chat channels with names from NotificationChannelsConfig. A channel with
 * id "old" is created beforehand, so the map comparison fails if registration keeps channels it
 * does not own.
 */
package com.jalrivio.shared.features.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsClientTest {

    // Registering leaves exactly the general and chat channels, named from the app's config.
    @Test
    fun registeringLeavesTheGeneralAndChatChannels() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // This channel exists before registration and must not be in the final set.
        manager.createNotificationChannel(NotificationChannel("old", "Old", NotificationManager.IMPORTANCE_LOW))

        NotificationsClient(context, NotificationChannelsConfig(
            general = NotificationChannelConfig("General", "Trades and account"),
            chat = NotificationChannelConfig("Chat", "Trade messages"),
        )).registerForNotifications()

        // Comparing the whole id-to-name map fails on any extra channel, a missing one or a wrong
        // name.
        assertEquals(
            mapOf(NotificationsClient.GENERAL_CHANNEL_ID to "General", NotificationsClient.CHAT_CHANNEL_ID to "Chat"),
            manager.notificationChannels.associate { it.id to it.name.toString() },
        )
    }
}
