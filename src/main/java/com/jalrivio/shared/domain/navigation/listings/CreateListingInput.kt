package com.jalrivio.shared.domain.navigation.listings

import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import kotlinx.serialization.Serializable

/**
 * What the create-listing flow opens with: a new listing, prefilled from the current filters, or
 * an existing listing to edit. Serializable so it can travel as a route argument.
 */
@Serializable
sealed class CreateListingInput {
    @Serializable
    data class Create(
        val selectedListingType: ListingType = ListingType.BUY,
        val selectedCrypto: Crypto? = null,
        val selectedPaymentMethod: PaymentMethod? = null,
        val selectedCurrency: Currency? = null
    ) : CreateListingInput()

    @Serializable
    data class Edit(val listingId: String) : CreateListingInput()
}
