/*
 * Parses a nullable string into a BigDecimal, returning zero for null or any input that fails
 * parsing.
 */
package com.jalrivio.shared.domain.payments

import com.ionspin.kotlin.bignum.decimal.BigDecimal

@Suppress("OPT_IN_USAGE")
fun String?.toSafeBigDecimal(): BigDecimal {
    return try {
        if (this != null) BigDecimal.parseString(this) else BigDecimal.ZERO
    } catch (e: Throwable) {
        BigDecimal.ZERO
    }
}
