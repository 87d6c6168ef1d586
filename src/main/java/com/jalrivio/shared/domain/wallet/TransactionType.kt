/*
 * Defines the two kinds of transaction: DEPOSIT and WITHDRAWAL.
 */
package com.jalrivio.shared.domain.wallet

enum class TransactionType {
    DEPOSIT, WITHDRAWAL
}
