/*
 * A NavigationCommand carrying one boolean outcome; two instances are equal when isChanged
 * matches.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToChangePasswordResult(
    val isChanged: Boolean
) : NavigationCommand
