/*
 * Declares a suspending lookup of a trader's profile by id, returning a Result.
 */
package com.jalrivio.shared.domain.trader.interactors

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trader.Trader

interface TraderRepositoryContract {
    suspend fun getProfile(traderId: String): Result<Trader>
}
