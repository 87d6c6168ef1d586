package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

/**
 * A NavigationCommand singleton with no parameters, so one instance serves every use.
 */
object GoToPhoneVerification : NavigationCommand
