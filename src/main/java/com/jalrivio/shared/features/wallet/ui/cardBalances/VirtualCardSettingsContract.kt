/*
 * Defines the messages and screen state for a virtual card settings screen. User actions arrive as
 * Event values, and the screen renders from one immutable State. The freeze, terminate, two-factor
 * and OTP flows each have events that open, cancel or submit a step, alongside the matching
 * Boolean flags in State. State also derives button and loading values from its stored fields
 * instead of storing them.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances

import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.features.wallet.ui.balances.VirtualCardOtpAction
import com.jalrivio.shared.features.wallet.ui.balances.VirtualCardState
import com.jalrivio.shared.viewmodel.Effect
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class VirtualCardSettingsContract {
    sealed class Event : UiEvent {

        data object OnBackClicked : Event()

        data object OnVirtualCardUnloadMoneyClicked : Event()

        data object OnVirtualCardLoadMoneyClicked : Event()

        data object OnEnable2FADialogDismiss : Event()

        data object OnEnable2FADialogSubmit : Event()
        /**
         * Submit and click events that act on a particular card carry that CardBalance, so the
         * handler knows which card to act on.
         */
        data class OnVirtualCardFreezeSubmit(val cardBalance: CardBalance) : Event()

        data class OnVirtualCardUnfreezeClicked(val cardBalance: CardBalance) : Event()

        data class OnVirtualCardShowDetailsClicked(val cardBalance: CardBalance) : Event()

        data object OnVirtualCardOtpDismiss : Event()

        data object OnVirtualCardOtpSubmit : Event()

        data class OnVirtualCardOtpTyped(val otp: String) : Event()

        data object OnVirtualCardAddressCopyClicked : Event()

        data class OnVirtualCardCopyText(val text: String) : Event()

        data object OnVirtualCardTerminateClicked : Event()

        data object OnVirtualCardTerminateCancelled : Event()

        data class OnVirtualCardTerminateSubmit(val cardBalance: CardBalance) : Event()

        data object OnLimitsAndFeesClicked : Event()

        data class OnVirtualCardFreezeClicked(val cardBalance: CardBalance) : Event()

        data object OnVirtualCardFreezeCancelled : Event()
    }


    /**
     * selectedVirtualCard and balances have no defaults, so callers must supply both when building
     * the first State.
     */
    data class State(
        val selectedVirtualCard: CardBalance,
        val showOTPModal: Boolean = false,
        val virtualCardInfoCopied: Effect<Boolean> = Effect(false),
        val otp: String = "",
        val codeLength: Int = 6,
        val virtualCardState: VirtualCardState = VirtualCardState.None,
        val balances: List<Balance>,
        val virtualCardAction: VirtualCardOtpAction = VirtualCardOtpAction.NONE,
        val showTerminateWarningModal: Boolean = false,
        val showFreezeCardWarningDialog: Boolean = false,
        val showEnable2FAWarningDialog: Boolean = false,
    ) : UiState {
        /**
         * Requires an exact length match: with the default codeLength of 6, "12345" and "1234567"
         * both give false, and only a six-character otp gives true.
         */
        val otpButtonEnabled: Boolean
            get() = otp.length == codeLength

        val isLoading: Boolean
            get() = virtualCardState is VirtualCardState.Loading

        /**
         * Lets the OTP step tell an unfreeze submission apart from other OTP-guarded actions
         * stored in virtualCardAction.
         */
        val isUnfreezeVirtualCardAction: Boolean
            get() = virtualCardAction == VirtualCardOtpAction.UNFREEZE_VIRTUAL_CARD

        /**
         * Only delegates to the UiState default, so log output matches the inherited behaviour.
         */
        override fun logMessage(): String {
            return super.logMessage()
        }

    }
}
