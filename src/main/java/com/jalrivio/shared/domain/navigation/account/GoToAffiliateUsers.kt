/*
 * A NavigationCommand carrying an AffiliateUsersArguments list wrapper, and equality compares that
 * payload.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToAffiliateUsers(
    val arguments: AffiliateUsersArguments
) : NavigationCommand
