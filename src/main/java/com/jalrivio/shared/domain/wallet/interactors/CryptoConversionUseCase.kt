/*
 * Looks up a conversion for a crypto and currency pair by delegating to the repository and
 * returning its Result unchanged.
 */
package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency

class CryptoConversionUseCase(private val repository: WalletRepositoryContract) {

    suspend operator fun invoke(
        crypto: Crypto,
        currency: Currency
    ) = repository.cryptoConversion(crypto, currency)

}
