/*
 * Keeps a local database copy of listings and their tags, and reads it back one page at a time.
 * store replaces every listing and tag row with the given batch inside a single transaction,
 * turning missing network values into fixed defaults. getPage picks one query per sorting mode,
 * asks it for one row more than the page size, and uses that extra row to report whether a further
 * page exists. removeAll clears both tables, and invalidate calls it when the user scope is
 * dropped.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.listings.Sorting
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.domain.session.UserScoped
import com.jalrivio.shared.storage.ListingEntity
import com.jalrivio.shared.storage.TagEntity
import com.jalrivio.shared.storage.database.DatabaseClient

class ListingsDatabaseClient(
    private val databaseClient: DatabaseClient,
) : UserScoped {
    /**
     * Runs as one transaction: the old rows are removed first, then each listing is written,
     * followed by its tags. Missing values become defaults: empty strings, a margin of 0f when
     * absent or not a number, feedback "0" and a trade count of 0. Tags ids "a" and "b" are stored
     * as "a,b", and no tags are stored as "". Tags used by several listings are inserted once for
     * each of those listings.
     */
    fun store(listings: List<ListingRaw>) {
        databaseClient.database.listingQueries.transaction {
            // Clearing inside the same transaction as the inserts makes swapping old rows for new
            // ones a single unit of work.
            removeAll()

            listings.forEach { listing ->
                databaseClient.database.listingQueries.insert(
                    id = listing.listing_id,
                    trade_type = listing.trade_type,
                    curr_one = listing.curr_one,
                    payment_method = listing.payment_method,
                    payment_method_curr = listing.payment_method_curr.orEmpty(),
                    max = listing.max.toSafeBigDecimal(),
                    min = listing.min.toSafeBigDecimal(),
                    margin = listing.margin?.toFloatOrNull() ?: 0f,
                    rate = listing.rate.toSafeBigDecimal(),
                    country = listing.country,
                    description = listing.description.orEmpty(),
                    trader_name = listing.trader_name.orEmpty(),
                    trader_last_seen = listing.trader_last_seen.orEmpty(),
                    trader_feedback = listing.trader_feedback ?: "0",
                    tag_ids = listing.tags?.joinToString(",") { tag -> tag.id }.orEmpty(),
                    trader_trade_count = listing.trader_trade_count?.toLong() ?: 0L,
                    trader_badges = listing.trader_badges?.let {
                        // A badges object that is present has each missing flag set to false; when
                        // the whole object is null, null goes to toDatabaseString.
                        TraderBadge(
                            proTrader = it.proTrader ?: false,
                            trustedTrader = it.trustedTrader ?: false,
                            thunderTrader = it.thunderTrader ?: false,
                        )
                    }.let { TraderBadge.toDatabaseString(it) },
                    isHot = listing.isHot.let { if (it == true) 1L else 0L },
                )

                // Tags go into their own table so getAllTags can list them apart from the
                // listings.
                listing.tags?.forEach { tag ->
                    databaseClient.database.tagsQueries.insert(
                        id = tag.id,
                        name = tag.name,
                        description = tag.description,
                    )
                }
            }
        }
    }

    fun getAllTags(): List<TagEntity> = databaseClient.database.tagsQueries.getAll().executeAsList()

    /**
     * Returns the page rows plus a flag for whether more rows follow. With limit 20, 21 returned
     * rows give the first 20 and true, while 15 rows give those 15 and false. A null
     * paymentMethods is sent to every query as "".
     */
    fun getPage(
        type: String,
        cryptoId: String?,
        paymentMethodId: String?,
        currencyId: String?,
        countryCode: String?,
        sorting: Sorting,
        offset: Int,
        limit: Int,
        selectedTag: Tag?,
        amountSearch: Long?,
        paymentMethods: String?,
    ): Pair<List<ListingEntity>, Boolean> {
        val list = when (sorting) {
            // BEST and RECENT share one query, and it is the only one given selectedTag, so the
            // tag filter has no effect under any other sorting.
            Sorting.BEST, Sorting.RECENT -> databaseClient.database.listingQueries.getPageRecentSorted(
                type = type,
                cryptoId = cryptoId,
                paymentMethodId = paymentMethodId,
                paymentMethods = paymentMethods.orEmpty(),
                currencyId = currencyId,
                countryCode = countryCode,
                selectedTag = selectedTag?.id,
                amountSearch = amountSearch,
                limit = limit + 1L,
                offset = offset.toLong(),
            ).executeAsList()
            // "BUY".lowercase() is "buy", so only a lowercase "buy" picks the buy query, and any
            // other type, "BUY" included, picks the sell query. Neither margin query gets type:
            // cryptoId is passed as currencyId and currencyId as fiatCryptoId.
            Sorting.MARGIN -> if (type == "BUY".lowercase()) {
                databaseClient.database.listingQueries.getPageMarginSortedBuy(
                    currencyId = cryptoId,
                    paymentMethodId = paymentMethodId,
                    fiatCryptoId = currencyId,
                    paymentMethods = paymentMethods.orEmpty(),
                    countryCode = countryCode,
                    amountSearch = amountSearch,
                    limit = limit + 1L,
                    offset = offset.toLong(),
                ).executeAsList()
            } else {
                databaseClient.database.listingQueries.getPageMarginSortedSell(
                    currencyId = cryptoId,
                    paymentMethodId = paymentMethodId,
                    fiatCryptoId = currencyId,
                    paymentMethods = paymentMethods.orEmpty(),
                    countryCode = countryCode,
                    amountSearch = amountSearch,
                    limit = limit + 1L,
                    offset = offset.toLong(),
                ).executeAsList()
            }
            // Like the other sorted queries, this one gets limit + 1 so the page-end check below
            // can see whether another row exists.
            Sorting.CRYPTO -> databaseClient.database.listingQueries.getPageCryptoSorted(
                type = type,
                cryptoId = cryptoId,
                paymentMethodId = paymentMethodId,
                currencyId = currencyId,
                paymentMethods = paymentMethods.orEmpty(),
                countryCode = countryCode,
                amountSearch = amountSearch,
                limit = limit + 1L,
                offset = offset.toLong(),
            ).executeAsList()
            Sorting.PAYMENT_METHOD -> databaseClient.database.listingQueries.getPagePaymentSorted(
                type = type,
                cryptoId = cryptoId,
                paymentMethodId = paymentMethodId,
                currencyId = currencyId,
                paymentMethods = paymentMethods.orEmpty(),
                countryCode = countryCode,
                amountSearch = amountSearch,
                limit = limit + 1L,
                offset = offset.toLong(),
            ).executeAsList()
            Sorting.LIMITS -> databaseClient.database.listingQueries.getPageLimitSorted(
                type = type,
                cryptoId = cryptoId,
                paymentMethodId = paymentMethodId,
                currencyId = currencyId,
                paymentMethods = paymentMethods.orEmpty(),
                countryCode = countryCode,
                amountSearch = amountSearch,
                limit = limit + 1L,
                offset = offset.toLong(),
            ).executeAsList()
        }.let { if (it.size > limit) it.subList(0, it.size - 1) to true else it to false }

        return list
    }

    /**
     * Clears listings and tags together, so no tag rows outlive the listings that brought them in.
     */
    private fun removeAll() {
        databaseClient.database.listingQueries.removeAll()
        databaseClient.database.tagsQueries.removeAll()
    }

    /**
     * When the user scope is invalidated, the cached listings and tags are dropped.
     */
    override fun invalidate() {
        removeAll()
    }
}
