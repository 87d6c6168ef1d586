/*
 * Holds the immutable UI state of the wallet's virtual-card section: the selected card, the OTP
 * modal and typed code, the card request state, transactions, cryptos and filters. Callers change
 * it through copy. The getters derive button enablement, loading and the filter choices on every
 * read, so none of those values is stored.
 */
package com.jalrivio.shared.features.wallet.ui.balances

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.domain.wallet.VirtualCardFilter
import com.jalrivio.shared.domain.wallet.VirtualCardTransaction
import com.jalrivio.shared.viewmodel.Effect

data class VirtualCardsState(
    val selectedVirtualCard: CardBalance? = null,
    val showOTPModal: Boolean = false,
    val virtualCardInfoCopied: Effect<Boolean> = Effect(false),
    val otp: String = "",
    val codeLength: Int = VIRTUAL_CARD_OTP_CODE_LENGTH,
    val virtualCardState: VirtualCardState = VirtualCardState.None,
    val virtualCardAction: VirtualCardOtpAction = VirtualCardOtpAction.NONE,
    val cryptos: List<Crypto> = listOf(),
    val transactionsHistory: List<VirtualCardTransaction> = listOf(),
    val showEnable2FAWarningDialog: Boolean = false,
    val virtualCardsFilters: List<VirtualCardFilter> = VirtualCardFilter.defaultFiltersList,
) {
    /**
     * The button is enabled only when the typed code has exactly codeLength characters; with the
     * default of 6, both "12345" and "1234567" leave it disabled.
     */
    val otpButtonEnabled: Boolean get() = otp.length == codeLength
    val isLoading: Boolean get() = virtualCardState is VirtualCardState.Loading
    /**
     * This rebuilds the full list from VirtualCardFilter.allFilters() on each read and does not
     * depend on virtualCardsFilters.
     */
    val virtualCardAvailableFilters: List<VirtualCardFilter> get() = VirtualCardFilter.allFilters()
    fun isUnfreezeVirtualCardAction(): Boolean = virtualCardAction == VirtualCardOtpAction.UNFREEZE_VIRTUAL_CARD
}
