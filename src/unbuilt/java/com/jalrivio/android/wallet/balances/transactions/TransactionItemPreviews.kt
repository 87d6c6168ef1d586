/*
 * Renders Compose previews of the transaction list row and its status label, each built from its
 * own hard-coded sample Transaction, so the IDE can draw them without a view model. The functions
 * are private, keep no shared state and need no call order. The withdrawal and deposit samples
 * differ only in transaction type, status type and confirmation count.
 */
package com.jalrivio.android.wallet.balances.transactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.Transaction
import com.jalrivio.shared.domain.wallet.TransactionStatus
import com.jalrivio.shared.domain.wallet.TransactionStatusType
import com.jalrivio.shared.domain.wallet.TransactionType
import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * Passing TransactionStatus() with no arguments shows the label for whatever status type that
 * constructor defaults to.
 */
@Preview(showBackground = true)
@Composable
private fun previewStatusLabelNoType() {
    // The dismiss callback is an empty lambda, so pressing dismiss in the preview changes nothing.
    TransactionStatusLabel(
        transactionStatus = TransactionStatus(),
        onDismissClicked = {}
    )
}

/**
 * Error-state withdrawal; it matches the completed preview below except for the status type, so
 * the two can be compared side by side.
 */
@Preview(showBackground = true)
@Composable
private fun previewWithdrawalErrorItem() {
    TransactionItem(
        balanceBackgroundColor = Alabaster,
        crypto = Crypto.jalrivio,
        transaction = Transaction(
            crypto = Crypto.jalrivio,
            dateCreated = now(),
            confirmations = 10,
            value = BigDecimal.fromDouble(0.002495),
            txId = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            address = "www.transaction.com",
            transactionType = TransactionType.WITHDRAWAL,
            transactionStatus = TransactionStatus(type = TransactionStatusType.ERROR)
        ),
        onMemoClicked = {},
        onTransactionDismiss = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun previewWithdrawalCompletedItem() {
     TransactionItem(
        balanceBackgroundColor = Alabaster,
        crypto = Crypto.jalrivio,
        transaction = Transaction(
            crypto = Crypto.jalrivio,
            dateCreated = now(),
            confirmations = 10,
            value = BigDecimal.fromDouble(0.002495),
            txId = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            address = "www.transaction.com",
            transactionType = TransactionType.WITHDRAWAL,
            transactionStatus = TransactionStatus(type = TransactionStatusType.COMPLETED)
        ),
        onMemoClicked = {},
        onTransactionDismiss = {}
    )
}

/**
 * Deposit with 0 confirmations and a default status, unlike the withdrawals, which use 10
 * confirmations.
 */
@Preview(showBackground = true)
@Composable
private fun previewDepositTransactionItem() {
     TransactionItem(
        balanceBackgroundColor = Alabaster,
        crypto = Crypto.jalrivio,
        transaction = Transaction(
            crypto = Crypto.jalrivio,
            dateCreated = now(),
            confirmations = 0,
            value = BigDecimal.fromDouble(0.002495),
            txId = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            address = "www.transaction.com",
            transactionType = TransactionType.DEPOSIT,
            transactionStatus = TransactionStatus()
        ),
        onMemoClicked = {},
        onTransactionDismiss = {}
    )
}

/**
 * Uses the same arguments as the first label preview.
 */
@Preview(showBackground = true)
@Composable
private fun previewStatusLabel() {
    TransactionStatusLabel(
        transactionStatus = TransactionStatus(),
        onDismissClicked = {}
    )
}

/**
 * Builds the same transaction as the deposit preview above.
 */
@Preview(showBackground = true)
@Composable
private fun previewDepositItem() {
     TransactionItem(
        balanceBackgroundColor = Alabaster,
        crypto = Crypto.jalrivio,
        transaction = Transaction(
            crypto = Crypto.jalrivio,
            dateCreated = now(),
            confirmations = 0,
            value = BigDecimal.fromDouble(0.002495),
            txId = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            address = "www.transaction.com",
            transactionType = TransactionType.DEPOSIT,
            transactionStatus = TransactionStatus()
        ),
        onMemoClicked = {},
        onTransactionDismiss = {}
    )
}
