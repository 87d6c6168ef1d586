/*
 * Withdrawal request details: target address, amount kept as text, crypto, optional tag and extra
 * verification step.
 */
package com.jalrivio.shared.domain.wallet

import com.jalrivio.shared.domain.payments.Crypto

data class Withdrawal(
    val hash: String,
    val address: String,
    val amount: String,
    val crypto: Crypto,
    val tag: String?,
    val extraStepVerificationMsg: String?,
    val extraStepVerificationCode: String = "",
)
