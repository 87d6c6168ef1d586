package com.jalrivio.shared.domain.wallet

import amount.CryptoAmount

/**
 * Pairs one fee tier with its crypto and fiat amounts and a message.
 */
data class WithdrawFee(
    val type: WithdrawFeeType,
    val amountCrypto: CryptoAmount,
    val amountFiat: Float,
    val message: String,
)
