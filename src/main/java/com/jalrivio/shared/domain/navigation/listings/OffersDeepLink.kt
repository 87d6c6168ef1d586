/*
 * Routes an offers deep link, which requires authentication and declares no parameters, to the
 * home screen's offers destination.
 */
package com.jalrivio.shared.domain.navigation.listings

import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink
import com.jalrivio.shared.domain.navigation.home.GoToHome
import com.jalrivio.shared.domain.navigation.home.HomeDestination

/**
 * DeepLink to navigate to the offers destination of home
 */
class OffersDeepLink : Deeplink {
    override val paths: List<Regex> get() = listOf(Regex("offers"))
    override val needsAuthentication: Boolean get() = true
    override val params: List<DeepLinkParam> get() = emptyList()
    /**
     * The path and params are ignored, so every match yields the same command.
     */
    override suspend fun toNavigationCommand(
        path: String,
        params: Map<String, List<String>>
    ) = GoToHome(HomeDestination.Offers)
}
