/*
 * Maps a deep link with the restore-password path pattern to a GoToRestorePassword command
 * carrying its hash query parameter, and declares that the link needs no authentication.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink

class RestorePasswordDeepLink : Deeplink {
    override val paths: List<Regex> get() = listOf(Regex("restore-password"))

    override val params: List<DeepLinkParam>
        get() =
            listOf(
                DeepLinkParam(PARAM_HASH),
            )

    override suspend fun toNavigationCommand(
        path: String,
        queryParams: Map<String, List<String>>,
    ): NavigationCommand? {
        // Only the first hash value is used; a missing or empty list gives an empty string, so
        // this never returns null.
        val hash = queryParams[PARAM_HASH]?.firstOrNull().orEmpty()
        return GoToRestorePassword(hash)
    }

    override val needsAuthentication: Boolean
        get() = false

    companion object {
        private const val PARAM_HASH = "hash"
    }
}
