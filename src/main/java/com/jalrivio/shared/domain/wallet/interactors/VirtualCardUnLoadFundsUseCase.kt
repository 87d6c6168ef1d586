package com.jalrivio.shared.domain.wallet.interactors

class VirtualCardUnLoadFundsUseCase(private val repository: WalletRepositoryContract) {

    /**
     * Mirrors loading funds, with the same cardId, String amount and token arguments.
     */
    suspend operator fun invoke(cardId: String, amount: String, token: String) =
        repository.virtualCardUnLoadFunds(cardId, amount, token)

}
