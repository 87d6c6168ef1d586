/*
 * Holds a message, empty by default, alongside required ExtraInfoDefaults flags.
 */
package com.jalrivio.shared.domain.wallet

data class ExtraInfo(
    val msg: String = "",
    val extraInfoDefaults: ExtraInfoDefaults
)
