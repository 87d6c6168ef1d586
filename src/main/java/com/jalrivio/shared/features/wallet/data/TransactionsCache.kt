/*
 * Keeps in memory, per user, the last transaction list stored for each Crypto, and empties itself
 * when UserScoped invalidation is called.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.session.UserScoped
import com.jalrivio.shared.domain.wallet.Transaction

class TransactionsCache : UserScoped {
    private val transactionsMap = mutableMapOf<Crypto, List<Transaction>>()

    override fun invalidate() {
        clear()
    }

    /**
     * Returns null when no list has been stored for that crypto.
     */
    operator fun get(crypto: Crypto) = transactionsMap[crypto]

    /**
     * Replaces any list stored before for the same crypto.
     */
    operator fun set(crypto: Crypto, transactions: List<Transaction>) {
        transactionsMap[crypto] = transactions
    }

    fun clear() = transactionsMap.clear()
}
