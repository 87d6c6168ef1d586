/*
 * Keeps all cookies in an in-memory Ktor store and also saves the PHPSESSID and tdc cookies set by
 * the configured host into user settings, so a session survives a fresh memory store. addCookie
 * always writes to memory first, then to settings. get first snapshots memory cookies. It then
 * replays the stored tdc cookie on trust_device.php requests. For the configured host with an
 * empty snapshot, it restores the saved session through addCookie before reading memory again.
 */
package com.jalrivio.shared.network.jalrivio

import com.jalrivio.shared.domain.session.SessionPref
import com.jalrivio.shared.storage.settings.UserSettingsClient
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Cookie
import io.ktor.http.Url
import io.ktor.http.parseServerSetCookieHeader
import io.ktor.http.renderSetCookieHeader

class SessionAwareCookiesStorage(private val host: String, private val settings: UserSettingsClient) : CookiesStorage {
    companion object {
        private const val SESSION_ID = "PHPSESSID"
        private const val TDC = "tdc"
    }

    private val memoryCookiesStorage = AcceptAllCookiesStorage()

    private fun asCookie(header: String): Cookie = parseServerSetCookieHeader(header)

    /**
     * Read on every access, so it reflects the latest saved value; empty when nothing is stored.
     */
    private val tdcCookie: String
        get() = settings.settings.getString(SessionPref.TdcCookie.key, "")

    private fun serialize(cookie: Cookie): String {
        return renderSetCookieHeader(
            cookie.name, cookie.value, cookie.encoding, cookie.maxAge, cookie.expires, cookie.domain,
            cookie.path, cookie.secure, cookie.httpOnly, cookie.extensions
        )
    }

    // Session cookie persisted by addCookie, restored together with the URL it was set for
    private fun storedCookies(): Pair<Url, Cookie>? {
        val sessionIdCookie = settings.settings.getString(SessionPref.SessionId.key, "")
        val fromUrl = settings.settings.getString(SessionPref.SessionIdUrl.key, "")
        // Both the cookie and its URL are needed, since addCookie uses the URL to scope the cookie
        // in memory.
        if (sessionIdCookie.isEmpty() || fromUrl.isEmpty()) return null
        return Url(fromUrl) to asCookie(sessionIdCookie)
    }

    override suspend fun addCookie(url: Url, cookie: Cookie) {
        memoryCookiesStorage.addCookie(url, cookie)

        // A value of "deleted" is kept in memory but not saved, so the earlier saved session stays
        // in settings.
        if (url.host == host && cookie.name == SESSION_ID && cookie.value != "deleted") {
            settings.settings.putString(SessionPref.SessionIdUrl.key, url.toString())
            settings.settings.putString(SessionPref.SessionId.key, serialize(cookie))
        }
        if (url.host == host && cookie.name == TDC && cookie.value != "deleted") {
            settings.settings.putString(SessionPref.TdcCookieUrl.key, url.toString())
            settings.settings.putString(SessionPref.TdcCookie.key, serialize(cookie))
        }
    }


    override fun close() {
        memoryCookiesStorage.close()
    }

    override suspend fun get(requestUrl: Url): List<Cookie> {
        // Taken before the tdc cookie is added, so a tdc cookie injected below does not count as
        // memory content at the emptiness check.
        val memoryCookies = memoryCookiesStorage.get(requestUrl)

        // This check runs before the host check, so it applies to any host whose path has that
        // segment.
        if (requestUrl.pathSegments.contains("trust_device.php")) {
            tdcCookie.takeIf { it.isNotEmpty() }?.let {
                addCookie(requestUrl, asCookie(it))
            }
        }

        if (requestUrl.host != host) return memoryCookiesStorage.get(requestUrl)
        if (memoryCookies.isNotEmpty()) return memoryCookiesStorage.get(requestUrl)

        // Restoring calls addCookie, which writes the same session values back to settings.
        storedCookies()?.let {
            addCookie(it.first, it.second)
        }

        return memoryCookiesStorage.get(requestUrl)
    }
}
