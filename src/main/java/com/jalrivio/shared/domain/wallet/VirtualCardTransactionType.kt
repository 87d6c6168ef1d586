/*
 * Kinds of virtual-card transaction; isCompleted treats LOAD as completed regardless of
 * confirmations.
 */
package com.jalrivio.shared.domain.wallet

enum class VirtualCardTransactionType {
    LOAD,
    UNLOAD,
    CARD_TRANSACTION
}
