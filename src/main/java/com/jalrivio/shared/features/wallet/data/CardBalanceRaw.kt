/*
 * Converts an all-optional card-balance payload into the domain CardBalance, replacing missing or
 * unparseable values with defaults.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.CardBalanceStatus
import com.jalrivio.shared.domain.wallet.VirtualCardType
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still deserializes.
 */
@Serializable
data class CardBalanceRaw(
    val cardID:    String? = null,
    // Balance arrives as a string, not a number type.
    val balance:   String? = null,
    val status:    String? = null,
    val cardType:  String? = null,
    // Falls back to "0000" when missing
    val lastDigits: String? = null,
) {
    /**
     * A balance of "12.50" becomes 12.5f, while null or non-numeric text like "abc" becomes 0f; a
     * missing status or card type reaches fromString as an empty string.
     */
    fun toCardBalance() = CardBalance(
        cardId      = cardID   ?: "",
        cardBalance = balance?.toFloatOrNull() ?: 0f,
        status      = CardBalanceStatus.fromString(status ?: ""),
        cardType    = VirtualCardType.fromString(cardType ?: ""),
        lastDigits  = lastDigits ?: "0000",
    )
}
