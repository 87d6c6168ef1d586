package com.jalrivio.shared.domain.wallet

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills absent keys and a no-argument instance is
 * possible.
 */
@Serializable
data class CardBalance(
    val cardId: String = "",
    val cardBalance: Float = 0f,
    val status: CardBalanceStatus = CardBalanceStatus.ACTIVE,
    val cardType: VirtualCardType = VirtualCardType.LITE,
    val showCardDetails: Boolean = false,
    val cardNumber: String ="0000 0000 0000",
    val cardName: String = "",
    val cardExpiration: String = "00/00",
    val cardCode: String = "000",
    val lastDigits: String = "0000"
) {
    /**
     * The four status checks each compare against a different enum value, so exactly one returns
     * true for any card.
     */
    fun isCardActive(): Boolean {
        return status == CardBalanceStatus.ACTIVE
    }

    fun isCardFrozen(): Boolean {
        return status == CardBalanceStatus.FROZEN
    }

    fun isCardPending(): Boolean {
        return status == CardBalanceStatus.PENDING
    }

    /**
     * Reads cardType rather than status, so it can hold together with any status check.
     */
    fun isCardPremium(): Boolean {
        return cardType == VirtualCardType.PREMIUM
    }

    fun isCardTerminated(): Boolean {
        return status == CardBalanceStatus.TERMINATED
    }
}
