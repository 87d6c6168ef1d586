/*
 * Enum of virtual card actions for the OTP step, where NONE means no action.
 */
package com.jalrivio.shared.features.wallet.ui.balances

enum class VirtualCardOtpAction {
    NONE,
    SHOW_VIRTUAL_CARD_DETAILS,
    UNFREEZE_VIRTUAL_CARD
}
