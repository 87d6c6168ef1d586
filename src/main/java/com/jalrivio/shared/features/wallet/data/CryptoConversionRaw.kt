/*
 * Decodes a crypto conversion response carrying a rate string and maps it to the domain
 * CryptoConversion.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.domain.wallet.CryptoConversion
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class CryptoConversionRaw(
    val rate: String? = null
) : JalriVioResponseRaw() {
    /**
     * Handling of a null or malformed rate is left to toSafeBigDecimal.
     */
    fun toCryptoConversion() : CryptoConversion {
        return CryptoConversion(
            rate = rate.toSafeBigDecimal()
        )
    }
}
