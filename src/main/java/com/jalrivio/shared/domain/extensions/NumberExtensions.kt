/*
 * Helpers that turn numbers into text for display.
 */
package com.jalrivio.shared.domain.extensions

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.DecimalMode

/**
 * Values up to 9 get a leading zero, so 7 becomes "07" and 12 stays "12".
 */
fun Int.formatToDoubleDigit() =
    if (this <= 9) "0$this" else this.toString()

fun Long.formatToDoubleDigit() =
    if (this <= 9) "0$this" else this.toString()

/**
 * Widens the value to Double and prints it as plain decimal text in US currency decimal mode.
 */
fun Float.formatWithoutTrailingZeroes() =
    BigDecimal.fromDouble(toDouble(), DecimalMode.US_CURRENCY).toStringExpanded()
