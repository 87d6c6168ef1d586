/*
 * Declares the platform operations that the system use cases call: connectivity, notifications,
 * shared file deletion, push token storage, clipboard and background time.
 */
package com.jalrivio.shared.domain.system

import com.jalrivio.shared.domain.trades.SharedFile
import kotlinx.coroutines.flow.Flow

interface SystemRepositoryContract {
  fun checkConnectivity(): Flow<Boolean>
  fun registerForNotifications()
  suspend fun isNotificationsPermissionAccepted(): Boolean
  fun isNotificationPermissionRequired(): Boolean
  /**
   * DeleteSharedFileUseCase.invoke returns this Boolean to its caller, while deleteFiles ignores
   * it.
   */
  suspend fun deleteSharedFile(file: SharedFile): Boolean
  fun storePushToken(token: String)
  fun copyToClipboard(key: String, value: String)
  fun getLastBackgroundTime(): Long
  fun setLastBackgroundTime(time: Long)
}
