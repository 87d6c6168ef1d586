/*
 * Checks that UserSettingsClient, backed by SharedPreferences, writes, reads and removes values by
 * each Pref's key, and that reading a removed key returns the caller's default.
 */
package com.jalrivio.shared.storage.settings

import androidx.test.core.app.ApplicationProvider
import com.jalrivio.shared.domain.prefs.Pref
import com.russhwolf.settings.SharedPreferencesSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsClientTest {

    @Test
    fun storesReadsAndRemovesByPrefKey() {
        val client = UserSettingsClient(SharedPreferencesSettings.Factory(ApplicationProvider.getApplicationContext()))
        val count = object : Pref<Long> { override val key = "count" }
        val name = object : Pref<String> { override val key = "name" }

        client.put(count to 7L)
        client.put(name to "x")
        // Removing "name" leaves "count" in place.
        client.remove(name)

        assertEquals(7L, client.get(count, 0L))
        // The removed key reads back as the default passed in, here the empty string.
        assertEquals("", client.get(name, ""))
    }
}
