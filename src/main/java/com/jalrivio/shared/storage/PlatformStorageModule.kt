package com.jalrivio.shared.storage

import b6.n
import com.jalrivio.shared.storage.biometrics.BiometricsClient
import com.jalrivio.shared.storage.files.AssetsReader
import com.jalrivio.shared.storage.files.FileReader
import com.jalrivio.shared.storage.files.FileWriter
import com.jalrivio.shared.storage.settings.AndroidEncryptedSettingsFactory
import i7.l_2
import mc.g_2
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.i_2
import tg.d_2
import u.p_2

fun platformStorageModule() = module {

  val userSettingsQualifier = named(USER_SETTINGS_FACTORY)
  val encryptedSettingsQualifier = named(ENCRYPTED_SETTINGS_FACTORY)

  // Both settings factories share the type qg.a_2, so the qualifier alone decides which one a
  // lookup gets; it must match the name used in StorageModule.
  factory<qg.a_2>(qualifier = userSettingsQualifier) {
    qg.c_2(androidContext())
  }

  factory<qg.a_2>(qualifier = encryptedSettingsQualifier) {
    AndroidEncryptedSettingsFactory(androidContext())
  }

  // Registered as a factory, so each get() builds a new driver; DatabaseClient is a single and so
  // resolves it only once.
  factory<d_2> {
    // SQLite driver over the "btv-database" file, opened with the generated schema
    val schema = JalriVioDatabase.Schema
    // androidContext() throws unless Koin was started with an Android context.
    val context = androidContext()
    val helperFactory = g_2(8)
    val callback = l_2(schema)
    val openHelper = helperFactory.g(p7.a_2(context, "btv-database", callback, false, false))
    i_2(openHelper, null, 20)
  }

  factory<BiometricsClient> {
    BiometricsClient(p_2(n(androidContext(), 4)))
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
