/*
 * Flips a listing's enabled state, then keeps only the returned offers that match the caller's
 * current filters.
 */
package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.TradeType

class ChangeListingStatusUseCase constructor(private val repository: ListingsRepositoryContract) {

    suspend operator fun invoke(
        offer: Offer,
        type: TradeType? = null,
        crypto: Crypto? = null,
        method: PaymentMethod? = null,
        searchTerm: String = "",
        disableAllListings: Boolean = false
    ): Result<Offers> {
        // The call is chosen from offer.isEnabled, so an enabled offer is disabled and a disabled
        // one is enabled.
        val result: Result<Offers> = if (offer.isEnabled) {
            repository.disableListing(offer.id)
        } else {
            repository.enableListing(offer.id)
        }

        return if (result.isSuccess) {
            try {
                val value = result.value as Offers
                // A null filter or a blank search term matches every offer. For example, with only
                // type set, all offers of that trade type are kept whatever their crypto or
                // method.
                val filteredOffers = value.offers.filter { existingOffer ->
                    (type == null || (type == existingOffer.tradeType))
                            && (crypto == null || crypto.id == existingOffer.crypto.id)
                            && (method == null || method.id == existingOffer.paymentMethod.id)
                            && (searchTerm.isBlank() || existingOffer.containsSearchTerm(searchTerm))
                }
                // Only the offers list is replaced; copy keeps the other fields of the returned
                // Offers.
                Result.success(
                    value.copy(
                        offers = filteredOffers,
                    )
                )
            } catch (e: Throwable) {
                // A failed cast, or a filter step that throws, becomes a failure instead of
                // propagating.
                Result.failure(e)
            }
        } else Result(result.value)
    }
}
