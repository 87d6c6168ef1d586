/*
 * Fetches one page of listings for a filter through the repository's listings API, stores the
 * popular payment methods, country and currency returned with that page, and maps each raw listing
 * into a domain Listing. The caller builds one instance per filter and calls invoke; a failed
 * response passes its exception on, while a successful one still fails if its pagination cannot be
 * turned into a model.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.listings.ListingsFilter
import com.jalrivio.shared.domain.listings.ListingsPageResult
import com.jalrivio.shared.domain.listings.Sorting
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.network.jalrivio.toBasicInstantOrNow

internal class ListingsRepositoryGetListings(
    private val repository: ListingsRepository,
    private val filter: ListingsFilter
) {
    /**
     * Succeeds only when the API call succeeds and the pagination converts to a model; every other
     * path returns a failure.
     */
    suspend operator fun invoke(): Result<ListingsPageResult> {
        // The CSRF token comes from the session repository at call time, and the page number is
        // sent as text, so page 2 goes out as "2".
        val response = repository.listingsApi.listings(
            ctoken = repository.sessionRepository.csrf,
            type = filter.type.toString(),
            currOne = filter.crypto?.name,
            amount = filter.searchAmount,
            paymentMethod = filter.paymentMethods?.joinToString(",") {
                // Selected payment methods are sent as one comma-joined id string, so ids 3 and 7
                // become "3,7"; a null list sends null.
                it.id.toString()
            },
            paymentMethodCurr = filter.currency?.id,
            country = filter.country?.isoCode,
            sort = Sorting.sortingValue(filter.sorting),
            tag = filter.tag,
            page = filter.page.toString()
        )
        return if(response.isSuccess) {
            response.getOrThrow().let { listingsRaw ->
                repository.definitionsRepository.storePopularPaymentMethods(listingsRaw.popular_listings?.map {
                    // A response without popular listings stores an empty list instead of skipping
                    // the call.
                    it.toPopularPaymentMethod()
                } ?: listOf())
                // The country store is called only when the response includes one.
                listingsRaw.popular_country?.let {
                    repository.definitionsRepository.storePopularCountry(it)
                }
                // As with the country, the currency store is skipped when the field is absent.
                listingsRaw.popular_currency?.let {
                    repository.definitionsRepository.storePopularCurrency(it)
                }
                val pagination = listingsRaw.pagination
                // A null pagination, or one that converts to null, yields a failure with a bare
                // Exception and drops the mapped listings.
                pagination?.toPaginationModel()?.let { model ->
                    val listings = listingsRaw.listings.map {
                        // Several fields take fixed values here: no crypto limit, no automatic
                        // rate, payment window "0", no ownership, and empty trader profile URL and
                        // id. A margin that is missing or unparseable, such as "abc", becomes 0f.
                        // A country that is empty or "-" maps to Country.EMPTY; any other value
                        // fills only the middle Country field. Missing trader badges give all
                        // three flags false.
                        Listing(
                            id = it.listing_id,
                            listingType = ListingType.fromString(it.trade_type),
                            crypto = repository.definitionsRepository.findCrypto(
                                it.curr_one),
                            paymentMethod = repository.definitionsRepository.findPaymentMethod(it.payment_method),
                            paymentCurrency = repository.definitionsRepository.findCurrency(
                                it.payment_method_curr ?: ""),
                            isLimitOnCrypto = false,
                            minLimit = it.min.toSafeBigDecimal(),
                            maxLimit = it.max.toSafeBigDecimal(),
                            tradeRate = it.rate.toSafeBigDecimal(),
                            tradeRateUpdatedAutomatically = false,
                            tradeMargin = it.margin?.toFloatOrNull() ?: 0f,
                            country = if(it.country.isNotEmpty()&&it.country!="-") Country(
                                "",
                                it.country,
                                ""
                            ) else Country.EMPTY,
                            state = false,
                            description = it.description ?: "",
                            paymentWindow = "0",
                            traderName = it.trader_name ?: "",
                            isUserOwningListing = false,
                            traderProfileUrl = "",
                            traderId = "",
                            traderSeen = it.trader_last_seen.toBasicInstantOrNow(),
                            traderRating = it.trader_feedback?.toFloat() ?: 0f,
                            tags = it.tags?.map { tagRaw -> tagRaw.toTag() }.orEmpty(),
                            traderTradeCount = it.trader_trade_count ?: 0,
                            traderBadges = it.trader_badges?.let { badges ->
                                TraderBadge(
                                    proTrader = badges.proTrader ?: false,
                                    trustedTrader = badges.trustedTrader ?: false,
                                    thunderTrader = badges.thunderTrader ?: false
                                )
                            } ?: TraderBadge(
                                proTrader = false,
                                trustedTrader = false,
                                thunderTrader = false
                            ),
                            isHot = it.isHot ?: false
                        )
                    }
                    // The page limit is always 25, whatever the page.
                    Result.success(
                        ListingsPageResult(
                            filter = filter,
                            items = listings,
                            hasNextPage = model.hasNextPage(),
                            pageLimit = 25,
                            currentPage = model.page,
                            totalListings = model.totalListings,
                            perPage = model.perPage
                        )
                    )

                } ?: Result.failure(Exception())
            }
        } else {
            // A failed response with no attached exception is reported as a plain Throwable.
            Result.failure(response.exceptionOrNull() ?: Throwable())
        }
    }
}
