/*
 * A deep link that turns a processVerification path into GoToVerificationSession. It takes the
 * token from the hash query parameter and requires authentication.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink

class VerificationSessionDeepLink: Deeplink {

    companion object {
        /**
         * This key is declared in params and read in toNavigationCommand, so both uses must stay
         * the same.
         */
        private const val PARAM_HASH = "hash"
    }

    override val paths: List<Regex>
        get() = listOf(
            Regex("processVerification"),
        )

    override val params: List<DeepLinkParam>
        get() = listOf(
            DeepLinkParam(PARAM_HASH),
        )

    override val needsAuthentication: Boolean
        get() = true

    override suspend fun toNavigationCommand(path: String, queryParams: Map<String, List<String>>): NavigationCommand? {
        // With repeated keys only the first value counts, so hash=a&hash=b gives a. A missing hash
        // gives an empty token instead of null.
        val token = queryParams[PARAM_HASH]?.firstOrNull() ?: ""
        // The deep-link path always passes false for fromInfo.
        return GoToVerificationSession(token, false)
    }
}
