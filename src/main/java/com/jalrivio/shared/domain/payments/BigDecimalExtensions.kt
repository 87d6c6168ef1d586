package com.jalrivio.shared.domain.payments

import amount.CryptoAmount
import parsing.DecimalParser

@Suppress("OPT_IN_USAGE")
fun String?.toSafeBigDecimal(): CryptoAmount {
    return try {
        if (this != null) DecimalParser.parse(this) else CryptoAmount.ZERO
    } catch (e: Throwable) {
        CryptoAmount.ZERO
    }
}
