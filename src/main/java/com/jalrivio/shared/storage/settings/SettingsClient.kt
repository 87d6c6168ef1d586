/*
 * Reads, writes and removes typed preferences in one named Settings store, keyed by Pref.key.
 * Subclasses only choose the store name. get and put pick the typed call from the runtime class of
 * the value passed in, not from T, so a key should be written and read with the same Kotlin type.
 */
package com.jalrivio.shared.storage.settings

import com.jalrivio.shared.domain.prefs.Pref
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings

/**
 * Base for named settings stores. Every operation casts the created settings to SharedPreferencesSettings, so a
 * factory that returns any other type fails with ClassCastException on first use.
 */
abstract class SettingsClient(name: String, factory: Settings.Factory) {

	/**
	 * Created once, when the client is constructed, and shared by every call.
	 */
	val settings = factory.create(name)

	fun clear() {
		(settings as SharedPreferencesSettings).clear()

	}

	/**
	 * The getter is chosen by defaultValue, so get(pref, 3) calls getInt and returns the stored
	 * Int or 3. A null default, or a type such as Double, throws NullPointerException.
	 */
	inline fun <reified T> get(argument: Pref<T>, defaultValue: T? = null): T {

		return when (defaultValue) {
			is Boolean -> (settings as SharedPreferencesSettings).getBoolean(argument.key, defaultValue) as T
			is Long -> (settings as SharedPreferencesSettings).getLong(argument.key, defaultValue) as T
			is Int -> (settings as SharedPreferencesSettings).getInt(argument.key, defaultValue) as T
			is String -> (settings as SharedPreferencesSettings).getString(argument.key, defaultValue) as T
			is Float -> (settings as SharedPreferencesSettings).getFloat(argument.key, defaultValue) as T
			else -> throw NullPointerException()
		}

	}

	/**
	 * The value's runtime class selects the putter, and any type outside the five listed throws
	 * NullPointerException.
	 */
	inline fun <reified T> put(argument: Pair<Pref<T>, T>) {
		val key = argument.first.key
		when (val v = argument.second) {
			is Boolean -> (settings as SharedPreferencesSettings).putBoolean(key, v)
			is Long -> (settings as SharedPreferencesSettings).putLong(key, v)
			is Int -> (settings as SharedPreferencesSettings).putInt(key, v)
			is String -> (settings as SharedPreferencesSettings).putString(key, v)
			is Float -> (settings as SharedPreferencesSettings).putFloat(key, v)
			else -> throw NullPointerException()
		}
	}

	/**
	 * Deletes the key whatever type was stored under it.
	 */
	fun <T> remove(argument: Pref<T>) {
		val key = argument.key
		(settings as SharedPreferencesSettings).remove(key)


	}
}
