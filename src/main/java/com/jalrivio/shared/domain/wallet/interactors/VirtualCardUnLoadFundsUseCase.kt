package com.jalrivio.shared.domain.wallet.interactors

class VirtualCardUnLoadFundsUseCase(private val repository: WalletRepositoryContract) {

    /**
     * Mirrors loading funds, with the same cardId, String amount and crypto symbol arguments.
     */
    suspend operator fun invoke(cardId: String, cryptoAmount: String, cryptoSymbol: String) =
        repository.virtualCardUnLoadFunds(cardId, toCrypto = cryptoSymbol, amountInUSD = cryptoAmount)

}
