package com.jalrivio.shared.domain

/**
 * Filters applied to text as the user types it: each keeps only the characters its field accepts.
 */

/** An email address holds no whitespace. */
fun String.filterAsEmail(): String = filterNot { it.isWhitespace() }

/** A username holds no whitespace. */
fun String.filterAsUsername(): String = filterNot { it.isWhitespace() }

/**
 * Digits only; with [allowNegative], a leading '-' is kept too ("-1a2" gives "-12").
 */
fun String.filterAsInteger(allowNegative: Boolean = false): String {
    val digits = filter { it.isDigit() }
    return if (allowNegative && startsWith("-")) "-$digits" else digits
}

/**
 * Digits and the first decimal point ("1.2.3" gives "1.23"); a ',' counts as a decimal point.
 */
fun String.filterAsFloat(): String {
    var pointSeen = false
    return buildString {
        for (c in this@filterAsFloat) {
            when {
                c.isDigit() -> append(c)
                (c == '.' || c == ',') && !pointSeen -> {
                    pointSeen = true
                    append('.')
                }
            }
        }
    }
}
