/*
 * Virtual card filters, each mapped to the CardBalanceStatus it selects.
 */
package com.jalrivio.shared.domain.wallet

enum class VirtualCardFilter(val virtualCardType: CardBalanceStatus) {
    ACTIVE(CardBalanceStatus.ACTIVE),
    PENDING(CardBalanceStatus.PENDING),
    FROZEN(CardBalanceStatus.FROZEN),
    TERMINATED(CardBalanceStatus.TERMINATED);

    companion object {
        /**
         * The default list leaves out TERMINATED, while allFilters returns all four entries in
         * declaration order.
         */
        val defaultFiltersList = listOf(ACTIVE, PENDING, FROZEN)
        fun allFilters() = VirtualCardFilter.entries.toList()
    }
}
