/*
 * Wraps the server's listing endpoints in suspend functions. Each one posts a form-encoded request
 * and decodes the reply into a raw response type. Every method takes the same path: call client()
 * for the HTTP client, set the url, the POST method and the form fields, decode the body, and wrap
 * the result in Result.success. Any Exception thrown while sending or decoding comes back as
 * Result.failure instead of propagating. The only state the methods share is the injected client,
 * so nothing here requires the calls in any order, and ctoken goes into every form.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.formParameters
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

/**
 * Stateless apart from the injected client. Callers get a Result back from every method and must
 * check it for failure, because no exception escapes the try blocks.
 */
internal class ListingsApi(
    private val client: JalriVioClient
) {
    /**
     * Sends every field for a new listing as a string. Required values are always appended, and
     * nullable ones are sent only when present. The reply is decoded as the generic
     * JalriVioResponseRaw.
     */
    suspend fun createListing(
        ctoken: String,
        type: String,
        currOne: String,
        paymentMethod: String,
        paymentMethodCurr: String,
        priceRate: String,
        margin: String,
        autoRate: String,
        minAmount: String,
        maxAmount: String,
        paymentWindow: String,
        autoBuyBtv: String,
        country: String?,
        location: String?,
        description: String?,
        autoTradeMessage: String?,
        fee: String?,
        tags: List<String>,
        countryBlocklist: List<Country>,
    ): Result<JalriVioResponseRaw> {
        // The client is obtained by invoking JalriVioClient on each call rather than being held as
        // a field. It is fetched outside the try, so a failure while obtaining it is not turned
        // into a Result.failure.
        val client = client()
        return try {
            val response = client.request {
                url("/listings/newlisting")
                method = HttpMethod.Post
                formParameters {
                    append("ctoken", ctoken)
                    append("type", type)
                    append("curr_one", currOne)
                    append("payment_method", paymentMethod)
                    append("payment_method_curr", paymentMethodCurr)
                    append("price-rate", priceRate)
                    append("margin", margin)
                    append("auto_rate", autoRate)
                    append("min_amount", minAmount)
                    append("max_amount", maxAmount)
                    append("payment_window", paymentWindow)
                    append("auto_buy_btv", autoBuyBtv)
                    // An empty tag list still sends the tags field, as an empty string. For
                    // example, ["a", "b"] becomes "a,b".
                    append("tags", tags.joinToString(","))
                    // Only each country's isoCode is sent. For example, two blocked countries with
                    // codes "DE" and "FR" become "DE,FR", and an empty list sends an empty value.
                    append(
                        "country_blocklist",
                        countryBlocklist.joinToString(
                            separator = ",",
                            transform = { country: Country -> country.isoCode }
                        )
                    )

                    // Null means the field is left out of the form entirely. An empty string is
                    // not null, so it is still sent as an empty field.
                    if (fee != null) {
                        append("fee", fee)
                    }

                    if (country != null) {
                        append("country", country)
                    }

                    if (location != null) {
                        append("location", location)
                    }

                    if (description != null) {
                        append("description", description)
                    }

                    if (autoTradeMessage != null) {
                        // This key is camel case, while the other keys use underscores or hyphens.
                        // It must stay exactly as the server expects it.
                        append("autoTradeMessage", autoTradeMessage)
                    }
                }
            }
                .body<JalriVioResponseRaw>()
            Result.success(response)
        } catch (throwable: Exception) {
            // Catches network, HTTP and decoding errors alike, so callers cannot tell them apart
            // except by inspecting the wrapped exception.
            Result.failure(throwable)
        }
    }

    /**
     * Posts only the token and decodes the reply as MyListingsRaw, which is a different shape from
     * the listings search reply.
     */
    suspend fun offers(ctoken: String): Result<MyListingsRaw> {
        val client = client()
        return try {
            val response = client.request {
                url("/listings/mylistings")
                method = HttpMethod.Post
                formParameters {
                    append("ctoken", ctoken)
                }
            }
                .body<MyListingsRaw>()
            Result.success(response)
        } catch (throwable: Exception) {
            Result.failure(throwable)
        }
    }

    /**
     * With all set to true, the form gains all=1. When it is false, the field is left out rather
     * than sent as 0, so the request is the same as one without the flag.
     */
    suspend fun enableListing(
        ctoken: String,
        listingId: String,
        all: Boolean = false
    ): Result<JalriVioResponseRaw> {
        val client  = client()
        return try {
            val response = client.request {
                url("/listings/enable-listing")
                method = HttpMethod.Post
                formParameters {
                    append("ctoken", ctoken)
                    append("listing_id", listingId)

                    if (all) {
                        append("all", "1")
                    }
                }
            }
                .body<JalriVioResponseRaw>()
            Result.success(response)
        } catch (throwable: Exception) {
            Result.failure(throwable)
        }
    }

    /**
     * Mirrors enableListing field for field, and differs only in the endpoint path.
     */
    suspend fun disableListing(
        ctoken: String,
        listingId: String,
        all: Boolean = false
    ): Result<JalriVioResponseRaw> {
        val client  = client()
        return try {
            val response = client.request {
                url("/listings/disable-listing")
                method = HttpMethod.Post
                formParameters {
                    append("ctoken", ctoken)
                    append("listing_id", listingId)

                    if (all) {
                        append("all", "1")
                    }
                }
            }
                .body<JalriVioResponseRaw>()
            Result.success(response)
        } catch (throwable: Exception) {
            Result.failure(throwable)
        }
    }

    /**
     * Fetches one listing by its id and decodes it as TradeListingRaw.
     */
    suspend fun getListing(
        ctoken: String,
        listingId: String,
    ): Result<TradeListingRaw> {
        val client  = client()
        return try {
            val response = client.request {
                url("/listings/getlisting")
                method = HttpMethod.Post
                formParameters {
                    append("ctoken", ctoken)
                    append("listing_id", listingId)
                }
            }

            // Decoding happens inside the try, so a reply that does not match TradeListingRaw
            // comes back as a failure, not a thrown exception.
            Result.success(response.body<TradeListingRaw>())
        } catch (throwable: Exception) {
            Result.failure(throwable)
        }
    }

    /**
     * Sends no changed fields, only the token and listing_id, and decodes EditListingDetailsRaw.
     * The edits themselves are submitted through updateListing.
     */
    suspend fun editListing(
        ctoken: String,
        listingId: String,
    ): Result<EditListingDetailsRaw> {
        val client  = client()
        return try {
            val response = client.request {
                url("/listings/editlisting")
                method = HttpMethod.Post
                formParameters {
                    append("ctoken", ctoken)
                    append("listing_id", listingId)
                }
            }

            Result.success(response.body<EditListingDetailsRaw>())
        } catch (throwable: Exception) {
            Result.failure(throwable)
        }
    }

    suspend fun deleteListing(
        ctoken: String,
        listingId: String,
    ): Result<JalriVioResponseRaw> {
        val client  = client()
        return try {
            val response = client.request {
                // This path ends in .php, unlike the other endpoints in this class. It must be
                // kept as written.
                url("/listings/delete-listing.php")
                method = HttpMethod.Post
                formParameters {
                    append("ctoken", ctoken)
                    append("listing_id", listingId)
                }
            }

            Result.success(response.body<JalriVioResponseRaw>())
        } catch (throwable: Exception) {
            Result.failure(throwable)
        }
    }

    /**
     * Its fields overlap with createListing's, with some differences. It omits currOne,
     * paymentMethod, paymentMethodCurr and country. It also names the listing with the key id
     * rather than listing_id.
     */
    suspend fun updateListing(
        ctoken: String,
        id: String,
        type: String,
        priceRate: String,
        margin: String,
        autoRate: String,
        minAmount: String,
        maxAmount: String,
        paymentWindow: String,
        autoBuyBtv: String,
        location: String?,
        description: String?,
        autoTradeMessage: String?,
        fee: String?,
        tags: List<String>,
        countryBlocklist: List<Country>,
    ): Result<JalriVioResponseRaw> {
        val client  = client()
        return try {
            val response = client.request {
                url("/listings/updatelisting")
                method = HttpMethod.Post
                formParameters {
                    append("ctoken", ctoken)
                    // The key is id here, while the other listing calls use listing_id. Swapping
                    // them would send the server a field it does not read for this endpoint.
                    append("id", id)
                    append("type", type)
                    append("price-rate", priceRate)
                    append("margin", margin)
                    append("auto_rate", autoRate)
                    append("min_amount", minAmount)
                    append("max_amount", maxAmount)
                    append("payment_window", paymentWindow)
                    append("auto_buy_btv", autoBuyBtv)
                    append("tags", tags.joinToString(","))
                    append(
                        "country_blocklist",
                        countryBlocklist.joinToString(
                            separator = ",",
                            transform = { country: Country -> country.isoCode }
                        )
                    )

                    if (fee != null) {
                        append("fee", fee)
                    }

                    if (location != null) {
                        append("location", location)
                    }

                    if (description != null) {
                        append("description", description)
                    }

                    if (autoTradeMessage != null) {
                        append("autoTradeMessage", autoTradeMessage)
                    }
                }
            }

            Result.success(response.body<JalriVioResponseRaw>())
        } catch (throwable: Exception) {
            Result.failure(throwable)
        }
    }

    /**
     * Search query for listings. Only ctoken, type and page are always sent, and each other filter
     * is added only when given. type defaults to the string form of ListingType.BUY, so a call
     * without it searches that type.
     */
    suspend fun listings(
        ctoken: String,
        type: String = ListingType.BUY.toString(),
        currOne: String?  = null,
        amount: String?  = null,
        paymentMethod: String?  = null,
        paymentMethodCurr: String?  = null,
        country: String?  = null,
        sort: String?  = null,
        tag: Tag?  = null,
        page: String,
    ): Result<ListingsRaw> {
        val client = client()
        return try {
            val response = client.request {
                url("/listings/listings")
                method = HttpMethod.Post
                formParameters {
                    append("ctoken", ctoken)
                    append("type", type)

                    // currOne, paymentMethodCurr, country and sort are skipped only when null. An
                    // empty string for any of them is still sent as a filter.
                    if (currOne != null) {
                        append("curr_one", currOne)
                    }

                    // amount and paymentMethod use isNullOrBlank, so null, "" and "  " are all
                    // omitted. For example, amount "  " adds no amount field, while "50" adds
                    // amount=50.
                    if (!amount.isNullOrBlank()) {
                        append("amount", amount)
                    }

                    if (!paymentMethod.isNullOrBlank()) {
                        append("payment_method", paymentMethod)
                    }

                    if (paymentMethodCurr != null) {
                        append("payment_method_curr", paymentMethodCurr)
                    }

                    if (country != null) {
                        append("country", country)
                    }

                    if (sort != null) {
                        append("sort", sort)
                    }

                    // Only one tag can be filtered on. Its id goes under the plural key tags, the
                    // same key that createListing and updateListing fill with a comma-joined list.
                    if (tag != null) {
                        append("tags", tag.id)
                    }

                    // page is required and has no default, so every search names the page it
                    // wants. It is appended last, after all the filters.
                    append("page", page)
                }
            }

            Result.success(response.body<ListingsRaw>())
        } catch (throwable: Exception) {
            Result.failure(throwable)
        }
    }
}
