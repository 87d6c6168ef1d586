/*
 * Names the three states biometrics can be in for settings.
 */
package com.jalrivio.shared.features.account.ui.settings

enum class BiometricsStatus {
    UNAVAILABLE, ENABLED, DISABLED
}
