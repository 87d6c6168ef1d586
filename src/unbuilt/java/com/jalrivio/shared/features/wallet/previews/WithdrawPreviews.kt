/*
 * Builds fixed WithdrawContract.State samples, one for each withdraw step: fees, info, input and a
 * fourth code step. Each builder takes a crypto that defaults to bitcoin and wraps it in the same
 * Balance: 0.014 available, 500 in fiat and 0.00028 pending, given as strings through
 * toSafeBigDecimal. The builders share no state. They differ only in step, in totalSteps, in
 * whether fees are loaded, and in whether WithdrawInfo or WithdrawCodeStep data is attached.
 */
package com.jalrivio.shared.features.wallet.previews

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.VaspProvider
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.WithdrawFee
import com.jalrivio.shared.domain.wallet.WithdrawFeeType
import com.jalrivio.shared.domain.wallet.WithdrawFees
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawCodeStep
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawFeesState
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawInfo
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawStep

object WithdrawPreviews {
    /**
     * Only this builder fills fees, with three entries ordered SLOW, NORMAL, FAST, whose
     * network_eta_seconds rise from 1 to 10 to 30. The state sits on WithdrawStep.FEES out of 3
     * total steps.
     */
    fun withdrawFees(
        crypto: Crypto = Crypto.bitcoin
    ): WithdrawContract.State {
        val mockWithdrawFees = WithdrawFees(
            withdrawId = "withdraw-id",
            asset = crypto,
            fees = listOf(
                WithdrawFee(
                    type = WithdrawFeeType.SLOW,
                    fee = "0.000028".toSafeBigDecimal(),
                    network_eta_seconds = 1f,
                    message = "Slow fee message"
                ),
                WithdrawFee(
                    type = WithdrawFeeType.NORMAL,
                    fee = "0,00028".toSafeBigDecimal(),
                    network_eta_seconds = 10f,
                    message = "Normal fee message"
                ),
                WithdrawFee(
                    type = WithdrawFeeType.FAST,
                    fee = "0,00084".toSafeBigDecimal(),
                    network_eta_seconds = 30f,
                    message = "Fast fee message"
                )
            ),
            comment = "hash"
        )
        // This Balance is repeated word for word in every builder below, so a change to the sample
        // balance has to be made in each of them.
        return WithdrawContract.State(
            balance = Balance(
                crypto = crypto,
                available = "0.014".toSafeBigDecimal(),
                availableInFiat = 500f,
                pending = "0.00028".toSafeBigDecimal()
            ),
            fees = WithdrawFeesState.Fees(
                fees = mockWithdrawFees,
                selectedFee = Amount(
                    value = "0.014".toSafeBigDecimal(),
                    currency = Crypto.bitcoin.toCurrency()
                )
            ),
            step = WithdrawStep.FEES,
            totalSteps = 3
        )
    }

    /**
     * The INFO step has no fees loaded. It carries a WithdrawInfo whose ownershipConfirmed is true
     * and whose provider has id "1".
     */
    fun withdrawInfo(
        crypto: Crypto = Crypto.bitcoin
    ): WithdrawContract.State = WithdrawContract.State(
        balance = Balance(
            crypto = crypto,
            available = "0.014".toSafeBigDecimal(),
            availableInFiat = 500f,
            pending = "0.00028".toSafeBigDecimal()
        ),
        fees = WithdrawFeesState.None,
        step = WithdrawStep.INFO,
        totalSteps = 3,
        info = WithdrawInfo(
            ownershipConfirmed = true,
            provider = VaspProvider(
                id = "1",
                name = "Coinbase"
            ),
            recipient = "Jane Sample"
        )
    )

    /**
     * The bare INPUT step has only the balance: no fees and no info, out of 3 steps.
     */
    fun withdrawInput(
        crypto: Crypto = Crypto.bitcoin
    ): WithdrawContract.State = WithdrawContract.State(
        balance = Balance(
            crypto = crypto,
            available = "0.014".toSafeBigDecimal(),
            availableInFiat = 500f,
            pending = "0.00028".toSafeBigDecimal()
        ),
        fees = WithdrawFeesState.None,
        step = WithdrawStep.INPUT,
        totalSteps = 3
    )

    /**
     * Unlike the other builders, this one counts 4 total steps to match its STEP4 step. It adds a
     * WithdrawCodeStep with fiat and on-chain both available and an available fiat balance given
     * as the string "123", and its info is the same as in withdrawInfo.
     */
    fun withdrawStep4(
        crypto: Crypto = Crypto.bitcoin
    ): WithdrawContract.State = WithdrawContract.State(
        balance = Balance(
            crypto = crypto,
            available = "0.014".toSafeBigDecimal(),
            availableInFiat = 500f,
            pending = "0.00028".toSafeBigDecimal()
        ),
        fees = WithdrawFeesState.None,
        step = WithdrawStep.STEP4,
        totalSteps = 4,
        step4 = WithdrawCodeStep(
            fiatAvailable = true,
            availableFiatBalance = "123",
            onChainAvailable = true
        ),
        info = WithdrawInfo(
            ownershipConfirmed = true,
            provider = VaspProvider(
                id = "1",
                name = "Coinbase"
            ),
            recipient = "Jane Sample"
        )
    )
}
