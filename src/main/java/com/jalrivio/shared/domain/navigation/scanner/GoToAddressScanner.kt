/*
 * Navigation command that opens the address scanner for a given Crypto; its log message is the
 * NavigationCommand default.
 */
package com.jalrivio.shared.domain.navigation.scanner

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.payments.Crypto

data class GoToAddressScanner(val crypto: Crypto): NavigationCommand {
    override fun logMessage(): String = super.logMessage()
}
