/*
 * Pairs each extra-step verification target with a fixed lowercase string.
 */
package com.jalrivio.shared.features.account.ui.settings

enum class ExtraStepVerificationType(val type: String) {
    WITHDRAWALS("withdrawing"),
    TRADING("trading")
}
