/*
 * Payload-free NavigationCommand declared as a data object, whose toString prints its plain name.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.navigation.NavigationCommand

data object GoToRestorePasswordTrust : NavigationCommand
