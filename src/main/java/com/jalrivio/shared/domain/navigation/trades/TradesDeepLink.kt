/*
 * Maps an authenticated trades deep link to the trades destination on the home screen. The trades
 * group comes from the optional state query parameter.
 */
package com.jalrivio.shared.domain.navigation.trades

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink
import com.jalrivio.shared.domain.navigation.home.GoToHome
import com.jalrivio.shared.domain.navigation.home.HomeDestination
import com.jalrivio.shared.domain.trades.TradesGroup
import com.jalrivio.shared.domain.trades.TradesInput

class TradesDeepLink : Deeplink {
    override val params: List<DeepLinkParam> = listOf(
        DeepLinkParam(TRADES_STATE, true)
    )

    override val paths: List<Regex> = listOf(Regex("trades"))

    override val needsAuthentication: Boolean = true

    override suspend fun toNavigationCommand(
        uri: String,
        queryParams: Map<String, List<String>>
    ): NavigationCommand {

        // Only the first value of the state parameter is used: for "?state=a&state=b", "a" goes to
        // TradesGroup.fromString.
        val requestedState = queryParams[TRADES_STATE]

        return if (requestedState != null) {
            GoToHome(
                HomeDestination.Trades(
                    TradesInput(
                        TradesGroup.fromString(requestedState.first())
                    )
                )
            )
        } else {
            // Without a state parameter, TradesInput keeps its own defaults.
            GoToHome(HomeDestination.Trades(TradesInput()))
        }
    }

    companion object {
        private const val TRADES_STATE = "state"

        /**
         * Fixed URI with no state query, so it names no trades group.
         */
        fun constructUri() = "btv://app.example/trades"
    }
}
