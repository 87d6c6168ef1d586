package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.EditingListing
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.listings.ListingsPageResult
import com.jalrivio.shared.domain.listings.ListingsFilter
import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.result.Result
import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * Listings, the user's own offers and tags; every call returns a Result.
 */
interface ListingsRepositoryContract {
    /**
     * Create a listing
     *
     * @param [tradeType] type of listing created
     * @param [tradeCrypto] crypto which is purchased or purchased with
     * @param [paymentMethod] method of payment
     * @param [margin] - rate margin
     * @param [rateAutoChange] whether the rate follows the market
     * @param [paymentWindow] - time limit for a trade
     * @param [maxAmount] - maximum amount for a listing
     * @param [tagIds] tags, payment method specific
     * @param [countryBlocklist] - countries that are not allowed to trade
     * @return Result with the new listing's id
     */
    suspend fun createListing(
        tradeType: ListingType,
        tradeCrypto: Crypto,
        paymentMethod: PaymentMethod,
        tradeCurrency: Currency,
        country: Country?,
        walletAddress: String?,
        tradeRate: BigDecimal,
        margin: Float,
        rateAutoChange: Boolean,
        paymentWindow: Int,
        minAmount: BigDecimal,
        maxAmount: BigDecimal,
        exchangeRemainderTokensImmediately: Boolean,
        message: String?,
        autoDirtyTradeMessage: String?,
        feeId: String?,
        tagIds: List<String>,
        countryBlocklist: List<Country>,
    ): Result<Unit>

    /**
     * Gets a page of listings
     *
     * @param filter - accepts listing type, crypto, payment method and currency filters
     */
    suspend fun getListings(filter: ListingsFilter): Result<ListingsPageResult>

    /**
     * Gets list of offers
     *
     * @param isRefreshRequested - forces request instead of returning cache value
     */
    suspend fun offers(isRefreshRequested: Boolean): Result<Offers>

    /**
     * Get listing for trade view screen
     */
    suspend fun getListing(listingId: String): Result<Listing>

    suspend fun deleteListing(listingId: String): Result<Unit>

    suspend fun getAllTags(): Result<List<Tag>>

    suspend fun getEditListingDetails(listingId: String): Result<EditingListing>

    /**
     * `all` defaults to false, so callers can leave it out; disableListing takes the same default.
     */
    suspend fun enableListing(listingId: String, all: Boolean = false): Result<Offers>
    suspend fun disableListing(listingId: String, all: Boolean = false): Result<Offers>

    /**
     * Takes no crypto, payment method, currency or country, so these cannot be changed through an
     * update; listingId picks the listing.
     */
    suspend fun updateListing(
        listingId: String,
        listingType: ListingType,
        location: String?,
        rate: BigDecimal,
        margin: Float,
        updatePriceAutomatically: Boolean,
        minAmount: BigDecimal,
        maxAmount: BigDecimal,
        paymentWindow: Int,
        buyBTVTokensAutomatically: Boolean,
        description: String?,
        autoTradeMessage: String?,
        selectedFeeId: String?,
        selectedTagIds: List<String>,
        blockedCountries: List<Country>,
    ): Result<Unit>


    sealed class GetListingError: Exception() {
        object ZeroRate : GetListingError()

    }
}
