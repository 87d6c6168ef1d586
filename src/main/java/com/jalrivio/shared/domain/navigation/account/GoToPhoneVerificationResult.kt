/*
 * A NavigationCommand holding one isVerified flag, with equality and copy from the data class.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToPhoneVerificationResult(
    val isVerified: Boolean
) : NavigationCommand
