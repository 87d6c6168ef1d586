/*
 * Stores the session token, file token and user id in settings and the authentication flags in the
 * database, and clears user-scoped caches when the session changes. Login writes the new values,
 * clearing caches first only if the user id differs from the one SessionCache holds. Logout
 * removes the settings keys and clears every cache. A user counts as authenticated with a
 * non-blank token and neither database flag set.
 */
package com.jalrivio.shared.features.connect.data.session

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrDefault
import com.jalrivio.shared.domain.session.SessionPref
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.session.UserScoped
import com.jalrivio.shared.storage.database.DatabaseClient
import com.jalrivio.shared.storage.settings.SafeSettingsClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.core.component.KoinComponent

internal class SessionRepository(
    private val settings: SafeSettingsClient,
    private val sessionCache: SessionCache,
    private val databaseClient: DatabaseClient,
    private val userScopedCaches: List<UserScoped>
) : SessionRepositoryContract, KoinComponent {

    private fun clearSessionCache() {
        sessionCache.invalidate()
        userScopedCaches.forEach { it.invalidate() }
    }
    override val csrf: String
        get() = settings.settings.getString(SessionPref.Token.key, "")

    override val fileToken: String
        get() = settings.settings.getString(SessionPref.FileToken.key, "")

    override val userId: String
        get() = settings.settings.getString(SessionPref.UserId.key, "")

    /**
     * A missing row reads as false, so an empty table means not under authentication.
     */
    override val underAuthentication: Boolean
        get() = databaseClient.database.authSessionQueries.isUnderAuthentication()
            .executeAsOneOrNull() ?: false

    override val authenticationRequested: Boolean
        get() = databaseClient.database.authSessionQueries.isAuthenticationRequested()
            .executeAsOneOrNull() ?: false

    override val authenticationRequestedFlow: Flow<Boolean>
        get() {

            // Emits false when the query returns no row; distinctUntilChanged drops repeats when
            // the query re-runs after table changes.
            return databaseClient.database.authSessionQueries
                .isAuthenticationRequested().asFlow().mapToOneOrDefault(false, Dispatchers.Default)
                .distinctUntilChanged()
        }

    /**
     * Removes only settings keys; the database flags and in-memory caches are left untouched.
     */
    override fun invalidate() {
        settings.remove(SessionPref.SessionId)
        settings.remove(SessionPref.SessionIdUrl)
        settings.remove(SessionPref.Token)
        settings.remove(SessionPref.FileToken)
        settings.remove(SessionPref.UserId)
    }

    override fun isUserAuthenticated(): Boolean =
        csrf.isNotBlank() && !underAuthentication && !authenticationRequested

    override fun onUserLoggedIn(newToken: String, fileToken: String, newUserId: String) {
        // The check runs before SessionCache is updated, so a re-login by the same user keeps
        // cached data. After invalidate the cached id is empty, so any non-empty id clears caches.
        if (!sessionCache.isSameUser(newUserId)) clearSessionCache()
        settings.settings.putString(SessionPref.Token.key, newToken)
        settings.settings.putString(SessionPref.FileToken.key, fileToken)
        settings.settings.putString(SessionPref.UserId.key, newUserId)
        sessionCache.onNewUserId(newUserId)
    }

    override fun onUserLoggedOut() {
        invalidate()
        clearSessionCache()
    }

    override fun underAuthentication(isUnderAuthentication: Boolean) {
        databaseClient.database.authSessionQueries
            .onAuthenticationSessionChanged(isUnderAuthentication)
        // Starting authentication consumes a pending request; ending it leaves the request flag as
        // it was.
        if (isUnderAuthentication) {
            databaseClient.database.authSessionQueries.onAuthenticationRequested(
                false)
        }
    }

    override fun onAuthenticationRequest() {
        databaseClient.database.authSessionQueries.onAuthenticationRequested(true)
    }
}
