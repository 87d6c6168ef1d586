/*
 * Holds the deposit details for a wallet. When depositMultipleTokens is set, the address and QR
 * lookups return its network-specific entry. Otherwise they return the single address and
 * addressQR.
 */
package com.jalrivio.shared.domain.wallet

data class Deposit(
    val addressQR: String,
    val address: String,
    val tag: String?,
    val isCustodialWarningVisible: Boolean,
    val depositMultipleTokens: DepositMultipleTokens? = null
) {
    /**
     * For example, with depositMultipleTokens present and isErc20Token true, this returns its
     * address_erc20.
     */
    fun getAddress(isErc20Token: Boolean): String {
        depositMultipleTokens?.let {
            return depositMultipleTokens.getAddress(isErc20Token) ?: address
        } ?: return address
    }

    fun getAddressQR(isErc20Token: Boolean): String {
        depositMultipleTokens?.let {
            return depositMultipleTokens.getAddressQR(isErc20Token) ?: addressQR
        } ?: return addressQR
    }
}
