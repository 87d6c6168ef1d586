/*
 * Navigation command that opens a trader profile by string id, using the NavigationCommand default
 * log message.
 */
package com.jalrivio.shared.domain.navigation.profile

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToTraderProfile(val id: String) : NavigationCommand {
    override fun logMessage(): String = super.logMessage()
}
