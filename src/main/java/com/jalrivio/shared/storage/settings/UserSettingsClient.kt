package com.jalrivio.shared.storage.settings

import settingsapi.SettingsFactory

/**
 * Settings kept under the store name "btv_prefs", apart from the store SafeSettingsClient uses.
 */
internal class UserSettingsClient(factory: SettingsFactory) :
    SettingsClient(name = "btv_prefs", factory = factory)
