/*
 * Wraps the trade and notification HTTP endpoints. Each suspend method gets a client from
 * JalriVioClient, posts form parameters that include ctoken, and decodes the body into a raw
 * response type. Exceptions thrown while sending or decoding are returned as Result.failure, so
 * callers check the Result instead of catching. Apart from the injected client, no state is kept
 * between calls, and the methods can be called in any order.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.TradeHistoryFilter
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.formParameters
import io.ktor.client.call.body
import io.ktor.client.request.post

/**
 * Holds only the injected JalriVioClient and calls it at the start of every request.
 */
public class TradeApi(private val client: JalriVioClient) {
    public suspend fun initiate(
        ctoken: String,
        listingId: String,
        amount: String
    ): Result<InitiateTradeRaw> {
        // This call runs before the try block, so an exception thrown by client() itself
        // propagates to the caller instead of becoming Result.failure.
        val httpClient = client()
        return try {
            val response = httpClient.post("/trade/initiate") {
                formParameters {
                    append("ctoken", ctoken)
                    append("listing_id", listingId)
                    append("amount", amount)
                }
            }
            // A response body that does not decode as InitiateTradeRaw throws inside the try and
            // is returned as a failure.
            Result.success(response.body<InitiateTradeRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    public suspend fun show(ctoken: String, tradeId: String): Result<OpenTradeResponseRaw> {
        val httpClient = client()
        return try {
            val response = httpClient.post("/trade/show") {
                formParameters {
                    append("ctoken", ctoken)
                    append("trade_id", tradeId)
                }
            }
            Result.success(response.body<OpenTradeResponseRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    public suspend fun perform(
        action: String,
        ctoken: String,
        tradeId: String,
        extra: Map<String, String> = emptyMap()
    ): Result<OpenTradeActionPerformRaw> {
        val httpClient = client()
        // The action is placed directly into the path, so action "cancel" posts to
        // "/trade/cancel". Every action shares the OpenTradeActionPerformRaw response type.
        val path = "/trade/$action"
        return try {
            val response = httpClient.post(path) {
                formParameters {
                    append("ctoken", ctoken)
                    append("trade_id", tradeId)
                    // Extra entries are appended after ctoken and trade_id in the map's iteration
                    // order. With the default empty map, only the two fixed fields are sent.
                    extra.forEach { (key, value) ->
                        append(key, value)
                    }
                }
            }
            Result.success(response.body<OpenTradeActionPerformRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    public suspend fun activeTrades(
        ctoken: String,
        filter: TradeHistoryFilter
    ): Result<TradeHistoryRaw> {
        val httpClient = client()
        return try {
            val response = httpClient.post("/trade/activeTrades.php") {
                formParameters {
                    append("ctoken", ctoken)
                    // Only non-null filter fields are sent, so a filter with every field null
                    // sends just ctoken. The currency goes under "payment_method_curr", and the
                    // state uses its code rather than an id.
                    filter.paymentMethod?.let { append("payment_method", it.id) }
                    filter.currency?.let { append("payment_method_curr", it.id) }
                    filter.tradeState?.let { append("state", it.code) }
                    filter.crypto?.let { append("crypto", it.id) }
                }
            }
            Result.success(response.body<TradeHistoryRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    public suspend fun trades(ctoken: String): Result<TradeHistoryRaw> {
        val httpClient = client()
        return try {
            val response = httpClient.post("/trade/trades") {
                formParameters {
                    append("ctoken", ctoken)
                }
            }
            Result.success(response.body<TradeHistoryRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    public suspend fun filter(ctoken: String, tradeIds: List<String>): Result<TradeHistoryRaw> {
        val httpClient = client()
        return try {
            val response = httpClient.post("/trade/filter") {
                formParameters {
                    append("ctoken", ctoken)
                    // The ids are joined with commas, so ["12", "34"] is sent as "12,34". An empty
                    // list sends an empty string.
                    append("tradeIDs", tradeIds.joinToString(","))
                }
            }
            Result.success(response.body<TradeHistoryRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    public suspend fun readAll(ctoken: String): Result<ReadAllRaw> {
        val httpClient = client()
        return try {
            // This call posts to a notifications path rather than a trade path.
            val response = httpClient.post("/notifications/readall") {
                formParameters {
                    append("ctoken", ctoken)
                }
            }
            Result.success(response.body<ReadAllRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
