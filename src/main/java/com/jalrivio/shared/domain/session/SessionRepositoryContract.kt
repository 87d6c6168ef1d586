/*
 * Declares the session state a repository exposes: a csrf value, a file token and a user id, plus
 * authentication flags. It also declares the login, logout and invalidation calls that change that
 * state.
 */
package com.jalrivio.shared.domain.session

import kotlinx.coroutines.flow.Flow

interface SessionRepositoryContract {
    val csrf: String
    val fileToken: String
    val userId: String
    val authenticationRequested: Boolean
    /**
     * Flow counterpart of authenticationRequested, for callers that collect changes instead of
     * reading once.
     */
    val authenticationRequestedFlow: Flow<Boolean>
    val underAuthentication: Boolean

    fun onAuthenticationRequest()

    fun underAuthentication(isUnderAuthentication: Boolean)

    fun onUserLoggedOut()

    fun isUserAuthenticated(): Boolean

    fun onUserLoggedIn(
        newToken: String,
        fileToken: String,
        newUserId: String
    )

    fun invalidate()
}
