/*
 * Loads the wallet and returns it with balances sorted by valueFiat, highest first, calling
 * clearCachedTransactions on the repository only when the load succeeds.
 */
package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.wallet.Wallet

class GetWalletUseCase(private val repository: WalletRepositoryContract) {

    suspend operator fun invoke(): Result<Wallet> {
        return repository.getWallet().map { wallet ->
            wallet.copy(balances = wallet.balances.sortedByDescending { it.valueFiat })
        }.onSuccess {
            repository.clearCachedTransactions()
        }
    }

}
