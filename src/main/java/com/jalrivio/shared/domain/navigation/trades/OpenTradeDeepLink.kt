/*
 * Turns an authenticated open-trade deep link into a command that opens that trade. The trade id
 * comes from the numeric segment of the path.
 */
package com.jalrivio.shared.domain.navigation.trades

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink

class OpenTradeDeepLink : Deeplink {
    override val params: List<DeepLinkParam> = emptyList()
    override val paths: List<Regex> = listOf(Regex("open-trade/(\\d+)"))
    override val needsAuthentication: Boolean = true

    override suspend fun toNavigationCommand(uri: String, queryParams: Map<String, List<String>>): NavigationCommand {
        // The match is not anchored, so "x/open-trade/42" gives "42"; when nothing matches, the id
        // is empty.
        val tradeId = paths.first().find(uri)?.groupValues?.getOrNull(1).orEmpty()
        return GoToOpenTrade(tradeId)
    }
}
