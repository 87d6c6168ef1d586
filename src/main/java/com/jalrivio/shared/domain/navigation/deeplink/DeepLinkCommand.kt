/*
 * Pairs a matched Deeplink with the navigation command it produced.
 */
package com.jalrivio.shared.domain.navigation.deeplink

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class DeepLinkCommand(val deepLink: Deeplink, val command: NavigationCommand)
