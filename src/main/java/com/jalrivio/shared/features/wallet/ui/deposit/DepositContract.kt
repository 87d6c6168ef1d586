/*
 * Holds the deposit screen's immutable state and the user events that drive it. State combines the
 * loaded deposit details, the one-shot copy effects and the selected token tab. Its helpers derive
 * the loading status and the active token network from those fields.
 */
package com.jalrivio.shared.features.wallet.ui.deposit

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.viewmodel.Effect
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object DepositContract {

    data class State(
        val crypto: Crypto,
        val depositDetails: DepositDetails = DepositDetails.None,
        val addressCopied: Effect<Boolean> = Effect(false),
        val tagCopied: Effect<Boolean> = Effect(false),
        val isDepositCustodialWarningVisible: Boolean = false,
        val selectedDepositTab: DepositTokenType = DepositTokenType.TRC_20,
    ) : UiState {
        val isLoading: Boolean
            get() = depositDetails is DepositDetails.Loading

        /**
         * A new Effect instance is made on every call, even if the flag was already true.
         */
        fun addressCopy(): State = copy(addressCopied = Effect(true))

        fun tagCopy(): State = copy(tagCopied = Effect(true))

        fun hasMultipleDepositTokens(): Boolean {
            // Returns false while loading, on None or Error, or when the loaded deposit has no
            // multiple-token data.
            return (depositDetails as? DepositDetails.Exist)?.deposit?.depositMultipleTokens != null
        }

        // Without multiple deposit tokens, the crypto's own ERC-20 flag decides.
        fun isMultipleTokensERC20Selected(): Boolean {
            return (depositDetails as? DepositDetails.Exist)?.deposit?.depositMultipleTokens?.run {
                // The tab is read only when multiple tokens exist. With them present and the
                // default TRC_20 tab, this returns false whatever crypto.isErc20 is.
                selectedDepositTab == DepositTokenType.ERC_20
            } ?: crypto.isErc20
        }
    }

    sealed class Event : UiEvent {
        object OnDoneClicked : Event()
        object OnAddressCopyClicked : Event()
        object OnTagCopyClicked : Event()
        object OnRetryClicked : Event()
        object OnCustodialWarningConsentClicked : Event()
        data class OnTabTypeTokenSelected(val tokenType: DepositTokenType) : Event()
    }
}
