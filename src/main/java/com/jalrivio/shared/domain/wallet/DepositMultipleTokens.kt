/*
 * Holds separate deposit addresses and QR payloads for the TRC-20 and ERC-20 networks, picked by
 * one boolean.
 */
package com.jalrivio.shared.domain.wallet

data class DepositMultipleTokens(
    val address_trc20: String,
    val address_erc20: String,
    val qr_trc20: String,
    val qr_erc20: String
) {
    /**
     * A false flag always selects the TRC-20 value, so every non-ERC-20 request gets the TRC-20
     * address.
     */
    fun getAddress(isErc20Token: Boolean): String {
        return if (isErc20Token) {
            address_erc20
        } else {
            address_trc20
        }
    }

    fun getAddressQR(isErc20Token: Boolean): String {
        return if (isErc20Token) {
            qr_erc20
        } else {
            qr_trc20
        }
    }
}
