/*
 * Models the deposit request lifecycle: not started, in flight, loaded with a Deposit, or failed
 * with its cause.
 */
package com.jalrivio.shared.features.wallet.ui.deposit

import com.jalrivio.shared.domain.wallet.Deposit

sealed class DepositDetails {
    object None : DepositDetails()

    object Loading : DepositDetails()

    data class Exist(val deposit: Deposit) : DepositDetails()

    data class Error(val error: Throwable) : DepositDetails()
}
