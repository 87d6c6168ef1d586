/*
 * Defines a closed set of session preference entries, each a String-typed singleton with its own
 * fixed key.
 */
package com.jalrivio.shared.domain.session

import com.jalrivio.shared.domain.prefs.Pref

/**
 * Because the class is sealed, every entry lives here, so a when over SessionPref can be
 * exhaustive.
 */
sealed class SessionPref<T>(
    override val key: String,
) : Pref<T> {
    object FileToken : SessionPref<String>("fileToken")

    object Token : SessionPref<String>("token")

    object UserId : SessionPref<String>("userId")

    object TdcCookieUrl : SessionPref<String>("tdcCookieUrl")

    object TdcCookie : SessionPref<String>("tdcCookie")

    object SessionIdUrl : SessionPref<String>("PHPSESSID_URL")

    object SessionId : SessionPref<String>("PHPSESSID")
}
