/*
 * One fee option for a withdrawal at a given speed, priced in crypto and fiat.
 */
package com.jalrivio.shared.domain.wallet

import com.ionspin.kotlin.bignum.decimal.BigDecimal

data class WithdrawFee(
    val type: WithdrawFeeType,
    val amountCrypto: BigDecimal,
    val amountFiat: Float,
    val message: String,
)
