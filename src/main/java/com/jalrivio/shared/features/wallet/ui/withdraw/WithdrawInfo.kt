/*
 * Collects the beneficiary answers a withdrawal needs and decides whether submission is allowed.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw

import com.jalrivio.shared.domain.payments.VaspProvider

data class WithdrawInfo(
    val withdrawToYourself: Boolean? = null,
    val withdrawToSelfCustodialWallet: Boolean? = null,
    val walletProvider: VaspProvider? = null,
    val beneficiaryFullName: String = ""
) {

    private fun custodialWalletCheck(): Boolean =
        withdrawToSelfCustodialWallet != null

    /**
     * A "no" to withdrawing to yourself needs a non-blank beneficiary name, and an unanswered
     * question blocks submission.
     */
    private fun yourselfCheckEnabled(): Boolean {
        return when {
            withdrawToYourself == true -> true
            withdrawToYourself == false -> beneficiaryFullName.isNotBlank()
            else -> false
        }
    }

    /**
     * Null counts as false.
     */
    val withdrawToSelfCustodialWalletVal: Boolean
        get() = withdrawToSelfCustodialWallet == true

    val withdrawToYourselfVal: Boolean
        get() = withdrawToYourself == true

    /**
     * The custodial question only needs an answer, so false, false and name "Ann" enables submit,
     * while a null custodial answer always blocks it.
     */
    fun isSubmitEnabled(): Boolean = custodialWalletCheck() && yourselfCheckEnabled()

}
