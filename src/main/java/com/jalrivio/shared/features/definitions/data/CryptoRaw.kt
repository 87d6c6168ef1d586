/*
 * Holds a crypto asset's serialized fields, all as strings, and converts them into the domain
 * Crypto type.
 */
package com.jalrivio.shared.features.definitions.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.network.jalrivio.fromIntToBoolean
import kotlinx.serialization.Serializable

@Serializable
data class CryptoRaw (
    val name : String,
    val full_name: String,
    val symbol : String,
    val precision : String,
    val isERC20 : String,
) {
    fun toCrypto() : Crypto {
        // A precision that is not an integer, such as "8.5", falls back to 8.
        return Crypto(
            full_name, name, symbol,
            precision.toIntOrNull() ?: 8,
            isERC20.fromIntToBoolean()
        )
    }
}
