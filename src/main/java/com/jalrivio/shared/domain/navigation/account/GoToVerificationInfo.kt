/*
 * A navigation command with no payload, shared as one singleton object.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

object GoToVerificationInfo : NavigationCommand
