/*
 * Opens the settings store named btv_prefs through the supplied factory.
 */
package com.jalrivio.shared.storage.settings

import com.russhwolf.settings.Settings

class UserSettingsClient(factory: Settings.Factory) :
    SettingsClient(name = "btv_prefs", factory = factory)
