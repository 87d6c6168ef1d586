/*
 * Implements WalletRepositoryContract by calling WalletApi and turning its raw responses into
 * wallet domain models. Every network method but finalizeWithdraw switches to workingDispatcher,
 * and all but cryptoConversion send the session CSRF token from sessionRepository. On a successful
 * call the raw payload is cast to the expected type and mapped inside a try, so a bad cast or
 * unparseable number becomes a failed Result instead of a thrown exception. Transaction lists are
 * kept per crypto in TransactionsCache, and the amount-visibility flag is stored in the user
 * settings. The id and feesHash that withdrawInitialize returns are the values withdrawSetFees
 * takes.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.errors.ServiceException
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.withPrecision
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.result.asUnitResult
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.BeneficiaryInfo
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.CreateVirtualCard
import com.jalrivio.shared.domain.wallet.CryptoConversion
import com.jalrivio.shared.domain.wallet.Deposit
import com.jalrivio.shared.domain.wallet.ShowCardDetails
import com.jalrivio.shared.domain.wallet.VirtualCardTransaction
import com.jalrivio.shared.domain.wallet.ExtraInfo
import com.jalrivio.shared.domain.wallet.ExtraInfoDefaults
import com.jalrivio.shared.domain.wallet.Transaction
import com.jalrivio.shared.domain.wallet.Wallet
import com.jalrivio.shared.domain.wallet.WalletPref
import com.jalrivio.shared.domain.wallet.WithdrawFee
import com.jalrivio.shared.domain.wallet.WithdrawFeeType
import com.jalrivio.shared.domain.wallet.WithdrawFees
import com.jalrivio.shared.domain.wallet.Withdrawal
import com.jalrivio.shared.domain.wallet.interactors.WalletRepositoryContract
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toBoolean
import com.jalrivio.shared.storage.settings.UserSettingsClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.russhwolf.settings.SharedPreferencesSettings
import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * Holds no mutable state of its own: cached transactions live in transactionsCache and the
 * visibility flag lives in settings, so those two objects are shared with anything else that holds
 * them.
 */
