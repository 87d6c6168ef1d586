/*
 * Holds a serializable raw transaction record and converts it into either a wallet transaction or
 * a virtual card transaction. Both conversions read the submission time the same way. Both turn
 * missing counts and amounts into zero and missing strings into empty text. Both scale the amount
 * to 8 decimal places and fall back to a default TransactionStatus when status is absent. The
 * wallet conversion takes its crypto from the caller, while the card conversion looks it up by
 * name.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.Transaction
import com.jalrivio.shared.domain.wallet.TransactionStatus
import com.jalrivio.shared.domain.wallet.TransactionType
import com.jalrivio.shared.domain.wallet.VirtualCardTransaction
import com.jalrivio.shared.domain.wallet.VirtualCardTransactionType
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlin.time.ExperimentalTime
import kotlinx.datetime.toStdlibInstant
import kotlinx.serialization.Serializable

/**
 * Only time_submited_at has no default; every other property defaults to null, so input that omits
 * those keys still deserializes.
 */
@OptIn(ExperimentalTime::class)
@Serializable
class TransactionDetailsRaw(
    val time_submited_at: String,
    val confirmations: Int? = null,
    val amount: String? = null,
    val tx: String? = null,
    val category: String? = null,
    val transactionComment: String? = null,
    val explorer: String? = null,
    val crypto: String? = null,
    val status: TransactionStatusRaw? = null
) {
    /**
     * Category "1" becomes DEPOSIT, and any other value, including null or "2", becomes
     * WITHDRAWAL. The record's own crypto name is ignored here in favour of the argument. An
     * amount of "0.5" is scaled to 8 fraction digits, and a null amount gives zero.
     */
    fun toTransaction(crypto: Crypto): Transaction =
        Transaction(
            crypto = crypto,
            submitted = time_submited_at.toBasicInstant().toStdlibInstant(),
            confirmations = confirmations ?: 0,
            amount = if (amount == null) BigDecimal.ZERO else BigDecimal.parseString(amount).scale(8),
            hash = tx ?: "",
            url = explorer ?: "",
            transactionType = if (category == "1") TransactionType.DEPOSIT else TransactionType.WITHDRAWAL,
            transactionStatus = status?.toTransactionStatus() ?: TransactionStatus()
        )

    /**
     * Looks up the crypto by exact name match against cryptoList. A missing or unknown name falls
     * back to Bitcoin rather than failing. Category "1" maps to LOAD and "2" to UNLOAD; any other
     * value, including null, counts as a card transaction.
     */
    fun toVirtualCardTransaction(cryptoList: List<Crypto>): VirtualCardTransaction =
        VirtualCardTransaction(
            crypto = cryptoList.firstOrNull { it.name == crypto } ?: Crypto.Bitcoin,
            submitted = time_submited_at.toBasicInstant().toStdlibInstant(),
            confirmations = confirmations ?: 0,
            amount = if (amount == null) BigDecimal.ZERO else BigDecimal.parseString(amount).scale(8),
            hash = tx ?: "",
            url = explorer ?: "",
            transactionComment = transactionComment ?: "",
            transactionType = when (category) {
                "1" -> VirtualCardTransactionType.LOAD
                "2" -> VirtualCardTransactionType.UNLOAD
                else -> VirtualCardTransactionType.CARD_TRANSACTION
            },
            transactionStatus = status?.toTransactionStatus() ?: TransactionStatus()
        )
}
