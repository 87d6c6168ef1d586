/*
 * Creates the real PushMessagingService under Robolectric, feeds it RemoteMessage bundles and
 * reads back what reached the shadow NotificationManager. A general push must show its title and
 * body on the general channel; a chat push is shown on the chat channel and removed when
 * NotificationsClient from Koin clears its trade, while a chat bundle without a trade posts
 * nothing. FakeAndroidKeyStore is installed once before the class.
 */
package com.jalrivio.android.app.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.jalrivio.android.FakeAndroidKeyStore
import com.jalrivio.android.JalriVioApplication
import com.jalrivio.shared.features.push.NotificationsClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class)
class PushMessagingServiceTest {

    /**
     * A field initialiser, so each test instance builds its own service.
     */
    private val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
    private val notifications = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun stop() = stopKoin()

    @Test
    fun aGeneralPushShowsItsTitleAndBody() {
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "general", "title" to "Maintenance", "body" to "Back at noon")))

        val shown = notifications.allNotifications.single()
        assertEquals("Maintenance", shown.extras.getString(Notification.EXTRA_TITLE))
        // The text extra is read as a CharSequence and converted to a String before comparing.
        assertEquals("Back at noon", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(NotificationsClient.GENERAL_CHANNEL_ID, shown.channelId)
    }

    @Test
    fun aChatPushIsShownUntilItsTradeIsOpenedAndAMalformedOneNever() {
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "chat", "trade" to "42", "trader_name" to "alice", "message" to "paid")))
        // This bundle has no trade and no message; single() below shows it posted nothing.
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "chat", "trader_name" to "bob")))

        val shown = notifications.allNotifications.single()
        assertEquals("alice", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(NotificationsClient.CHAT_CHANNEL_ID, shown.channelId)

        // Clearing by trade id "42" must remove the notification posted for that trade, leaving
        // none.
        GlobalContext.get().get<NotificationsClient>().clearTradeNotification("42")
        assertEquals(0, notifications.allNotifications.size)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
