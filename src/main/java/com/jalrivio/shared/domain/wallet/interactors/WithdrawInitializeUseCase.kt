/*
 * Starts a withdrawal by forwarding crypto, address, the optional tag and amount to the
 * repository, which answers with WithdrawFees.
 */
package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.payments.Crypto

class WithdrawInitializeUseCase(private val repository: WalletRepositoryContract) {

    suspend operator fun invoke(
        crypto: Crypto,
        address: String,
        tag: String?,
        amount: String
    ) = repository.withdrawInitialize(crypto, address, tag, amount)

}
