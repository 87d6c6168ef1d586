/*
 * Rewrites an incoming URI's encoded path into a route under a fixed internal prefix.
 * Listing-detail paths become a listing-details route with the numeric id. Buy/sell listing paths
 * become a listings route with the looked-up crypto and payment method embedded as JSON. Any other
 * path is kept with its query.
 */
package com.jalrivio.android.app.host

import android.net.Uri
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.FindDefinitionDetailsUseCase
import com.jalrivio.shared.domain.payments.PaymentMethod
import kotlinx.serialization.json.Json

private val listingsRegex = Regex("/(buy|sell)-(\\D+)/(\\D+)")
private val listingDetailsRegex = Regex("/(buy|sell)-.+-with-.+/(\\d+)")

suspend fun sanitize(uri: Uri, findDefinitionDetailsUseCase: FindDefinitionDetailsUseCase): Uri {
    // A URI without a path is returned as is.
    val path = uri.encodedPath ?: return uri
    val query = run {
        val query = uri.encodedQuery ?: return@run ""
        when (query.isBlank()) {
            true -> ""
            false -> "?$query"
        }
    }
    val fabric = when {
        // Checked first; e.g. /buy-btc-with-cash/42 becomes /listing-details?listing-id=42,
        // dropping the original query.
        listingDetailsRegex.containsMatchIn(path) -> listingDetailsRegex.replace(path) {
            val listingId = it.groupValues[2]
            "/listing-details?listing-id=$listingId"
        }

        !listingsRegex.containsMatchIn(path) -> "$path$query"
        else -> {
            // The previous branch ruled out a missing match.
            val groups = listingsRegex.find(path)!!
            val listingType = groups.groupValues[1]
            // For /sell-btc/cash this gives sell, btc and cash.
            val cryptoShorthand = groups.groupValues[2]
            val paymentMethodName = groups.groupValues[3]
            val crypto: Crypto = findDefinitionDetailsUseCase.findCrypto(cryptoShorthand)
            val paymentMethod: PaymentMethod = findDefinitionDetailsUseCase.findPaymentMethod(paymentMethodName)
            val encodedCrypto = Json.encodeToString(crypto)
            val encodedPaymentMethod = Json.encodeToString(paymentMethod)
            "/listings?listing-type=$listingType&crypto=$encodedCrypto&payment-method=$encodedPaymentMethod"
        }
    }
    return Uri.parse("btv-internal://app.example$fabric")
}