class WalletRepository(
    private val walletApi: WalletApi,
    private val sessionRepository: SessionRepositoryContract,
    private val transactionsCache: TransactionsCache,
    private val definitionsRepository: DefinitionsRepositoryContract,
    private val settings: UserSettingsClient,
    private val workingDispatcher: CoroutineDispatcher
) : WalletRepositoryContract {

    /**
     * After this, the next transactions call for any crypto misses the cache and goes to the
     * network, whatever its isRefreshed flag is.
     */
    override fun clearCachedTransactions() = transactionsCache.clear()

    override suspend fun createVirtualCard(
        cardType: String,
        fromCrypto: String,
        amountInUSD: String,
        termsAccepted: String,
        bvnNumber: String?,
        kYCDocumentNumber: String?
    ): Result<CreateVirtualCard> =
        withContext(workingDispatcher) {
            // The CSRF token is read from the session at call time, so the value current when the
            // request is made is the one sent; bvnNumber and kYCDocumentNumber are passed on as
            // given, null included.
            val result = walletApi.createVirtualCard(
                sessionRepository.csrf,
                cardType,
                fromCrypto,
                amountInUSD,
                termsAccepted,
                bvnNumber,
                kYCDocumentNumber
            )
            // Success and failure are checked on the WalletApi result before the payload is
            // touched, because on failure its value is not a CreateVirtualCardRaw.
            if (result.isSuccess) {
                try {
                    // The cast sits inside the try, so a payload of the wrong type, or an
                    // exception thrown by toCreateVirtualCard, becomes a failed Result.
                    Result.success((result.value as CreateVirtualCardRaw).toCreateVirtualCard())
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                // A failed API call keeps its failure value and is only re-wrapped, so it comes
                // out typed as Result<CreateVirtualCard>.
                Result(result.value)
            }
        }

    override suspend fun cryptoConversion(crypto: Crypto, currency: Currency): Result<CryptoConversion> =
        withContext(workingDispatcher) {
            // This call sends only the crypto and currency, with no CSRF token.
            val result = walletApi.cryptoConversion(crypto, currency)
            if (result.isSuccess) {
                try {
                    Result.success((result.value as CryptoConversionRaw).toCryptoConversion())
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                Result(result.value)
            }
        }

    override suspend fun deposit(crypto: Crypto): Result<Deposit> =
        withContext(workingDispatcher) {
            // Only the crypto's id goes to the API; the rest of the Crypto object is not sent.
            val result = walletApi.deposit(sessionRepository.csrf, crypto.id)
            if (result.isSuccess) {
                try {
                    Result.success((result.value as DepositRaw).toDeposit())
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                Result(result.value)
            }
        }

    override suspend fun finalizeWithdraw(
        withdrawId: String,
        hash: String,
        verificationCode: String
    ): Result<String> {
        // This method has no withContext, so the request and the mapping run on the caller's
        // coroutine context.
        val result = walletApi.finalizeWithdraw(
            ctoken = sessionRepository.csrf,
            emailCode = hash,
            extraStepVerificationCode = verificationCode,
            withdrawId = withdrawId
        )
        val messageResult: Result<String> = if (result.isSuccess) {
            try {
                // A response whose msg is null succeeds with an empty string rather than failing.
                Result.success((result.value as JalriVioResponseRaw).msg.orEmpty())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            Result(result.value)
        }
        // A failed messageResult is rebuilt from its exception alone, so the caller gets
        // Result.failure(exception) and the success path returns messageResult unchanged.
        val exception = messageResult.exceptionOrNull()
        return if (exception != null) {
            Result.failure(exception)
        } else {
            messageResult
        }
    }

    override suspend fun freezeVirtualCard(cardId: String): Result<String> =
        withContext(workingDispatcher) {
            // Card actions that return only a message share one mapping: a missing msg becomes an
            // empty string.
            val result = walletApi.freezeVirtualCard(sessionRepository.csrf, cardId)
            if (result.isSuccess) {
                try {
                    Result.success((result.value as JalriVioResponseRaw).msg.orEmpty())
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                Result(result.value)
            }
        }

    override suspend fun getWallet(): Result<Wallet> =
        withContext(workingDispatcher) {
            // The balances response is mapped to one Wallet, covering both crypto balances and
            // card balances.
            val result = walletApi.balances(sessionRepository.csrf)
            return@withContext if (result.isSuccess) {
                try {
                    val raw = result.value as BalancesRaw
                    // Each raw balance is turned into a Balance first, so that findCrypto resolves
                    // the crypto; the copy then rounds value and minWithdrawalAmount with
                    // withPrecision for that crypto.
                    val balances = raw.balances.map {
                        // BigDecimal.parseString throws on text that is not a number, and that
                        // fails the whole wallet through the catch; an unparseable balance_fiat
                        // only falls back to 0f.
                        Balance(
                            crypto = definitionsRepository.findCrypto(it.crypto),
                            value = BigDecimal.parseString(it.balance),
                            valueFiat = it.balance_fiat.toFloatOrNull() ?: 0f,
                            minWithdrawalAmount = BigDecimal.parseString(it.min)
                        ).let { balance ->
                            balance.copy(
                                value = balance.value.withPrecision(forCrypto = balance.crypto),
                                minWithdrawalAmount = balance.minWithdrawalAmount.withPrecision(forCrypto = balance.crypto)
                            )
                        }
                    }

                    // A missing cardBalances list gives an empty list, so a Wallet with no cards
                    // is still built.
                    val cardBalances = raw.cardBalances?.map {
                        it.toCardBalance()
                    } ?: emptyList()

                    // total_balance_fiat uses toFloat, not toFloatOrNull, so bad total text fails
                    // the result where a bad per-balance fiat value would become 0f.
                    Result.success(
                        Wallet(
                            balances = balances,
                            cardBalances = cardBalances,
                            totalBalance = raw.total_balance_fiat.toFloat(),
                            needsExtraInfo = raw.needsExtraInfo.toBoolean()
                        )
                    )
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else Result(result.value)
        }

    /**
     * The SharedPreferencesSettings cast throws if the settings client wraps another store; when
     * no value is saved, amounts count as visible (true).
     */
    override fun isAmountVisible(): Boolean =
        (settings.settings as SharedPreferencesSettings).getBoolean(WalletPref.IsAmountVisible.key, true)

    /**
     * Writes the flag under the same WalletPref key that isAmountVisible reads.
     */
    override fun setAmountVisibility(isVisible: Boolean) =
        (settings.settings as SharedPreferencesSettings).putBoolean(WalletPref.IsAmountVisible.key, isVisible)

    override suspend fun showCardDetails(cardId: String, twoFACode: String): Result<ShowCardDetails> =
        withContext(workingDispatcher) {
            // The two-factor code goes to the API with the card id; a rejected code shows up as a
            // failed API result that is passed through unchanged.
            val result = walletApi.showCardDetails(sessionRepository.csrf, cardId, twoFACode)
            if (result.isSuccess) {
                try {
                    Result.success((result.value as ShowCardDetailsRaw).toShowCardDetails())
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                Result(result.value)
            }
        }

    override suspend fun terminateVirtualCard(cardId: String): Result<String> =
        withContext(workingDispatcher) {
            val result = walletApi.terminateVirtualCard(sessionRepository.csrf, cardId)
            if (result.isSuccess) {
                try {
                    Result.success((result.value as JalriVioResponseRaw).msg.orEmpty())
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                Result(result.value)
            }
        }

    override suspend fun transactions(crypto: Crypto, isRefreshed: Boolean): Result<List<Transaction>> =
        withContext(workingDispatcher) {

            // The cache is looked up before isRefreshed is checked, but a cached list is only used
            // when no refresh was asked for.
            val allCached = transactionsCache[crypto]
            // For example, a first call for a crypto with isRefreshed false finds nothing and
            // fetches, and a second such call returns the stored list with no request; isRefreshed
            // true always fetches.
            return@withContext if (!isRefreshed && allCached != null) {
                Result.success(allCached)
            } else {

                val result = walletApi.transactions(sessionRepository.csrf, crypto.id)
                val transactionResult: Result<List<Transaction>> = if (result.isSuccess) {
                    try {
                        // A null transactions field maps to an empty list, and that empty list is
                        // cached too, so later non-refresh calls return it without fetching.
                        Result.success(
                            (result.value as TransactionsRaw).transactions
                                ?.map { it.toTransaction(crypto) }
                                ?: ArrayList()
                        )
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    Result(result.value)
                }

                // Only a successful mapping is written to the cache, so a failed fetch leaves any
                // earlier list in place.
                if (transactionResult.isSuccess) {
                    transactionsCache[crypto] = transactionResult.getOrThrow()
                }
                transactionResult
            }
        }

    override suspend fun unfreezeVirtualCard(cardId: String, twoFACode: String): Result<String> =
        withContext(workingDispatcher) {
            // Unfreezing needs a two-factor code, while freezing and terminating send only the
            // card id.
            val result = walletApi.unfreezeVirtualCard(sessionRepository.csrf, cardId, twoFACode)
            if (result.isSuccess) {
                try {
                    Result.success((result.value as JalriVioResponseRaw).msg.orEmpty())
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                Result(result.value)
            }
        }

    override suspend fun virtualCardLoadFunds(
        cardId: String,
        fromCrypto: String,
        amountInUSD: String
    ): Result<String> =
        withContext(workingDispatcher) {
            // The amount stays a string in US dollars from the caller and is not parsed or checked
            // here.
            val result =
                walletApi.virtualCardLoadFunds(sessionRepository.csrf, cardId, fromCrypto, amountInUSD)
            if (result.isSuccess) {
                try {
                    Result.success((result.value as JalriVioResponseRaw).msg.orEmpty())
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                Result(result.value)
            }
        }

    override suspend fun virtualCardTransactions(
        virtualCard: CardBalance,
        cryptoList: List<Crypto>
    ): Result<List<VirtualCardTransaction>> =
        withContext(workingDispatcher) {

            // Only the card's id is sent; cryptoList is handed to each toVirtualCardTransaction
            // mapping, and nothing from it goes into the request.
            val result = walletApi.virtualCardTransactions(sessionRepository.csrf, virtualCard.cardId)
            if (result.isSuccess) {
                try {
                    Result.success(
                        (result.value as TransactionsRaw).transactions
                            ?.map { it.toVirtualCardTransaction(cryptoList) }
                            ?: ArrayList()
                    )
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                Result(result.value)
            }
        }

    override suspend fun virtualCardUnLoadFunds(
        cardId: String,
        toCrypto: String,
        amountInUSD: String
    ): Result<String> =
        withContext(workingDispatcher) {
            // Mirrors virtualCardLoadFunds, but names the crypto that receives the funds.
            val result =
                walletApi.virtualCardUnLoadFunds(sessionRepository.csrf, cardId, toCrypto, amountInUSD)
            if (result.isSuccess) {
                try {
                    Result.success((result.value as JalriVioResponseRaw).msg.orEmpty())
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                Result(result.value)
            }
        }

    override suspend fun withdrawExecute(withdrawal: Withdrawal): Result<Unit> =
        withContext(workingDispatcher) {
            // An empty extraStepVerificationCode is sent as null, and asUnitResult throws away any
            // success payload, leaving just success or failure.
            walletApi.withdrawExecute(
                sessionRepository.csrf,
                withdrawal.hash,
                withdrawal.address,
                withdrawal.amount,
                withdrawal.crypto.id,
                withdrawal.tag,
                withdrawal.extraStepVerificationCode.takeIf { it.isNotEmpty() }
            ).asUnitResult()
        }

    override suspend fun withdrawInitialize(
        crypto: Crypto,
        address: String,
        tag: String?,
        amount: String
    ): Result<WithdrawFees> =
        withContext(workingDispatcher) {
            // The tag is passed as given and may be null.
            val result =
                walletApi.withdrawInitialize(sessionRepository.csrf, crypto.id, address, tag, amount)
            // The fee currency is resolved with findCrypto, and it can differ from the crypto
            // being withdrawn.
            return@withContext if (result.isSuccess) {
                try {
                    val raw = result.value as WithdrawInitializeRaw
                    Result.success(
                        WithdrawFees(
                            id = raw.withdraw_id,
                            feeCurrency = definitionsRepository.findCrypto(raw.currency),
                            fees = raw.fees.map {
                                // Fee names map as "normal" to NORMAL and "fast" to FAST; any
                                // other name, such as "slow" or an unknown one, becomes SLOW.
                                WithdrawFee(
                                    type = when (it.name) {
                                        "normal" -> WithdrawFeeType.NORMAL
                                        "fast" -> WithdrawFeeType.FAST
                                        else -> WithdrawFeeType.SLOW
                                    },
                                    amountCrypto = BigDecimal.parseString(it.amount_crypto),
                                    amountFiat = it.amount_fiat.toFloat(),
                                    message = it.msg.orEmpty()
                                )
                            },
                            feesHash = raw.fees_hash,
                            warningMessage = raw.warning_msg.orEmpty()
                        )
                    )
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else Result(result.value)
        }

    override suspend fun withdrawSetBeneficiaryInfo(
        id: String,
        selfBeneficiary: Boolean,
        selfCustodial: Boolean,
        beneficiaryFullName: String,
        beneficiaryVaspId: String
    ): Result<BeneficiaryInfo> =
        withContext(workingDispatcher) {
            // Here the withdrawal id comes before the CSRF token in the argument list, unlike the
            // other WalletApi calls.
            val result = walletApi
                .withdrawSetBeneficiaryInfo(
                    id,
                    sessionRepository.csrf,
                    selfBeneficiary,
                    selfCustodial,
                    beneficiaryFullName,
                    beneficiaryVaspId
                )
            val beneficiaryInfoResult: Result<BeneficiaryInfo> = if (result.isSuccess) {
                try {
                    // Missing flags in the response count as false and missing strings as empty,
                    // so a sparse response still gives a full BeneficiaryInfo.
                    val beneficiaryInfo = result.value as BeneficiaryInfoRaw
                    Result.success(
                        BeneficiaryInfo(
                            needsStep4 = beneficiaryInfo.needsStep4 ?: false,
                            needsExtraStepVerification = beneficiaryInfo.needsExtraStepVerification ?: false,
                            msg = beneficiaryInfo.msg ?: "",
                            email = beneficiaryInfo.step4EmailAddress ?: ""
                        )
                    )
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                Result(result.value)
            }
            // On failure only the exception is carried forward; a success is returned as it is.
            val exception = beneficiaryInfoResult.exceptionOrNull()
            if (exception != null) {
                Result.failure(exception)
            } else {
                beneficiaryInfoResult
            }
        }

    override suspend fun withdrawSetFees(
        id: String,
        feesHash: String,
        fee: WithdrawFee
    ): Result<ExtraInfo> =
        withContext(workingDispatcher) {
            // The fee goes out as its plain decimal text, with no exponent, and its type in
            // lowercase, so FAST is sent as "fast", the same form withdrawInitialize reads.
            val result = walletApi
                .withdrawSetFees(
                    sessionRepository.csrf,
                    id,
                    feesHash,
                    fee.amountCrypto.toPlainString(),
                    fee.type.name.lowercase()
                )
            // A missing extraInfoDefaults object gives ExtraInfoDefaults(), while a present one
            // has each missing flag treated as false.
            val extraInfoResult: Result<ExtraInfo> = if (result.isSuccess) {
                try {
                    val extraInfo = result.value as ExtraInfoRaw
                    Result.success(
                        ExtraInfo(
                            msg = extraInfo.msg ?: "",
                            extraInfoDefaults = extraInfo.extraInfoDefaults?.let {
                                ExtraInfoDefaults(
                                    selfCustodial = it.selfCustodial?.toBoolean() ?: false,
                                    selfBeneficiary = it.selfBeneficiary?.toBoolean() ?: false,
                                )
                            } ?: ExtraInfoDefaults()
                        )
                    )
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                Result(result.value)
            }
            val exception = extraInfoResult.exceptionOrNull()
            if (exception != null) {
                // A 426 service error means the fee quote is no longer valid
                val error = when (exception) {
                    is ServiceException -> {
                        // Only a ServiceException with status 426 becomes FeesInvalid, carrying
                        // the exception message or an empty string; every other failure is
                        // returned unchanged.
                        when (exception.status) {
                            426 -> WalletRepositoryContract.FeesInvalid(exception.message.orEmpty())
                            else -> exception
                        }
                    }
                    else -> exception
                }
                Result.failure(error)
            } else {
                extraInfoResult
            }
        }
}
