/*
 * Creates a swap transaction from one crypto to another by passing both cryptos and the amount
 * string unchanged to the repository.
 */
package com.jalrivio.shared.domain.swap.interactors

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.swap.SwapRepositoryContract

class CreateSwapTransactionUseCase(private val repository: SwapRepositoryContract) {
  suspend operator fun invoke(fromCrypto: Crypto, toCrypto: Crypto, amount: String) =
    repository.createSwapTransaction(fromCrypto, toCrypto, amount)
}
