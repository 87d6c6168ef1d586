/*
 * Serializable pairing of a crypto with its fiat balance amount.
 */
package com.jalrivio.shared.domain.payments

import kotlinx.serialization.Serializable

@Serializable
data class CryptoWithFiatBalance(
    val crypto: Crypto,
    val fiatBalanceAmount: Amount
)
