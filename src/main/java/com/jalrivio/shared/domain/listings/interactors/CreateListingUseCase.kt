package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.ionspin.kotlin.bignum.decimal.BigDecimal

class CreateListingUseCase(private val repository: ListingsRepositoryContract) {

    /**
     * Arguments are passed by position, so their order must match createListing's parameters. The
     * three BigDecimal amounts share a type, as do the String? fields, so a swap would still compile.
     */
    suspend operator fun invoke(
        listingType: ListingType,
        crypto: Crypto,
        method: PaymentMethod,
        currency: Currency,
        country: Country?,
        title: String?,
        cryptoAmount: BigDecimal,
        margin: Float,
        fixedPrice: Boolean,
        minFinishedTrades: Int,
        limitFrom: BigDecimal,
        limitTo: BigDecimal,
        isPublic: Boolean,
        description: String?,
        message: String?,
        instructions: String?,
        listingTags: List<String>,
        excludedCountries: List<Country>,
    ) = repository.createListing(
        listingType,
        crypto,
        method,
        currency,
        country,
        title,
        cryptoAmount,
        margin,
        fixedPrice,
        minFinishedTrades,
        limitFrom,
        limitTo,
        isPublic,
        description,
        message,
        instructions,
        listingTags,
        excludedCountries,
    )
}
