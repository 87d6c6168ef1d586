/*
 * Holds a two-factor token alongside the URL of its QR code.
 */
package com.jalrivio.shared.domain.account

data class TwoFactorSetup(
    val token: String,
    val qrCodeUrl: String
)
