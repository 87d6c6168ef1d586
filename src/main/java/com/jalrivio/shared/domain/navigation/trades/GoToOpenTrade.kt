/*
 * Navigation command that opens one trade by its id, optionally with a file to share.
 */
package com.jalrivio.shared.domain.navigation.trades

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.trades.SharedFile

data class GoToOpenTrade(
    val tradeId: String,
    val fileToShare: SharedFile? = null,
) : NavigationCommand
