/*
 * Serializable card text fields, each defaulting to empty, so kotlinx decoding accepts missing
 * keys.
 */
package com.jalrivio.shared.domain.wallet

import kotlinx.serialization.Serializable

@Serializable
data class ShowCardDetails(
    val cardNumber: String = "",
    val cardExpiration: String = "",
    val cardCode: String = "",
    val cardName: String = "",
)
