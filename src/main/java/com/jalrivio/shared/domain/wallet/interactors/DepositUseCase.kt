/*
 * Fetches deposit details for one crypto by delegating straight to the repository.
 */
package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.payments.Crypto

class DepositUseCase(private val repository: WalletRepositoryContract) {

    suspend operator fun invoke(crypto: Crypto) =
        repository.deposit(crypto)

}
