/*
 * Builds a sample DepositContract.State that holds an existing deposit, with a fixed QR code link
 * and address for the given crypto, which defaults to Crypto.jalrivio.
 */
package com.jalrivio.shared.features.wallet.previews

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.Deposit
import com.jalrivio.shared.features.wallet.ui.deposit.DepositContract
import com.jalrivio.shared.features.wallet.ui.deposit.DepositDetails

object DepositPreviews {
    /**
     * The tag is "1234" only when the crypto's id equals ripple's id; every other crypto gets a
     * null tag.
     */
    fun depositExist(crypto: Crypto = Crypto.jalrivio): DepositContract.State =
        DepositContract.State(
            crypto = crypto,
            deposit = DepositDetails.Exist(
                Deposit(
                    qrCode = "https://www.wallet-app.example/qrcode",
                    address = "exampl19tzi9v9bqyVMQq8Ht41h5CpASZC5XosRXe@|",
                    tag = if (crypto.id == Crypto.ripple.id) "1234" else null,
                    generationInProcess = false
                )
            )
        )
}
