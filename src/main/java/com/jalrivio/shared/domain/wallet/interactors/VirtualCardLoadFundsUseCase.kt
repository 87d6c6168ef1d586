package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.result.Result

class VirtualCardLoadFundsUseCase(private val repository: WalletRepositoryContract) {

    /**
     * amount is a String here, forwarded without parsing or validation.
     */
    suspend operator fun invoke(
        cardId: String,
        amount: String,
        token: String
    ): Result<Unit> = repository.virtualCardLoadFunds(cardId, amount, token)

}
