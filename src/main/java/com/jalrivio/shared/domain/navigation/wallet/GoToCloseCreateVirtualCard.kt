/*
 * Command with no data that closes the virtual card creation flow.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.navigation.NavigationCommand

data object GoToCloseCreateVirtualCard : NavigationCommand
