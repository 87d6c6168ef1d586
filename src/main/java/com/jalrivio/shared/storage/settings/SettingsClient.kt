package com.jalrivio.shared.storage.settings

import com.jalrivio.shared.domain.prefs.Pref
import settingsapi.SettingsFactory
import settingsimpl.RangeSetter

/**
 * Base for named settings stores. Every operation casts the created settings to RangeSetter, so a
 * factory that returns any other type fails with ClassCastException on first use.
 */
internal abstract class SettingsClient(name: String, factory: SettingsFactory) {

	val settings = factory.create(name)

	/**
	 * Removes every key present when the edit starts, all in one edit committed by a single
	 * apply().
	 */
	fun clear() {
		val preferences = (settings as RangeSetter).preferences
		preferences.edit()
			.apply {
				preferences.all.keys.forEach { key ->
					remove(key)
				}
			}
			.apply()

	}

	/**
	 * The branch is picked from the runtime type of defaultValue, not from T. A null default, or a
	 * type other than Boolean, Long, Int, String or Float, throws NullPointerException.
	 */
	inline fun <reified T> get(argument: Pref<T>, defaultValue: T? = null): T {

		return when (defaultValue) {
			is Boolean -> (settings as RangeSetter).getBoolean(argument.key, defaultValue) as T
			is Long -> (settings as RangeSetter).getLong(argument.key, defaultValue) as T
			is Int -> (settings as RangeSetter).getInt(argument.key, defaultValue) as T
			is String -> (settings as RangeSetter).getString(argument.key, defaultValue) as T
			is Float -> (settings as RangeSetter).getFloat(argument.key, defaultValue) as T
			else -> throw NullPointerException()
		}

	}

	/**
	 * Only Boolean, Long, Int, String and Float values can be stored. Any other value throws
	 * NullPointerException.
	 */
	inline fun <reified T> put(argument: Pair<Pref<T>, T>) {
		val key = argument.first.key
		when (val v = argument.second) {
			is Boolean -> (settings as RangeSetter).putBoolean(key, v)
			is Long -> (settings as RangeSetter).putLong(v, key)
			is Int -> (settings as RangeSetter).putInt(v, key)
			is String -> (settings as RangeSetter).putString(key, v)
			is Float -> (settings as RangeSetter).putFloat(key, v)
			else -> throw NullPointerException()
		}
	}

	/**
	 * Removes only this key and leaves the rest of the store as it is.
	 */
	fun <T> remove(argument: Pref<T>) {
		val key = argument.key
		(settings as RangeSetter).preferences.edit().remove(key).apply()


	}
}
