/*
 * Command to go to depositing the given crypto.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.payments.Crypto

data class GoToDeposit(val crypto: Crypto) : NavigationCommand
