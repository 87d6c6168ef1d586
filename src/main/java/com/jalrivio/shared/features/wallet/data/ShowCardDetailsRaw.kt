/*
 * Holds card details decoded from a response, with every field optional, and maps them to the
 * domain ShowCardDetails.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.wallet.ShowCardDetails
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class ShowCardDetailsRaw(
    val cardNumber: String? = null,
    val cardExpiration: String? = null,
    val cardCode: String? = null,
    val cardName: String? = null
) : JalriVioResponseRaw() {

    /**
     * Each null field becomes an empty string, passed by position as number, expiration, code,
     * then name.
     */
    fun toShowCardDetails(): ShowCardDetails {
        return ShowCardDetails(
            cardNumber ?: "",
            cardExpiration ?: "",
            cardCode ?: "",
            cardName ?: ""
        )

    }
}
