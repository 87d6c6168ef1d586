/*
 * A field-less NavigationCommand singleton, so a when branch matches it without destructuring.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

object GoToTwoFactorSetup : NavigationCommand
