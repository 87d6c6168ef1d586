/*
 * Holds at most one pending deep-link command in a state flow. store replaces it, exists checks
 * whether it matches an authentication need, and consume returns it once and then clears it.
 */
package com.jalrivio.shared.features.app.deeplink

import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkCommand
import com.jalrivio.shared.domain.navigation.deeplink.UnhandledDeepLinkRepositoryContract
import kotlinx.coroutines.flow.MutableStateFlow

class UnhandledDeepLinkRepository : UnhandledDeepLinkRepositoryContract {

    private val incomingDeepLinks = MutableStateFlow<DeepLinkCommand?>(null)

    /**
     * After a non-null result, the next consume returns null until store runs again.
     */
    override fun consume(): DeepLinkCommand? {
        val value = incomingDeepLinks.value
        if (value != null) {
            incomingDeepLinks.value = null
        }
        return value
    }

    override fun exists(needsAuthorization: Boolean): Boolean {
        val deepLink = incomingDeepLinks.value?.deepLink ?: return false
        return deepLink.needsAuthentication == needsAuthorization
    }

    override suspend fun store(command: DeepLinkCommand) {
        return incomingDeepLinks.emit(command)
    }
}
