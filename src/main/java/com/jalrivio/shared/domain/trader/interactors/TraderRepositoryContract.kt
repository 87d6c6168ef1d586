package com.jalrivio.shared.domain.trader.interactors

interface TraderRepositoryContract {
    /**
     * Returns Any, so callers must check or cast the profile type themselves.
     */
    suspend fun getProfile(traderId: String): Any
}
