/*
 * Maps a deep link matched by the "account" pattern to the home screen's Account destination, and
 * flags it as needing authentication.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink
import com.jalrivio.shared.domain.navigation.home.GoToHome
import com.jalrivio.shared.domain.navigation.home.HomeDestination

class AccountDeepLink : Deeplink {
    /**
     * No query parameters are declared, so none are read.
     */
    override val params: List<DeepLinkParam> get() = emptyList()
    override val paths: List<Regex> get() = listOf(Regex("account"))

    override val needsAuthentication: Boolean get() = true
    /**
     * Ignores path and queryParams, so every match yields the same command.
     */
    override suspend fun toNavigationCommand(
        path: String,
        queryParams: Map<String, List<String>>
    ): NavigationCommand {
        return GoToHome(HomeDestination.Account)
    }

}
