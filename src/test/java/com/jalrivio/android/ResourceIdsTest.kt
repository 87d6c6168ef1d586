/*
 * Parses the two committed R.java files with regexes into (type, name, id) triples. It then checks
 * that Robolectric's resources map each id back to the same type and entry name. The count of 1319
 * pins how many ids were read, so a pattern that quietly matches fewer entries fails.
 */
package com.jalrivio.android

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    @Test
    fun everyIdOfTheGivenRClassesResolvesToItsTypeAndName() {
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        val pinned = listOf(
            "src/main/java-root/com/jalrivio/android/R.java",
            "src/main/java/com/jalrivio/shared/storage/R.java",
        ).flatMap { path ->
            val source = File(path).readText()
            // The closing pattern, a newline, four spaces and a brace, ends a nested class. The
            // non-greedy match stops at the first such brace, so each class body is read
            // separately.
            Regex("""static final class (\w+) \{(.*?)\n    }""", RegexOption.DOT_MATCHES_ALL).findAll(source)
                .flatMap { type ->
                    Regex("""static int (\w+) = (\d+);""").findAll(type.groupValues[2])
                        .map { Triple(type.groupValues[1], it.groupValues[1], it.groupValues[2].toInt()) }
                }.toList()
        }
        assertEquals(1319, pinned.size)
        val wrong = pinned.filter { (type, name, id) ->
            runCatching {
                // Dots in resource names become underscores in R field names, so Theme.App is
                // compared as Theme_App. An id with no resource throws, and getOrDefault(true)
                // counts it as wrong.
                resources.getResourceTypeName(id) != type ||
                    resources.getResourceEntryName(id).replace('.', '_') != name
            }.getOrDefault(true)
        }
        assertEquals(emptyList<Triple<String, String, Int>>(), wrong)
    }
}
