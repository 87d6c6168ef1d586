package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.TradeType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Used for getting all offers and partial filtering
 */
class OffersUseCase(
    private val repository: ListingsRepositoryContract,
    private val workingDispatcher: CoroutineDispatcher
) {
    /**
     * Get offers
     *
     * @param isRefreshRequested - forces request instead of returning cache value
     * @param tradeType - offer trade type
     * @param crypto - offer crypto
     * @param paymentMethod - offer payment method
     * @param searchTerm - offer search term
     * @param currency - offer currency
     * @param isEnabled - offer is enabled
     * @return Result<Offers>
     */
    suspend operator fun invoke(
        isRefreshRequested: Boolean,
        tradeType: TradeType? = null,
        crypto: Crypto? = null,
        paymentMethod: PaymentMethod? = null,
        searchTerm: String = "",
        currency: Currency? = null,
        isEnabled: Boolean? = null
    ): Result<Offers> {
        // Both the repository call and the filtering run on workingDispatcher, not on the caller's
        // dispatcher.
        return withContext(workingDispatcher) {
            // The full list is fetched and filtered here, so the filters never reach the
            // repository or its cache. A null filter or a blank searchTerm matches every offer;
            // crypto, payment method and currency match by id. For example, isEnabled = true with
            // everything else at its default keeps only the enabled offers.
            val result = repository.offers(isRefreshRequested)
            if (result.isSuccess) {
                try {
                    val value = result.value as Offers
                    // copy keeps the other fields of Offers and replaces only the list. A filter
                    // that matches nothing still gives a success with an empty list.
                    Result.success(
                        value.copy(
                            offers = value.offers.filter { offer ->
                                (tradeType == null || tradeType == offer.tradeType) &&
                                        (crypto == null || crypto.id == offer.crypto.id) &&
                                        (paymentMethod == null || paymentMethod.id == offer.paymentMethod.id) &&
                                        (searchTerm.isBlank() || offer.containsSearchTerm(searchTerm)) &&
                                        (currency == null || currency.id == offer.paymentMethodCurrency.id) &&
                                        (isEnabled == null || isEnabled == offer.isEnabled)
                            }
                        )
                    )
                } catch (e: Throwable) {
                    // An exception from the cast or from containsSearchTerm comes back as a failed
                    // Result rather than being thrown to the caller.
                    Result.failure(e)
                }
            } else {
                // A failed result is passed on with its failure
                Result(result.value)
            }
        }
    }
}
