/*
 * A deep link that maps a verification-info path to GoToVerificationInfo. It reads no query
 * parameters and requires authentication.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink

class VerificationInfoDeepLink: Deeplink {

    /**
     * The getter builds a fresh list on every access.
     */
    override val paths: List<Regex>
        get() = listOf(
            Regex("verification-info"),
        )

    override val params: List<DeepLinkParam>
        get() = listOf()

    override val needsAuthentication: Boolean
        get() = true

    /**
     * Ignores path and queryParams and always returns the same object, never null.
     */
    override suspend fun toNavigationCommand(path: String, queryParams: Map<String, List<String>>): NavigationCommand? {
        return GoToVerificationInfo
    }
}
