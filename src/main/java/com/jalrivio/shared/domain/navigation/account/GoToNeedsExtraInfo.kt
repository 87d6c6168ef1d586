/*
 * A NavigationCommand carrying a raw countryCode string, on which this class applies no format
 * check.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToNeedsExtraInfo(
    val countryCode: String
) : NavigationCommand
