/*
 * Wraps the wallet, virtual-card, conversion and withdrawal endpoints of the JalriVio backend in
 * suspend functions that return a Result instead of throwing. Every public method follows the same
 * path. It gets a client from the injected JalriVioClient, sends a POST whose form fields come
 * from a private builder lambda in the companion object, decodes the reply into a typed raw model
 * and wraps it in Result.success. Any Exception raised while sending or decoding becomes
 * Result.failure. The class keeps no state besides the injected client, and the withdrawal calls
 * are linked only by the withdrawId the caller passes along.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toStringInt
import com.jalrivio.shared.network.formParameters
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.util.toUpperCasePreservingASCIIRules

/**
 * Keeps nothing between calls except client; each method builds and sends its own request.
 */
class WalletApi(
    private val client: JalriVioClient
) {

    /**
     * Posts only the ctoken to /wallet/balances and decodes the reply as BalancesRaw. A transport
     * error, an undecodable body or anything else thrown inside the try becomes Result.failure
     * instead of propagating.
     */
    suspend fun balances(ctoken: String): Result<BalancesRaw> {
        // The client on the right-hand side is still the constructor property, because the local
        // val is not in scope until its own initializer finishes. From then on the local shadows
        // the property for the rest of the method, and every method repeats this pattern.
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/balances")
                        method = HttpMethod.Post
                        // Only the builder lambda is created here. It captures ctoken now and
                        // performs its append only when formParameters invokes it.
                        formParameters(balancesFormParameters(ctoken))
                    }
                    .body<BalancesRaw>()
            Result.success(response)
        } catch (e: Exception) {
            // Catching Exception instead of a narrower type means failures from building the
            // request, from the network and from body decoding all end up here alike. Errors are
            // not caught.
            Result.failure(e)
        }
    }

    /**
     * Sends the card-creation form to /wallet/card/createCard. Amounts and flags travel as strings
     * exactly as given, so the caller decides the format of amountInUSD and of termsAccepted.
     * bvnNumber and kycDocumentNumber are left out of the form entirely when null.
     */
    suspend fun createVirtualCard(
        ctoken: String,
        cardType: String,
        fromCrypto: String,
        amountInUSD: String,
        termsAccepted: String,
        bvnNumber: String?,
        kycDocumentNumber: String?
    ): Result<CreateVirtualCardRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/card/createCard")
                        method = HttpMethod.Post
                        formParameters(
                            createVirtualCardFormParameters(
                                ctoken = ctoken,
                                cardType = cardType,
                                fromCrypto = fromCrypto,
                                amountInUSD = amountInUSD,
                                termsAccepted = termsAccepted,
                                bvnNumber = bvnNumber,
                                kycDocumentNumber = kycDocumentNumber
                            )
                        )
                    }
                    .body<CreateVirtualCardRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Requests a conversion of a fixed amount of 1 of crypto into currency, without any ctoken.
     * The builder upper-cases both codes, so a Crypto whose symbol is "btc" is sent as "BTC".
     */
    suspend fun cryptoConversion(crypto: Crypto, currency: Currency): Result<CryptoConversionRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("various/conversion.php")
                        method = HttpMethod.Post
                        formParameters(cryptoConversionFormParameters(crypto, currency))
                    }
                    .body<CryptoConversionRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Posts ctoken and crypto to /wallet/deposit. Unlike cryptoConversion, crypto here is a plain
     * String and its case is not changed, so the caller must already pass the form the server
     * expects.
     */
    suspend fun deposit(ctoken: String, crypto: String): Result<DepositRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/deposit")
                        method = HttpMethod.Post
                        formParameters(depositFormParameters(ctoken, crypto))
                    }
                    .body<DepositRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Posts to the v2 finalizeWithdrawal endpoint, which identifies the withdrawal by withdrawId
     * under the key withdraw_id. The parameter extraStepVerificationCode is non-null, but an empty
     * value is dropped from the form instead of being sent blank.
     */
    suspend fun finalizeWithdraw(
        ctoken: String,
        emailCode: String,
        extraStepVerificationCode: String,
        withdrawId: String
    ): Result<JalriVioResponseRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/withdraw/v2/finalizeWithdrawal.php")
                        method = HttpMethod.Post
                        formParameters(
                            finalizeWithdrawFormParameters(
                                ctoken = ctoken,
                                withdrawId = withdrawId,
                                emailCode = emailCode,
                                extraStepVerificationCode = extraStepVerificationCode
                            )
                        )
                    }
                    .body<JalriVioResponseRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Posts ctoken and cardId, sent under the key cardID. Unlike unfreezeVirtualCard it sends no
     * 2fa code, and the reply is the generic JalriVioResponseRaw.
     */
    suspend fun freezeVirtualCard(
        ctoken: String,
        cardId: String
    ): Result<JalriVioResponseRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/card/freezeCard")
                        method = HttpMethod.Post
                        formParameters(freezeVirtualCardFormParameters(ctoken, cardId))
                    }
                    .body<JalriVioResponseRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Posts the card id together with twoFactorCode, sent under the key 2fa, and decodes the reply
     * as ShowCardDetailsRaw. The code string is forwarded as given, whether or not it is empty.
     */
    suspend fun showCardDetails(
        ctoken: String,
        cardId: String,
        twoFactorCode: String
    ): Result<ShowCardDetailsRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/card/showCardDetails")
                        method = HttpMethod.Post
                        formParameters(showCardDetailsFormParameters(ctoken, cardId, twoFactorCode))
                    }
                    .body<ShowCardDetailsRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the same two fields as freezeVirtualCard, ctoken and cardID, but to
     * /wallet/card/terminate. No second factor is sent.
     */
    suspend fun terminateVirtualCard(
        ctoken: String,
        cardId: String
    ): Result<JalriVioResponseRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/card/terminate")
                        method = HttpMethod.Post
                        formParameters(terminateVirtualCardFormParameters(ctoken, cardId))
                    }
                    .body<JalriVioResponseRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns the history for one crypto. TransactionsRaw is also the reply type of
     * virtualCardTransactions, so a change to that model affects both endpoints.
     */
    suspend fun transactions(ctoken: String, crypto: String): Result<TransactionsRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/transactions")
                        method = HttpMethod.Post
                        formParameters(transactionsFormParameters(ctoken, crypto))
                    }
                    .body<TransactionsRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the same form as freezeVirtualCard plus twoFactorCode, which goes out as 2fa.
     */
    suspend fun unfreezeVirtualCard(
        ctoken: String,
        cardId: String,
        twoFactorCode: String
    ): Result<JalriVioResponseRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/card/unfreezeCard")
                        method = HttpMethod.Post
                        formParameters(unfreezeVirtualCardFormParameters(ctoken, cardId, twoFactorCode))
                    }
                    .body<JalriVioResponseRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Posts cardId, fromCrypto and amountInUSD to /wallet/card/loadFunds. All values are forwarded
     * as unchanged strings.
     */
    suspend fun virtualCardLoadFunds(
        ctoken: String,
        cardId: String,
        fromCrypto: String,
        amountInUSD: String
    ): Result<JalriVioResponseRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/card/loadFunds")
                        method = HttpMethod.Post
                        formParameters(virtualCardLoadFundsFormParameters(ctoken, cardId, fromCrypto, amountInUSD))
                    }
                    .body<JalriVioResponseRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Uses the same request shape as freezeVirtualCard but against /wallet/card/transactions. The
     * reply is decoded as TransactionsRaw, like the wallet history.
     */
    suspend fun virtualCardTransactions(ctoken: String, cardId: String): Result<TransactionsRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/card/transactions")
                        method = HttpMethod.Post
                        formParameters(virtualCardTransactionsFormParameters(ctoken, cardId))
                    }
                    .body<TransactionsRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Counterpart of virtualCardLoadFunds: the crypto key is toCrypto instead of fromCrypto, and
     * the rest of the form is identical.
     */
    suspend fun virtualCardUnLoadFunds(
        ctoken: String,
        cardId: String,
        toCrypto: String,
        amountInUSD: String
    ): Result<JalriVioResponseRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/card/unloadFunds")
                        method = HttpMethod.Post
                        formParameters(virtualCardUnLoadFundsFormParameters(ctoken, cardId, toCrypto, amountInUSD))
                    }
                    .body<JalriVioResponseRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Targets /wallet/withdraw/execute, outside the v2 paths. destTag and
     * extraStepVerificationCode are omitted only when null, so an empty string is still sent as an
     * empty value. In finalizeWithdraw, by contrast, an empty code is dropped. The tag key here is
     * dest_tag, while withdrawInitialize uses tag.
     */
    suspend fun withdrawExecute(
        ctoken: String,
        hash: String,
        address: String,
        amount: String,
        crypto: String,
        destTag: String?,
        extraStepVerificationCode: String?
    ): Result<JalriVioResponseRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/withdraw/execute")
                        method = HttpMethod.Post
                        formParameters(
                            withdrawExecuteFormParameters(
                                ctoken = ctoken,
                                hash = hash,
                                address = address,
                                amount = amount,
                                crypto = crypto,
                                destTag = destTag,
                                extraStepVerificationCode = extraStepVerificationCode
                            )
                        )
                    }
                    .body<JalriVioResponseRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Posts to the v2 initWithdraw.php endpoint, leaving the optional tag out when it is null. The
     * reply is WithdrawInitializeRaw, while the later v2 calls each take a withdrawId that the
     * caller must supply.
     */
    suspend fun withdrawInitialize(
        ctoken: String,
        crypto: String,
        address: String,
        tag: String?,
        amount: String
    ): Result<WithdrawInitializeRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/withdraw/v2/initWithdraw.php")
                        method = HttpMethod.Post
                        // Named arguments keep the mapping correct even though the builder
                        // declares amount, address and tag in a different order from this method's
                        // signature.
                        formParameters(
                            withdrawInitializeFormParameters(
                                ctoken = ctoken,
                                crypto = crypto,
                                amount = amount,
                                tag = tag,
                                address = address
                            )
                        )
                    }
                    .body<WithdrawInitializeRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Posts beneficiary details for a v2 withdrawal. The two Boolean flags are encoded with
     * toStringInt before being appended. beneficiaryFullName and beneficiaryVaspId are required
     * and are sent even when empty.
     */
    suspend fun withdrawSetBeneficiaryInfo(
        withdrawId: String,
        ctoken: String,
        selfBeneficiary: Boolean,
        selfCustodial: Boolean,
        beneficiaryFullName: String,
        beneficiaryVaspId: String
    ): Result<BeneficiaryInfoRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/withdraw/v2/setBeneficiaryInfo.php")
                        method = HttpMethod.Post
                        // Arguments go in positionally in the builder's order, ctoken first and
                        // then withdrawId, which is the reverse of this method's signature. Both
                        // are String, so swapping them would still compile and would send each
                        // value under the other's key.
                        formParameters(
                            withdrawSetBeneficiaryInfoFormParameters(
                                ctoken,
                                withdrawId,
                                selfBeneficiary,
                                selfCustodial,
                                beneficiaryFullName,
                                beneficiaryVaspId
                            )
                        )
                    }
                    .body<BeneficiaryInfoRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the fee choice for a v2 withdrawal under the keys withdraw_id, fees_hash, fee and
     * fee_type. The reply is decoded as ExtraInfoRaw instead of the generic response.
     */
    suspend fun withdrawSetFees(
        ctoken: String,
        withdrawId: String,
        feesHash: String,
        fee: String,
        feeType: String
    ): Result<ExtraInfoRaw> {
        val client = client()
        return try {
            val response =
                client
                    .request {
                        url("/wallet/withdraw/v2/setWithdrawFee.php")
                        method = HttpMethod.Post
                        formParameters(
                            withdrawSetFeesFormParameters(
                                ctoken = ctoken,
                                withdrawId = withdrawId,
                                feesHash = feesHash,
                                fee = fee,
                                feeType = feeType
                            )
                        )
                    }
                    .body<ExtraInfoRaw>()
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Each helper returns a ParametersBuilder extension lambda that captures its arguments, and
     * nothing is appended until that lambda is applied to a builder. Keys such as cardID, 2fa,
     * KYCDocumentNumber and withdraw_id are the names sent on the wire. Renaming a Kotlin
     * parameter therefore leaves the request unchanged, while editing a string key changes what
     * the server receives.
     */
    companion object {
        /**
         * The balances form has a single field, so the whole builder is one append.
         */
        private fun balancesFormParameters(ctoken: String): ParametersBuilder.() -> Unit = { append("ctoken", ctoken) }

        /**
         * The five required fields are appended in every case, while the two optional ones are
         * appended only when non-null. The KYC number goes out under KYCDocumentNumber, with
         * capitals that the parameter name does not have.
         */
        private fun createVirtualCardFormParameters(
            ctoken: String,
            cardType: String,
            fromCrypto: String,
            amountInUSD: String,
            termsAccepted: String,
            bvnNumber: String?,
            kycDocumentNumber: String?
        ): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("cardType", cardType)
                append("fromCrypto", fromCrypto)
                append("amountInUSD", amountInUSD)
                append("termsAccepted", termsAccepted)
                bvnNumber?.let { append("bvnNumber", it) }
                kycDocumentNumber?.let { append("KYCDocumentNumber", it) }
            }

        /**
         * Upper-cases crypto.symbol and currency.id with ASCII-only rules, so only the letters a
         * to z change and the result does not depend on the device locale. The amount is fixed to
         * "1", so every request asks about exactly one unit.
         */
        private fun cryptoConversionFormParameters(crypto: Crypto, currency: Currency): ParametersBuilder.() -> Unit =
            {
                append("crypto", crypto.symbol.toUpperCasePreservingASCIIRules())
                append("currency", currency.id.toUpperCasePreservingASCIIRules())
                append("amount", "1")
            }

        /**
         * Uses the same two keys, ctoken and crypto, as transactionsFormParameters.
         */
        private fun depositFormParameters(ctoken: String, crypto: String): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("crypto", crypto)
            }

        /**
         * The only builder that tests for emptiness instead of null. With
         * extraStepVerificationCode = "" the form has three fields, and with "123456" it has four.
         */
        private fun finalizeWithdrawFormParameters(
            ctoken: String,
            withdrawId: String,
            emailCode: String,
            extraStepVerificationCode: String
        ): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("withdraw_id", withdrawId)
                append("emailCode", emailCode)
                if (extraStepVerificationCode.isNotEmpty()) append("extraStepVerificationCode", extraStepVerificationCode)
            }

        /**
         * In every card builder here, card ids go out under cardID with an uppercase ID.
         */
        private fun freezeVirtualCardFormParameters(ctoken: String, cardId: String): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("cardID", cardId)
            }

        /**
         * twoFactorCode is appended as 2fa without trimming or validation.
         */
        private fun showCardDetailsFormParameters(
            ctoken: String,
            cardId: String,
            twoFactorCode: String
        ): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("cardID", cardId)
                append("2fa", twoFactorCode)
            }

        /**
         * Builds the same fields as the freeze form, so only the endpoint path differs between the
         * two requests.
         */
        private fun terminateVirtualCardFormParameters(ctoken: String, cardId: String): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("cardID", cardId)
            }

        private fun transactionsFormParameters(ctoken: String, crypto: String): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("crypto", crypto)
            }

        /**
         * Builds the same three fields as showCardDetailsFormParameters.
         */
        private fun unfreezeVirtualCardFormParameters(
            ctoken: String,
            cardId: String,
            twoFactorCode: String
        ): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("cardID", cardId)
                append("2fa", twoFactorCode)
            }

        /**
         * Has four required fields and no optional ones. amountInUSD is not parsed, so "10.50" and
         * "10.5" reach the server as different strings.
         */
        private fun virtualCardLoadFundsFormParameters(
            ctoken: String,
            cardId: String,
            fromCrypto: String,
            amountInUSD: String
        ): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("cardID", cardId)
                append("fromCrypto", fromCrypto)
                append("amountInUSD", amountInUSD)
            }

        /**
         * Has two fields, ctoken and cardID, the same as the freeze and terminate forms.
         */
        private fun virtualCardTransactionsFormParameters(ctoken: String, cardId: String): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("cardID", cardId)
            }

        /**
         * Differs from the load-funds form only in the key toCrypto.
         */
        private fun virtualCardUnLoadFundsFormParameters(
            ctoken: String,
            cardId: String,
            toCrypto: String,
            amountInUSD: String
        ): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("cardID", cardId)
                append("toCrypto", toCrypto)
                append("amountInUSD", amountInUSD)
            }

        /**
         * Five required fields are followed by two optional ones, appended only when non-null.
         * With destTag = null and extraStepVerificationCode = "", the form has six entries, the
         * last one holding an empty value.
         */
        private fun withdrawExecuteFormParameters(
            ctoken: String,
            hash: String,
            address: String,
            amount: String,
            crypto: String,
            destTag: String?,
            extraStepVerificationCode: String?
        ): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("hash", hash)
                append("address", address)
                append("amount", amount)
                append("crypto", crypto)
                destTag?.let { append("dest_tag", it) }
                extraStepVerificationCode?.let { append("extraStepVerificationCode", it) }
            }

        /**
         * Appends address after amount, even though the public method lists address before amount.
         * The optional key is plain tag here, not dest_tag.
         */
        private fun withdrawInitializeFormParameters(
            ctoken: String,
            crypto: String,
            amount: String,
            address: String,
            tag: String?
        ): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("crypto", crypto)
                append("amount", amount)
                append("address", address)
                tag?.let { append("tag", it) }
            }

        /**
         * Converts the Boolean flags with toStringInt from the network package instead of Kotlin's
         * toString.
         */
        private fun withdrawSetBeneficiaryInfoFormParameters(
            ctoken: String,
            withdrawId: String,
            selfBeneficiary: Boolean,
            selfCustodial: Boolean,
            beneficiaryFullName: String,
            beneficiaryVaspId: String
        ): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("withdraw_id", withdrawId)
                append("selfBeneficiary", selfBeneficiary.toStringInt())
                append("selfCustodial", selfCustodial.toStringInt())
                append("beneficiaryFullName", beneficiaryFullName)
                append("beneficiaryVaspId", beneficiaryVaspId)
            }

        /**
         * All five fields are required, and all keys except ctoken and fee use snake_case.
         */
        private fun withdrawSetFeesFormParameters(
            ctoken: String,
            withdrawId: String,
            feesHash: String,
            fee: String,
            feeType: String
        ): ParametersBuilder.() -> Unit =
            {
                append("ctoken", ctoken)
                append("withdraw_id", withdrawId)
                append("fees_hash", feesHash)
                append("fee", fee)
                append("fee_type", feeType)
            }
    }
}
