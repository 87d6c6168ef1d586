package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.listings.ListingsFilter
import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.result.Result
import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * The sell-only and buy-only parameters of createListing are non-null, so callers must pass values
 * for them whatever the listing type.
 */
interface ListingsRepositoryContract {
    /**
     * Create a listing
     *
     * @param [listingType] type of listing created
     * @param [crypto] crypto which is purchased or purchased with
     * @param [paymentMethod] method of payment
     * @param [margin] - rate margin
     * @param [marginIsRelative] relative or absolute margin
     * @param [timeLimit] - time limit for a listing
     * @param [maxAmount] - maximum amount for a listing
     * @param [isVerificationRequired] should offer be verified
     * @param [tags] tags, payment method specific
     * @param [allowedCountries] - countries that are allowed to trader
     * @return Result<OfferId>
     */
    suspend fun createListing(
        /** Params for all listings */
        listingType: ListingType,
        crypto: Crypto,
        paymentMethod: PaymentMethod,
        paymentMethodCurrency: Currency,
        country: Country?,
        paymentMethodNote: String?,
        minAmount: BigDecimal,
        margin: Float,
        marginIsRelative: Boolean,
        timeLimit: Int,
        /** Trade sell only params */
        maxAmount: BigDecimal,
        summary: BigDecimal,
        /** Trade buy only params */
        isVerificationRequired: Boolean,
        /** Trade buy only params, none empty and none blank */
        title: String?,
        description: String?,
        terms: String?,
        tags: List<String>,
        allowedCountries: List<Country>
    ): Result<OfferId>

    /**
     * Gets list of listings
     *
     * @param filter - accepts listing type, crypto, payment method and currency filters
     * @return Result<Listings>
     */
    suspend fun getListings(filter: ListingsFilter): Result<Listings>


    /**
     * Gets list of offers
     *
     * @param isRefreshRequested - forces request instead of returning cache value
     * @return Result<Offers>
     */
    suspend fun offers(isRefreshRequested: Boolean): Result<Offers>

    /**
     * Get listing for trade view screen
     *
     * @param id - listing id
     * @return Result<ListingViewModel>
     */
    suspend fun getListing(id: String): Result<ListingViewModel>

    /**
     * Delete a listing
     *
     * @param id - listing id
     * @return Result<OfferId>
     */
    suspend fun deleteListing(id: String): Result<OfferId>

    /**
     * Takes no payment method, unlike TagsRepositoryContract.getTags, which returns only the tags
     * for one method.
     */
    suspend fun getAllTags(): Result<Tags>
    suspend fun getEditListingDetails(id: String): Result<EditListingDetails>
    /**
     * force defaults to false, so callers can leave it out; disableListing takes the same default.
     */
    suspend fun enableListing(id: String, force: Boolean = false): Result<OfferId>
    suspend fun disableListing(id: String, force: Boolean = false): Result<OfferId>
    /**
     * Takes no crypto, payment method, currency or country, so these cannot be changed through an
     * update; res picks the listing.
     */
    suspend fun updateListing(
        res: String,
        listingType: ListingType,
        note: String?,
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
    ): Result<Unit>


    sealed class GetListingError: Exception() {
        object ZeroRate : Error()

    }
}
