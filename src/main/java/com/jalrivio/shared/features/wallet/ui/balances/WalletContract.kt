package com.jalrivio.shared.features.wallet.ui.balances

/**
 * This is the default codeLength in VirtualCardsState, and otpButtonEnabled requires exactly this
 * many characters.
 */
const val VIRTUAL_CARD_OTP_CODE_LENGTH = 6
