/*
 * Turns a deep link path into a command that opens one listing's details; it reads no query
 * parameters and requires sign-in.
 */
package com.jalrivio.shared.domain.navigation.listings

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink

class ListingDetailsDeepLink: Deeplink {
    override val params: List<DeepLinkParam> = listOf()
    override val paths: List<Regex> = listOf(
        Regex("(buy|sell)-.+-with-.+/(\\d+)")
    )
    override val needsAuthentication: Boolean = true

    override suspend fun toNavigationCommand(path: String, params: Map<String, List<String>>): NavigationCommand {
        // Group 2 holds the trailing digits, so "sell-x-with-y/42" yields id "42".
        val details = paths.last().find(path)

        // A path that does not match gives an empty id.
        val listingId = details?.groupValues?.get(2) ?: ""

        return GoToListingDetails(listingId)
    }
}
