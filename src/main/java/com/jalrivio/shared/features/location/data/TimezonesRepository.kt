/*
 * Reads a bundled JSON asset on the injected dispatcher, decodes it through TimezonesRaw and maps
 * each entry to a TimeZone. Nothing is cached, so each call rereads and reparses the file.
 */
package com.jalrivio.shared.features.location.data

import com.jalrivio.shared.domain.timezones.TimeZone
import com.jalrivio.shared.domain.timezones.interactors.TimezonesRepositoryContract
import com.jalrivio.shared.storage.files.AssetsReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

internal class TimezonesRepository(
  private val assetsReader: AssetsReader,
  private val workingDispatcher: CoroutineDispatcher
) : TimezonesRepositoryContract {
  companion object {
    private const val FILE_NAME = "timezones.json"
  }

  override suspend fun getTimezones(): List<TimeZone> = withContext(workingDispatcher) {
    val jsonData = assetsReader.read(FILE_NAME)
    // Default Json throws on unknown keys or missing fields, and that exception reaches the
    // caller.
    return@withContext Json.decodeFromString(TimezonesRaw.serializer(), jsonData).timezones.map { it.toTimezone() }
  }
}
