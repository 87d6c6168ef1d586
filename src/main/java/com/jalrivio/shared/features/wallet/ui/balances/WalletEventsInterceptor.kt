/*
 * Maps each wallet event, together with the current state, to an analytics TrackedEvent, or to
 * null when nothing is recorded. The when over the sealed Event has no else branch. Adding an
 * Event subclass therefore fails to compile until this mapping handles it. Most card, OTP and
 * dialog events return null. The ones that are tracked add ids and flags read from the event or
 * the state.
 */
package com.jalrivio.shared.features.wallet.ui.balances

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.viewmodel.EventsInterceptor
import com.ionspin.kotlin.bignum.decimal.BigDecimal

class WalletEventsInterceptor : EventsInterceptor<WalletContract.Event, WalletContract.State> {

    override fun track(event: WalletContract.Event, state: WalletContract.State): TrackedEvent? = when (event) {

        is WalletContract.Event.OnCryptoPickerClicked -> {
            TrackedEvent("wallet_crypto_select")
        }
        is WalletContract.Event.OnCryptoSelected -> {
            // No event is sent when the crypto is already selected. Reading visibleWallet rather
            // than selectedCrypto means this check also works during Loading or Error. With no
            // visible wallet, null never equals the crypto, so the selection is tracked.
            if (state.visibleWallet?.selectedCrypto == event.crypto) null
            else TrackedEvent("wallet_crypto", mapOf("crypto" to event.crypto.id))
        }

        is WalletContract.Event.OnDepositClicked -> {
            TrackedEvent("wallet_deposit", mapOf("crypto" to event.crypto.id))
        }

        is WalletContract.Event.OnSwapClicked -> {
            TrackedEvent("swap", mapOf("swap_crypto" to event.balance.crypto.id))
        }

        is WalletContract.Event.OnWithdrawClicked -> {
            val trackedEvent =
                TrackedEvent(
                    "wallet_withdraw",
                    mapOf(
                        "crypto" to event.balance.crypto.id,
                        "hasFunds" to (event.balance.value > BigDecimal.ZERO)
                    )
                )
            trackedEvent
        }

        is WalletContract.Event.OnTransactionClicked -> {
            TrackedEvent(
                "wallet_transaction",
                mapOf(
                    "crypto" to event.transaction.crypto.id,
                    "completed" to event.transaction.isCompleted
                )
            )
        }

        is WalletContract.Event.OnRefresh -> {
            TrackedEvent("wallet_refresh")
        }

        is WalletContract.Event.ToggleAmountVisibility -> {
            // This reports the negation of the state passed in. If that state precedes the toggle,
            // the recorded value is the visibility the toggle produces: hidden amounts record
            // true.
            TrackedEvent("wallet_visibility_toggle", mapOf("visible" to !state.isAmountVisible))
        }

        is WalletContract.Event.OnTransactionStatusClicked -> null
        is WalletContract.Event.OnActivateWalletClicked -> null
        is WalletContract.Event.OnVirtualCardShowDetailsClicked -> null
        is WalletContract.Event.OnCreateVirtualCardClicked -> null
        is WalletContract.Event.OnVirtualCardOtpTyped -> null
        is WalletContract.Event.OnVirtualCardOtpDismiss -> null
        is WalletContract.Event.OnVirtualCardOtpSubmit -> null
        is WalletContract.Event.OnVirtualCardCopyText -> null
        is WalletContract.Event.OnVirtualCardCurrentPage -> null
        is WalletContract.Event.OnVirtualCardUnfreezeClicked -> null
        is WalletContract.Event.OnVirtualCardSettingsClicked -> null
        is WalletContract.Event.OnVirtualCardClicked -> null
        is WalletContract.Event.OnBalanceClicked -> null
        is WalletContract.Event.RefreshWallet -> null
        is WalletContract.Event.OnEnable2FADialogDismiss -> null
        is WalletContract.Event.OnEnable2FADialogSubmit -> null
        is WalletContract.Event.OnVirtualCardsFilterClicked -> null
    }
}
