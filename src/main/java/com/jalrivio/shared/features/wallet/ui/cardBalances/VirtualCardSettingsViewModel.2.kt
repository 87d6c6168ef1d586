package com.jalrivio.shared.features.wallet.ui.cardBalances

/**
 * Private to this file, so only code here can read this page address.
 */
private const val LIMITS_AND_FEES_URL: String = "https://www.wallet.example/crypto-card"
