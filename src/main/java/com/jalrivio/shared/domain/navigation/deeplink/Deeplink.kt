/*
 * Describes one deep link: regexes for the joined path, expected query keys, an authentication
 * flag, and a suspending builder whose NavigationCommand may be null.
 */
package com.jalrivio.shared.domain.navigation.deeplink

import com.jalrivio.shared.domain.navigation.NavigationCommand

interface Deeplink {

    val paths: List<Regex>
    val params: List<DeepLinkParam>
    val needsAuthentication: Boolean

    suspend fun toNavigationCommand(
        path: String,
        parameter: Map<String, List<String>>
    ): NavigationCommand?
}
