/*
 * Maps offer deep links to a create-listing navigation command that requires authentication and
 * reads no query params. When the edit pattern matches, the command carries an edit input with the
 * captured offer id; otherwise it carries a new-listing input.
 */
package com.jalrivio.shared.domain.navigation.listings

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink

class CreateListingDeepLink : Deeplink {
    /**
     * Order matters, because toNavigationCommand reads index 1 as the edit pattern.
     */
    override val paths: List<Regex> = listOf(
        Regex("offers/new"),
        Regex("offers/(\\d+)/edit")
    )

    override val needsAuthentication = true

    override val params: List<DeepLinkParam> = emptyList()

    override suspend fun toNavigationCommand(path: String, params: Map<String, List<String>>): NavigationCommand? {
        // The edit path carries the offer id in its first capture group
        val matchResult = paths[1].find(path)
        val input = if (matchResult != null) {
            // For "offers/42/edit", group 1 is "42", giving Edit("42").
            CreateListingInput.Edit(matchResult.groupValues.getOrNull(1) ?: "")
        } else {
            CreateListingInput.Create()
        }

        return GoToCreateListing(input)
    }
}
