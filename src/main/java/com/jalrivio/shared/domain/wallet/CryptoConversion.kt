package com.jalrivio.shared.domain.wallet

import crypto.CryptoAmount

/**
 * With no rate supplied, the conversion falls back to CryptoAmount.DEFAULT.
 */
data class CryptoConversion(
    val rate: CryptoAmount = CryptoAmount.DEFAULT,

)
