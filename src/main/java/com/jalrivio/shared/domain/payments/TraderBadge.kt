/*
 * Converts the three trader badge flags to and from a JSON string for storage. Decoding never
 * throws: malformed input or a JSON null gives a badge with every flag false.
 */
package com.jalrivio.shared.domain.payments

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class TraderBadge(
    val proTrader: Boolean,
    val trustedTrader: Boolean,
    val thunderTrader: Boolean
) {
    companion object {
        fun fromString(stringObj: String): TraderBadge {
            return try {
                // Decoding as a nullable type lets the literal null map to the all-false default
                // instead of going to the catch block.
                Json.decodeFromString<TraderBadge?>(stringObj) ?: TraderBadge(
                    proTrader = false,
                    trustedTrader = false,
                    thunderTrader = false
                )
            } catch (e: Throwable){
                TraderBadge(
                    proTrader = false,
                    trustedTrader = false,
                    thunderTrader = false
                )
            }
        }

        fun toDatabaseString(traderBadge: TraderBadge?): String {
            return try {
                // A null badge encodes as the JSON literal null, which fromString reads back as
                // all false.
                Json.encodeToString(traderBadge)
            } catch (e: Throwable){
                ""
            }
        }

    }
}
