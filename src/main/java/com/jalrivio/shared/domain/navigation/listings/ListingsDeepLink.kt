/*
 * Turns a buy or sell deep link path into a command that opens the home listings view, filtered by
 * type, crypto and payment method. Both regexes are tried on the path, and the captured slugs are
 * looked up through the use case. A piece that is missing becomes null.
 */
package com.jalrivio.shared.domain.navigation.listings

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkParam
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink
import com.jalrivio.shared.domain.navigation.home.GoToHome
import com.jalrivio.shared.domain.navigation.home.HomeDestination
import com.jalrivio.shared.domain.payments.FindDefinitionDetailsUseCase

class ListingsDeepLink(
    private val findDefinitionDetailsUseCase: FindDefinitionDetailsUseCase
) : Deeplink {
    override val params: List<DeepLinkParam> = listOf()
    /**
     * The first pattern puts crypto in group 3 and payment in group 4 around "-with-". The second
     * takes only letters and hyphens and puts payment after a slash in group 5, because group 4
     * holds the slash part.
     */
    override val paths: List<Regex> = listOf(
        Regex("(buy|sell)(-(.+)-with-(.+))?"),
        Regex("(buy|sell)(-([a-zA-Z\\-]+)(/([a-zA-Z\\-]+))?)?")
    )
    override val needsAuthentication: Boolean = true

    override suspend fun toNavigationCommand(path: String, params: Map<String, List<String>>): NavigationCommand {
        // For example, "sell-bitcoin-with-paypal" is read with the first pattern.
        // "buy-bitcoin/paypal" has no "-with-", so the first pattern is dropped and the second
        // gives bitcoin and paypal.
        val listings1Details = paths[0].find(path)?.takeIf { it.groups[2] != null }
        val listings2Details = paths[1].find(path)

        // The first pattern counts only with its "-with-" part and is tried first, so its groups
        // win whenever both match; type defaults to BUY.
        val type = when {
            listings1Details != null -> listings1Details.groupValues.getOrNull(1)?.let { ListingType.fromString(it) } ?: ListingType.BUY
            listings2Details != null -> listings2Details.groupValues.getOrNull(1)?.let { ListingType.fromString(it) } ?: ListingType.BUY
            else -> ListingType.BUY
        }

        val cryptoSlug = when {
            listings1Details != null -> listings1Details.groupValues.getOrNull(3)
            listings2Details != null -> listings2Details.groupValues.getOrNull(3)
            else -> null
        }

        val crypto = cryptoSlug?.let { findDefinitionDetailsUseCase.findCryptoOrNull(it) }

        val paymentSlug = when {
            listings1Details != null -> listings1Details.groupValues.getOrNull(4)
            listings2Details != null -> listings2Details.groupValues.getOrNull(5)
            else -> null
        }

        val paymentMethod = paymentSlug?.let { findDefinitionDetailsUseCase.findPaymentMethodOrNull(it) }

        return GoToHome(HomeDestination.Listings(type, crypto, paymentMethod))
    }
}
