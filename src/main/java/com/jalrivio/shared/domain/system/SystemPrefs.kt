/*
 * Defines typed preference keys for system values: a Long background time and a String push token.
 */
package com.jalrivio.shared.domain.system

import com.jalrivio.shared.domain.prefs.Pref

sealed class SystemPrefs<T>(override val key: String): Pref<T> {
  object BackgroundTime: SystemPrefs<Long>("app_on_background")
  object PushToken: SystemPrefs<String>("push_token")
}
