/*
 * Turns an email-verification deep link into a GoToEmailVerification command carrying its hash
 * query parameter, without requiring authentication.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink

class VerifyEmailDeepLink : Deeplink {
    /**
     * The optional group accepts both verify and verify.php, and the escaped dot matches only a
     * literal dot.
     */
    override val paths: List<Regex> get() = listOf(Regex("verify(\\.php)?"))

    override val params: List<DeepLinkParam>
        get() =
            listOf(
                DeepLinkParam(PARAM_HASH),
            )

    override suspend fun toNavigationCommand(
        path: String,
        queryParams: Map<String, List<String>>,
    ): NavigationCommand? {
        // A missing hash falls back to an empty string.
        val hash = queryParams[PARAM_HASH]?.firstOrNull().orEmpty()
        return GoToEmailVerification(hash)
    }

    override val needsAuthentication: Boolean
        get() = false

    companion object {
        private const val PARAM_HASH = "hash"
    }
}
