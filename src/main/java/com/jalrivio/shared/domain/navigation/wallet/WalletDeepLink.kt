/*
 * Deep link that matches the wallet path, accepts no query parameters and requires an
 * authenticated user; it always resolves to the home screen with its wallet destination selected.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink
import com.jalrivio.shared.domain.navigation.home.GoToHome
import com.jalrivio.shared.domain.navigation.home.HomeDestination

class WalletDeepLink : Deeplink {
    override val paths: List<Regex>
        get() = listOf(Regex("wallet"))
    override val params: List<DeepLinkParam>
        get() = emptyList()

    override val needsAuthentication: Boolean
        get() = true

    /**
     * Both the path and the query parameters are ignored, so every match yields the same command.
     */
    override suspend fun toNavigationCommand(path: String, queryParams: Map<String, List<String>>): NavigationCommand? {
        return GoToHome(HomeDestination.Wallet())
    }
}
