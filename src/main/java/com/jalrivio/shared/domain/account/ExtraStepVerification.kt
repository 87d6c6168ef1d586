/*
 * Holds two string settings, withdrawals and trading, each empty by default.
 */
package com.jalrivio.shared.domain.account

data class ExtraStepVerification(
    val withdrawals: String = "",
    val trading: String = ""
)
