package com.jalrivio.shared.domain.extensions

import ee.p_2
import ig.d_2

/**
 * Adds a leading zero to values up to 9: 7 becomes "07", while 12 stays "12".
 */
fun Int.formatToDoubleDigit() =
    if (this <= 9) "0$this" else this.toString()

fun Long.formatToDoubleDigit() =
    if (this <= 9) "0$this" else this.toString()

fun Float.formatWithoutTrailingZeroes() =
    p_2.m(this, d_2.g).r()
