/*
 * Returns a fixed swap rate with minimum and maximum after a one-second suspending delay; only the
 * enabled flag depends on the pair of cryptos.
 */
package com.jalrivio.shared.domain.rates

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.result.Result
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.coroutines.delay

/**
 * Mock use case
 * */
class GetSwapRateUseCase {
    suspend operator fun invoke(crypto: Crypto, to: Crypto): Result<SwapRate> {
        delay(1000)
        // Disabled only when both cryptos are ERC-20; for example, ERC-20 to non-ERC-20 stays
        // enabled.
        return Result.success(SwapRate(
            rate = BigDecimal.fromDouble(0.072505, null),
            min = BigDecimal.fromDouble(0.000005, null),
            max = BigDecimal.fromDouble(0.05, null),
            isEnabled = !crypto.isErc20 || !to.isErc20,
        ))
    }
}
