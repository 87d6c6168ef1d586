/*
 * Renders sample transaction rows for the Compose tooling preview. Each VirtualCardTransaction is
 * built inline and handed to VirtualCardTransactionItem inside a vertical Column. The two previews
 * differ only in each row's crypto, transaction type, status and merchant name. Amount, fiat value
 * and hash are the same in every row, so differences between rows come from those fields alone.
 * Nothing is shared between the previews and no call order is required.
 */
package com.jalrivio.android.wallet.cardBalances.transactions

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.TransactionStatus
import com.jalrivio.shared.domain.wallet.TransactionStatusType
import com.jalrivio.shared.domain.wallet.VirtualCardTransaction
import com.jalrivio.shared.domain.wallet.VirtualCardTransactionType
import ig.CryptoAmount

@Composable
@Preview
fun previewPendingTransactions() {
    // Column stacks the rows top to bottom in the order written, so the row passed index 0 appears
    // first.
    Column {
        // The status here is left at TransactionStatus's default instead of naming a type. The
        // date comes from now() while composing, so it changes with each render.
        VirtualCardTransactionItem(
            index = 0,
            transaction = VirtualCardTransaction(
                crypto = Crypto.bitcoin,
                date = now(),
                fiat = 0,
                baseAmount = CryptoAmount.fromDouble(0.002495, null),
                txHash = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                url = "www.transaction.com",
                txType = VirtualCardTransactionType.LOAD,
                txStatus = TransactionStatus(),
            )
        )
        // The index rises by one per row and matches each row's position in the Column.
        VirtualCardTransactionItem(
            index = 1,
            transaction = VirtualCardTransaction(
                crypto = Crypto.litecoin,
                date = now(),
                fiat = 0,
                baseAmount = CryptoAmount.fromDouble(0.002495, null),
                txHash = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                url = "www.transaction.com",
                txType = VirtualCardTransactionType.UNLOAD,
                txStatus = TransactionStatus(type = TransactionStatusType.PENDING),
            )
        )
        VirtualCardTransactionItem(
            index = 2,
            transaction = VirtualCardTransaction(
                crypto = Crypto.tether,
                date = now(),
                fiat = 0,
                baseAmount = CryptoAmount.fromDouble(0.002495, null),
                txHash = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                url = "www.transaction.com",
                txType = VirtualCardTransactionType.LOAD,
                txStatus = TransactionStatus(type = TransactionStatusType.COMPLETED),
            )
        )
        // Only this row sets merchantName, paired with the CARD_TRANSACTION type, so the preview
        // covers a card transaction that carries a merchant name.
        VirtualCardTransactionItem(
            index = 3,
            transaction = VirtualCardTransaction(
                crypto = Crypto.tether,
                date = now(),
                fiat = 0,
                baseAmount = CryptoAmount.fromDouble(0.002495, null),
                txHash = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                url = "www.transaction.com",
                txType = VirtualCardTransactionType.CARD_TRANSACTION,
                txStatus = TransactionStatus(type = TransactionStatusType.COMPLETED),
                merchantName = "SPOTIFY USA",
            )
        )
    }
}

/**
 * Shows three rows: a LOAD with the default status, an UNLOAD marked WARNING and a LOAD marked
 * COMPLETED.
 */
@Composable
@Preview
fun previewWarningTransactions() {
    Column {
        VirtualCardTransactionItem(
            index = 0,
            transaction = VirtualCardTransaction(
                crypto = Crypto.bitcoin,
                date = now(),
                fiat = 0,
                baseAmount = CryptoAmount.fromDouble(0.002495, null),
                txHash = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                url = "www.transaction.com",
                txType = VirtualCardTransactionType.LOAD,
                txStatus = TransactionStatus(),
            )
        )
        // WARNING appears only in this preview. Putting it on an UNLOAD shows that status next to
        // the default-status row above it.
        VirtualCardTransactionItem(
            index = 1,
            transaction = VirtualCardTransaction(
                crypto = Crypto.litecoin,
                date = now(),
                fiat = 0,
                baseAmount = CryptoAmount.fromDouble(0.002495, null),
                txHash = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                url = "www.transaction.com",
                txType = VirtualCardTransactionType.UNLOAD,
                txStatus = TransactionStatus(type = TransactionStatusType.WARNING),
            )
        )
        // The COMPLETED row follows the warning, so both statuses can be compared in the same
        // column.
        VirtualCardTransactionItem(
            index = 2,
            transaction = VirtualCardTransaction(
                crypto = Crypto.tether,
                date = now(),
                fiat = 0,
                baseAmount = CryptoAmount.fromDouble(0.002495, null),
                txHash = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                url = "www.transaction.com",
                txType = VirtualCardTransactionType.LOAD,
                txStatus = TransactionStatus(type = TransactionStatusType.COMPLETED),
            )
        )
    }
}
