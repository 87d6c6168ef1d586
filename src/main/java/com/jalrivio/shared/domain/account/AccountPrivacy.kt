/*
 * Account privacy flags; each defaults to false, so nothing is hidden unless set.
 */
package com.jalrivio.shared.domain.account

data class AccountPrivacy(
    val hideProfileStats: Boolean = false,
    val hideProfileLocation: Boolean = false,
    val hideTradeLocation: Boolean = false,
)
