/*
 * Implements the system repository contract by passing each call to an injected client:
 * connectivity, notifications, clipboard, file deletion and key-value settings. The connectivity
 * flow reports errors to the tracker as a side effect before reducing them to a boolean. The
 * background time and push token are stored under keys taken from SystemPrefs.
 */
package com.jalrivio.shared.features.system.data

import com.jalrivio.shared.domain.analytics.TrackerContract
import com.jalrivio.shared.domain.system.SystemPrefs
import com.jalrivio.shared.domain.system.SystemRepositoryContract
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.features.push.NotificationsClient
import com.jalrivio.shared.features.system.data.clipboard.ClipboardClient
import com.jalrivio.shared.network.NetworkConnectivity
import com.jalrivio.shared.storage.files.FileWriter
import com.jalrivio.shared.storage.settings.UserSettingsClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class SystemRepository(
    private val clipboardClient: ClipboardClient,
    private val networkConnectivity: NetworkConnectivity,
    private val userSettings: UserSettingsClient,
    private val notificationsClient: NotificationsClient,
    private val fileWriter: FileWriter,
    private val tracker: TrackerContract,

) : SystemRepositoryContract {
    /**
     * Each emission is a nullable error, where null means connected. The onEach step tracks
     * non-null errors, then the map step turns null into true and any error into false.
     */
    override fun checkConnectivity(): Flow<Boolean> = networkConnectivity().onEach { error ->
        error?.let {
            tracker.trackEvent(it.toTrackedEvent())
        }
    }.map { it == null }

    override fun registerForNotifications() {
        notificationsClient.registerForNotifications()
    }

    override fun isNotificationPermissionRequired(): Boolean =
        notificationsClient.isNotificationPermissionRequired()



    override fun setLastBackgroundTime(time: Long) {
        userSettings.settings.putLong(SystemPrefs.BackgroundTime.key, time)
    }

    /**
     * Returns 0 when no background time has been stored yet.
     */
    override fun getLastBackgroundTime(): Long =
        userSettings.settings.getLong(SystemPrefs.BackgroundTime.key, 0L)



    override fun copyToClipboard(key: String, value:String) {
        clipboardClient.copy(key,value)
    }

    override suspend fun isNotificationsPermissionAccepted(): Boolean =
        notificationsClient.isNotificationsPermissionAccepted()


    /**
     * A failed delete yields false, and the failure's details are dropped.
     */
    override suspend fun deleteSharedFile(file: SharedFile): Boolean =
        fileWriter.delete(file).isSuccess

    override fun storePushToken(token: String) {
        userSettings.settings.putString(SystemPrefs.PushToken.key, token)
    }

}
