/*
 * Declares the data operations that the wallet use cases delegate to. These are wallet loading,
 * transaction lookups and their cache, conversion and deposit lookups, a multi-step withdrawal
 * flow, virtual card management and an amount-visibility flag. Most calls suspend and return a
 * Result, while the cache clear and visibility accessors are plain synchronous calls. In the
 * withdrawal sequence, initialize returns WithdrawFees and the later steps refer to the withdrawal
 * by id.
 */
package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.errors.DisplayableException
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.wallet.BeneficiaryInfo
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.CreateVirtualCard
import com.jalrivio.shared.domain.wallet.CryptoConversion
import com.jalrivio.shared.domain.wallet.Deposit
import com.jalrivio.shared.domain.wallet.ExtraInfo
import com.jalrivio.shared.domain.wallet.ShowCardDetails
import com.jalrivio.shared.domain.wallet.Transaction
import com.jalrivio.shared.domain.wallet.VirtualCardTransaction
import com.jalrivio.shared.domain.wallet.Wallet
import com.jalrivio.shared.domain.wallet.WithdrawFee
import com.jalrivio.shared.domain.wallet.WithdrawFees
import com.jalrivio.shared.domain.wallet.Withdrawal

interface WalletRepositoryContract {

    /**
     * GetWalletUseCase sorts the balances in the returned wallet and calls clearCachedTransactions
     * only after this call succeeds.
     */
    suspend fun getWallet(): Result<Wallet>

    /**
     * This call is synchronous, and GetWalletUseCase calls it after each successful wallet load.
     */
    fun clearCachedTransactions()

    /**
     * isRefreshed receives TransactionsUseCase's isRefreshingTransactions flag unchanged, and the
     * implementation decides what it does.
     */
    suspend fun transactions(
        crypto: Crypto,
        isRefreshed: Boolean
    ): Result<List<Transaction>>

    suspend fun cryptoConversion(
        crypto: Crypto,
        currency: Currency
    ): Result<CryptoConversion>

    suspend fun deposit(crypto: Crypto): Result<Deposit>

    /**
     * tag is the only nullable input, and amount is passed as a String.
     */
    suspend fun withdrawInitialize(
        crypto: Crypto,
        address: String,
        tag: String?,
        amount: String
    ): Result<WithdrawFees>

    /**
     * The later withdrawal steps take the withdrawal id, except withdrawExecute, which takes a
     * Withdrawal.
     */
    suspend fun withdrawSetFees(
        id: String,
        feesHash: String,
        fee: WithdrawFee
    ): Result<ExtraInfo>

    /**
     * The two self flags are accepted independently, and beneficiaryFullName and beneficiaryVaspId
     * are non-null whatever the flags say.
     */
    suspend fun withdrawSetBeneficiaryInfo(
        id: String,
        selfBeneficiary: Boolean,
        selfCustodial: Boolean,
        beneficiaryFullName: String,
        beneficiaryVaspId: String
    ): Result<BeneficiaryInfo>

    /**
     * Returns Result<Unit>, so success carries no payload, unlike the other withdrawal steps.
     */
    suspend fun withdrawExecute(
        withdrawal: Withdrawal
    ): Result<Unit>

    /**
     * hash is separate from the code; both are required.
     */
    suspend fun finalizeWithdraw(
        withdrawId: String,
        hash: String,
        verificationCode: String
    ): Result<String>

    /**
     * bvnNumber and kYCDocumentNumber are only needed for premium cards and may be null.
     */
    suspend fun createVirtualCard(
        cardType: String,
        fromCrypto: String,
        amountInUSD: String,
        termsAccepted: String,
        bvnNumber: String?,
        kYCDocumentNumber: String?
    ): Result<CreateVirtualCard>

    /**
     * Load and unload mirror each other, using fromCrypto and toCrypto respectively. The load and
     * unload use cases pass their cryptoAmount argument here as amountInUSD.
     */
    suspend fun virtualCardLoadFunds(
        cardId: String,
        fromCrypto: String,
        amountInUSD: String
    ): Result<String>

    suspend fun virtualCardUnLoadFunds(
        cardId: String,
        toCrypto: String,
        amountInUSD: String
    ): Result<String>

    /**
     * Terminate, freeze and unfreeze all return Result<String>. Of the card calls, only unfreeze
     * and showCardDetails take a twoFACode.
     */
    suspend fun terminateVirtualCard(cardId: String): Result<String>

    suspend fun freezeVirtualCard(cardId: String): Result<String>

    suspend fun unfreezeVirtualCard(cardId: String, twoFACode: String): Result<String>

    suspend fun showCardDetails(cardId: String, twoFACode: String): Result<ShowCardDetails>

    /**
     * These form a non-suspending get and set pair used by AmountVisibilityUseCase.
     */
    fun setAmountVisibility(isVisible: Boolean)

    fun isAmountVisible(): Boolean

    /**
     * Takes the card's CardBalance plus a crypto list, both passed through unchanged from
     * FetchVirtualCardTransactionsUseCase.
     */
    suspend fun virtualCardTransactions(
        virtualCard: CardBalance,
        cryptoList: List<Crypto>
    ): Result<List<VirtualCardTransaction>>

    /**
     * Carries only a message to its DisplayableException parent.
     */
    class FeesInvalid(message: String) : DisplayableException(message)

}
