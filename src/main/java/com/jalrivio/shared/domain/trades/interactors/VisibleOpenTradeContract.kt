/*
 * Lets the domain ask synchronously whether a given open trade is visible.
 */
package com.jalrivio.shared.domain.trades.interactors

interface VisibleOpenTradeContract {
    fun isOpenTradeVisible(tradeId: String): Boolean
}
