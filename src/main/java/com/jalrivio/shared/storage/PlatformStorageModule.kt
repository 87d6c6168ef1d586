package com.jalrivio.shared.storage

import androidx.biometric.BiometricManager
import com.jalrivio.shared.storage.biometrics.BiometricsClient
import com.jalrivio.shared.storage.files.AssetsReader
import com.jalrivio.shared.storage.files.FileReader
import com.jalrivio.shared.storage.files.FileWriter
import com.jalrivio.shared.storage.settings.AndroidEncryptedSettingsFactory
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import com.squareup.sqldelight.android.AndroidSqliteDriver
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.squareup.sqldelight.db.SqlDriver

fun platformStorageModule() = module {

  val userSettingsQualifier = named(USER_SETTINGS_FACTORY)
  val encryptedSettingsQualifier = named(ENCRYPTED_SETTINGS_FACTORY)

  // Both settings factories share the type Settings.Factory, so the qualifier alone decides which one a
  // lookup gets; it must match the name used in StorageModule.
  factory<Settings.Factory>(qualifier = userSettingsQualifier) {
    SharedPreferencesSettings.Factory(androidContext())
  }

  factory<Settings.Factory>(qualifier = encryptedSettingsQualifier) {
    AndroidEncryptedSettingsFactory(androidContext())
  }

  // Registered as a factory, so each get() builds a new driver; DatabaseClient is a single and so
  // resolves it only once.
  factory<SqlDriver> {
    // SQLite driver over the "btv-database" file, opened with the generated schema
    val schema = JalriVioDatabase.Schema
    // androidContext() throws unless Koin was started with an Android context.
    val context = androidContext()
    AndroidSqliteDriver(schema, context, "btv-database")
  }

  factory<BiometricsClient> {
    BiometricsClient(BiometricManager.from(androidContext()))
  }

  factory<AssetsReader> {
    AssetsReader(androidContext())
  }

  factory<FileReader> {
    FileReader(androidContext())
  }

  factory<FileWriter> {
    FileWriter(androidContext())
  }
}
