/*
 * Wallet balances plus a filter that keeps only cards matching chosen virtual card types.
 */
package com.jalrivio.shared.domain.wallet

data class Wallet(
    val balances: List<Balance>,
    val cardBalances: List<CardBalance>,
    val totalBalance: Float,
    val needsExtraInfo: Boolean,
) {
    fun filteredCardBalances(filterList: List<VirtualCardFilter>): List<CardBalance> {
        val filterIds = filterList.map { it.virtualCardType }
        // A card's status is compared with each filter's virtualCardType, so an empty filter list
        // yields no cards.
        return cardBalances.filter { filterIds.contains(it.status) }
    }
}
