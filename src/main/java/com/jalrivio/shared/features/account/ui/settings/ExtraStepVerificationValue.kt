/*
 * Lists extra-step verification methods, each with a fixed string such as "2FA".
 */
package com.jalrivio.shared.features.account.ui.settings

enum class ExtraStepVerificationValue(val value: String) {
    NONE("None"),
    SMS("SMS"),
    TWO_FA("2FA")
}
