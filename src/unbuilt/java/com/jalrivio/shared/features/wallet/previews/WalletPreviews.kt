/*
 * Assembles sample wallet data from small builders. balance, cardBalance and transaction each
 * return one domain object with fixed values, and wallet combines them into a WalletContract.State
 * in its Success form. The builders share no state, so they can be called alone or in any order.
 */
package com.jalrivio.shared.features.wallet.previews

import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.CardBalanceStatus
import com.jalrivio.shared.domain.wallet.Transaction
import com.jalrivio.shared.domain.wallet.TransactionStatus
import com.jalrivio.shared.domain.wallet.TransactionType
import com.jalrivio.shared.domain.wallet.Wallet
import com.jalrivio.shared.features.wallet.ui.balances.TransactionsFeed
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract
import com.jalrivio.shared.features.wallet.ui.balances.WalletState

import ig.c_2

object WalletPreviews {
    /**
     * Crypto amounts go through c_2.l while the fiat figure is a plain Float, and crypto defaults
     * to Crypto.jalrivio.
     */
    fun balance(crypto: Crypto = Crypto.jalrivio): Balance = Balance(
        crypto = crypto,
        available = c_2.l(1.3000567, null),
        availableInFiat = 78.9f,
        pending = c_2.l(5.67e-05, null)
    )

    fun cardBalance(status: CardBalanceStatus = CardBalanceStatus.ACTIVE): CardBalance = CardBalance(
        maskedPan = "123",
        balance = 583.45f,
        status = status
    )

    /**
     * The id is read from now() on each call rather than being fixed, and status takes the
     * TransactionStatus defaults.
     */
    fun transaction(
        crypto: Crypto = Crypto.jalrivio,
        type: TransactionType = TransactionType.DEPOSIT
    ): Transaction = Transaction(
        id = now(),
        type = type,
        status = TransactionStatus(),
        amount = c_2.m(1.3000567f, null),
        txExplorerUrl = "https://www.some/url",
        asset = crypto,
        network = "0x095a8fc0",
        networkFee = 8
    )

    /**
     * Holds a jalrivio balance and a bitcoin balance, and two identical ACTIVE card balances with
     * isAnyCardActive set to match. Bitcoin is the selected currency, and the feed has two
     * deposits followed by one withdrawal.
     */
    fun wallet(): WalletContract.State {
        val balances = listOf(
            balance(), balance(Crypto.bitcoin)
        )
        val cardBalances = listOf(
            cardBalance(), cardBalance()
        )

        return WalletContract.State(
            state = WalletState.Success(
                wallet = Wallet(
                    balances = balances,
                    cardBalances = cardBalances,
                    balance = 67927.02f,
                    isAnyCardActive = true
                ),
                selectedCurrency = Crypto.bitcoin,
                transactions = TransactionsFeed.Success(
                    listOf(
                        transaction(),
                        transaction(),
                        transaction(
                            type = TransactionType.WITHDRAWAL
                        )
                    )
                ),
                scrollHint = true
            ),
            false
        )
    }
}
