/*
 * Navigation command to the home screen, defaulting to the listings destination.
 */
package com.jalrivio.shared.domain.navigation.home

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToHome(val destination: HomeDestination = HomeDestination.Listings()) : NavigationCommand
