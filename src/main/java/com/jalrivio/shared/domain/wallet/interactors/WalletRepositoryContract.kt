package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.errors.DisplayableException
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.Wallet
import com.jalrivio.shared.domain.wallet.WithdrawFee
import com.jalrivio.shared.domain.wallet.Withdrawal

/**
 * Wallet, withdrawal and virtual-card operations; every suspend call returns a Result.
 */
interface WalletRepositoryContract {

    suspend fun getWallet(): Result<Wallet>

    /**
     * Not suspending; GetWalletUseCase calls it after each successful getWallet.
     */
    fun clearCachedTransactions()

    suspend fun transactions(
        crypto: Crypto,
        refresh: Boolean
    ): Result<WalletTransactions>

    suspend fun cryptoConversion(
        crypto: Crypto,
        currency: Currency
    ): Result<CryptoConversion>

    suspend fun deposit(crypto: Crypto): Result<CryptoDepositAddress>

    /**
     * Amounts are Strings throughout this contract; tag is optional and may be null.
     */
    suspend fun withdrawInitialize(
        crypto: Crypto,
        address: String,
        tag: String?,
        amount: String
    ): Result<WithdrawalInit>

    /**
     * The later withdrawal steps take a withdrawalId string, except withdrawExecute, which takes a
     * Withdrawal.
     */
    suspend fun withdrawSetFees(
        withdrawalId: String,
        speed: String,
        fee: WithdrawFee
    ): Result<WithdrawalSetFees>

    suspend fun withdrawSetBeneficiaryInfo(
        withdrawalId: String,
        isPerson: Boolean,
        isBusiness: Boolean,
        name: String,
        country: String
    ): Result<WithdrawalSetBeneficiaryInfo>

    suspend fun withdrawExecute(
        withdrawal: Withdrawal
    ): Result<WithdrawalExecute>

    /**
     * walletToken is separate from the code; both are required.
     */
    suspend fun finalizeWithdraw(
        withdrawalId: String,
        code: String,
        walletToken: String
    ): Result<WithdrawalFinalize>

    /**
     * address and postalCode default to null, so callers may omit them.
     */
    suspend fun createVirtualCard(
        name: String,
        nameOnCard: String,
        email: String,
        phoneNumber: String,
        address: String? = null,
        postalCode: String? = null
    ): Result<VirtualCardDetails>

    suspend fun virtualCardLoadFunds(
        cardId: String,
        amount: String,
        token: String
    ): Result<Unit>

    suspend fun virtualCardUnLoadFunds(
        cardId: String,
        amount: String,
        token: String
    ): Result<Unit>

    suspend fun terminateVirtualCard(cardId: String): Result<Unit>

    suspend fun freezeVirtualCard(cardId: String): Result<Unit>

    suspend fun unfreezeVirtualCard(cardId: String, token: String): Result<Unit>

    suspend fun showCardDetails(cardId: String, token: String): Result<VirtualCardSensitiveDetails>

    /**
     * Visibility calls are synchronous, unlike the suspend operations above.
     */
    fun setAmountVisibility(isVisible: Boolean)

    fun isAmountVisible(): Boolean

    suspend fun virtualCardTransactions(
        balance: CardBalance,
        cryptos: List<Crypto>
    ): Result<VirtualCardTransactions>

    /**
     * Nested, so it is referenced as WalletRepositoryContract.FeesInvalid and is a
     * DisplayableException.
     */
    class FeesInvalid(message: String) : DisplayableException(message)

}
