/*
 * Sealed id-and-name contract; currencyIso reads a Crypto's symbol but a Currency's id.
 */
package com.jalrivio.shared.domain.payments

sealed interface Definition {
    val id: String
    val name: String
}

val Definition.currencyIso: String
    get() = when (this) {
        is Crypto -> symbol
        is Currency -> id
        else -> ""
    }
