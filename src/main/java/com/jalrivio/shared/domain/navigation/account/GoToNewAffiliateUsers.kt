/*
 * A NavigationCommand wrapping NewAffiliateUsersArguments, and its equality relies on that
 * argument's equals.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToNewAffiliateUsers(
    val arguments: NewAffiliateUsersArguments
) : NavigationCommand
