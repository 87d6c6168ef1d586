/*
 * Simulates a swap: after a one-second suspending delay it fails with NetworkException when the
 * source crypto is BTC and succeeds otherwise.
 */
package com.jalrivio.shared.domain.rates

import com.jalrivio.shared.domain.errors.NetworkException
import com.jalrivio.shared.domain.payments.Crypto
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.coroutines.delay

/**
 * Mock use case
 * */
class SwapCryptosUseCase {
    suspend operator fun invoke(crypto: Crypto, to: Crypto, amount: BigDecimal): Result<Unit> {
        delay(1000)
        // The match ignores case, so "btc" and "Btc" also fail.
        return if (crypto.symbol.equals("BTC", true)) {
            Result.failure(NetworkException)
        } else {
            Result.success(Unit)
        }
    }
}
