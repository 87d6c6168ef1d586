/*
 * Holds the entered withdrawal codes and flags saying which codes are required.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw

data class WithdrawCodeStep(
    val emailToken: String = "",
    val twoFactorCode: String = "",
    val needEmailCode: Boolean = false,
    val needTwoFactorCode: Boolean = false,
    val email: String = ""
)
