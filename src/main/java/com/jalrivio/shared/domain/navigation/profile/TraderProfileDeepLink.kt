/*
 * Turns deep-link paths of the form profile/<digits> into a GoToTraderProfile command. The link
 * requires authentication and declares no params, and the query values passed in are not read.
 */
package com.jalrivio.shared.domain.navigation.profile

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink

class TraderProfileDeepLink : Deeplink {
    override val needsAuthentication: Boolean
        get() = true

    override val paths: List<Regex>
        get() = listOf(Regex("profile/(\\d+)"))

    override val params: List<DeepLinkParam>
        get() = emptyList()

    override suspend fun toNavigationCommand(
        path: String,
        values: Map<String, List<String>>
    ): NavigationCommand? {
        // find matches anywhere in the path, so "profile/42" gives id "42"; if nothing matches,
        // the id becomes an empty string and a command is still returned.
        val id = paths.first().find(path)?.groupValues?.getOrNull(1) ?: ""
        return GoToTraderProfile(id)
    }
}
