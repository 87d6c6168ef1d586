/*
 * Opens the settings store named btv_enc_storage through the supplied factory.
 */
package com.jalrivio.shared.storage.settings

import com.russhwolf.settings.Settings

class SafeSettingsClient(factory: Settings.Factory) :
    SettingsClient(name = "btv_enc_storage", factory = factory)
