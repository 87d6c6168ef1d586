package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.result.Result

class VirtualCardLoadFundsUseCase(private val repository: WalletRepositoryContract) {

    /**
     * cryptoAmount is a String here, forwarded without parsing or validation.
     */
    suspend operator fun invoke(
        cardId: String,
        cryptoAmount: String,
        cryptoSymbol: String
    ): Result<String> = repository.virtualCardLoadFunds(cardId, fromCrypto = cryptoSymbol, amountInUSD = cryptoAmount)

}
