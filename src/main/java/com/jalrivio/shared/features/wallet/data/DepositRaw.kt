/*
 * Maps a serialized deposit response to the domain Deposit, turning the optional destination tag
 * into text, the optional warning flag into a Boolean and the four per-token fields into an
 * optional grouped object.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.wallet.Deposit
import com.jalrivio.shared.domain.wallet.DepositMultipleTokens
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toBoolean
import kotlinx.serialization.Serializable

@Serializable
data class DepositRaw(
    val address: String,
    val qr: String,
    val destination_tag: Int?,
    val custodial_warning_visible: Int?,
    val address_trc20: String?,
    val address_erc20: String?,
    val qr_trc20: String?,
    val qr_erc20: String?
) : JalriVioResponseRaw() {
    // Returns null when the response carries no per-token (TRC20/ERC20) deposit data.
    private fun buildMultipleDepositTokens(): DepositMultipleTokens? {
        // One non-null field among the four is enough to build the grouped object.
        return if (address_erc20 == null && address_trc20 == null && qr_erc20 == null && qr_trc20 == null) {
            null
        } else {
            // Absent fields become empty strings, so if only address_trc20 is set, the ERC20
            // address and both QR values are empty.
            DepositMultipleTokens(
                address_trc20 ?: "",
                address_erc20 ?: "",
                qr_trc20 ?: "",
                qr_erc20 ?: ""
            )
        }
    }

    /**
     * A destination_tag of 0 becomes "0" while an absent tag stays null, and a missing warning
     * flag falls back to false.
     */
    fun toDeposit(): Deposit = Deposit(
        qr,
        address,
        destination_tag?.run { toString() },
        custodial_warning_visible?.toBoolean() ?: false,
        buildMultipleDepositTokens()
    )
}
