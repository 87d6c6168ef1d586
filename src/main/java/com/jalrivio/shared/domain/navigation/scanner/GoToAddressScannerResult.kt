/*
 * Navigation command that carries a ScannedAddress; its override only calls super, so the log
 * message is the NavigationCommand default.
 */
package com.jalrivio.shared.domain.navigation.scanner

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.wallet.ScannedAddress

data class GoToAddressScannerResult(val scannedAddress: ScannedAddress): NavigationCommand {
    override fun logMessage(): String = super.logMessage()
}
