package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.result.Result
import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * Passes every argument to the repository as it stands, without validation and without a
 * dispatcher switch.
 */
class UpdateListingUseCase(private val repository: ListingsRepositoryContract) {
    /**
     * Update a listing
     *
     * @param [res] offer to update
     * @param [listingType] type of listing created
     * @param [margin] - rate margin
     * @param [marginIsRelative] relative or absolute margin
     * @param [timeLimit] - time limit for a listing
     * @param [maxAmount] - maximum amount for a listing
     * @param [isVerificationRequired] should offer be verified
     * @param [selectedTags] tags, payment method specific
     * @param [countries] - countries that are allowed to trader
     * @return Result<Unit>
     */
    suspend operator fun invoke(
        res: String,
        listingType: ListingType,
        paymentMethodNote: String?,
        minAmount: BigDecimal,
        margin: Float,
        marginIsRelative: Boolean,
        maxAmount: BigDecimal,
        summary: BigDecimal,
        timeLimit: Int,
        isVerificationRequired: Boolean,
        title: String?,
        description: String?,
        terms: String?,
        selectedTags: List<String>,
        countries: List<Country>
    ): Result<Unit> {
        // The arguments are positional and in the same order as updateListing's parameters.
        // minAmount, maxAmount and summary share a type, as do title, description and terms.
        // Reordering either list would swap their values without a compile error.
        // paymentMethodNote is passed as note.
        return repository.updateListing(
            res,
            listingType,
            paymentMethodNote,
            minAmount,
            margin,
            marginIsRelative,
            maxAmount,
            summary,
            timeLimit,
            isVerificationRequired,
            title,
            description,
            terms,
            selectedTags,
            countries
        )

    }
}
