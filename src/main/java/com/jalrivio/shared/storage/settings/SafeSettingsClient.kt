package com.jalrivio.shared.storage.settings

import settingsapi.SettingsFactory

/**
 * Settings kept under the store name "btv_enc_storage", apart from the store UserSettingsClient
 * uses.
 */
internal class SafeSettingsClient(factory: SettingsFactory) :
    SettingsClient(name = "btv_enc_storage", factory = factory)
