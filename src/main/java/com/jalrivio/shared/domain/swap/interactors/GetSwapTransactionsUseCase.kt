/*
 * Asks the repository for the swap transactions that cover the given list of cryptos and returns
 * its result unchanged.
 */
package com.jalrivio.shared.domain.swap.interactors

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.swap.SwapRepositoryContract

class GetSwapTransactionsUseCase(private val repository: SwapRepositoryContract) {
  suspend operator fun invoke(cryptos: List<Crypto>) = repository.getSwapTransactions(cryptos)
}
