/*
 * Registers the storage clients as Koin singletons, each built from a Settings.Factory chosen by
 * qualifier name or from the SqlDriver; storageModule pairs them with the module supplying those.
 */
package com.jalrivio.shared.storage

import com.jalrivio.shared.storage.database.DatabaseClient
import com.jalrivio.shared.storage.settings.SafeSettingsClient
import com.jalrivio.shared.storage.settings.UserSettingsClient
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val USER_SETTINGS_FACTORY = "user-settings-factory"
const val ENCRYPTED_SETTINGS_FACTORY = "encrypted-settings-factory"

private fun localStorageModule() = module {

  single<UserSettingsClient> {
    // The qualifier name alone decides which Settings.Factory is injected here.
    UserSettingsClient(get(named(USER_SETTINGS_FACTORY)))
  }

  single<SafeSettingsClient> {
    SafeSettingsClient(get(named(ENCRYPTED_SETTINGS_FACTORY)))
  }

  single<DatabaseClient> {
    DatabaseClient(get())
  }
}

fun storageModule() = listOf(
  localStorageModule(),
  platformStorageModule(),
)
