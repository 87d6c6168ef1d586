/*
 * Navigation command that carries a list of trader volumes to show; its override only calls super,
 * so logging uses the NavigationCommand default.
 */
package com.jalrivio.shared.domain.navigation.profile

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.trader.Volume

data class GoToTraderVolumes(val volumes: List<Volume>) : NavigationCommand {
    override fun logMessage(): String = super.logMessage()
}
