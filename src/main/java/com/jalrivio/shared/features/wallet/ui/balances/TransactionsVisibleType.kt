/*
 * Enum whose two values choose between showing balances and showing virtual cards.
 */
package com.jalrivio.shared.features.wallet.ui.balances

enum class TransactionsVisibleType {
    BALANCES,
    VIRTUAL_CARDS
}
