/*
 * Remembers the last logged-in user id so a later login can detect a change of user; invalidate
 * resets it to empty.
 */
package com.jalrivio.shared.features.connect.data.session

import com.jalrivio.shared.domain.session.UserScoped

internal class SessionCache : UserScoped {

    private var userId: String = ""

    fun onNewUserId(userId: String) {
        this.userId = userId
    }

    fun isSameUser(other: String): Boolean {
        return this.userId == other
    }
    override fun invalidate() {
        userId = ""
    }
}
