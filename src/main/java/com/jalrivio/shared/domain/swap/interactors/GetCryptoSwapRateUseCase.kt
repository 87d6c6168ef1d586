/*
 * Fetches the swap rate between two cryptos from the repository and returns whatever result the
 * repository gives.
 */
package com.jalrivio.shared.domain.swap.interactors

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.swap.SwapRepositoryContract

class GetCryptoSwapRateUseCase(private val repository: SwapRepositoryContract) {
  /**
   * The amount defaults to "1", so leaving it out asks for the rate of a single unit.
   */
  suspend operator fun invoke(fromCrypto: Crypto, toCrypto: Crypto, amount: String = "1") =
    repository.getSwapRate(fromCrypto, toCrypto, amount)
}
