/*
 * A set of withdrawal fee options, all charged in one crypto.
 */
package com.jalrivio.shared.domain.wallet

import com.jalrivio.shared.domain.payments.Crypto

data class WithdrawFees(
    val id: String,
    val feeCurrency: Crypto,
    val fees: List<WithdrawFee>,
    val feesHash: String,
    val warningMessage: String = "",
) {
    fun sameCurrency(crypto: Crypto): Boolean {
        // Matches by id alone, so the other Crypto fields may differ.
        return feeCurrency.id == crypto.id
    }
}
