/*
 * Settings screen tabs; the interceptor reports the selected one by constant name.
 */
package com.jalrivio.shared.features.account.ui.settings

enum class SettingsTab {
    DETAILS, AFFILIATE, SECURITY, VERIFICATIONS, NOTIFICATIONS, PRIVACY, BLOCKED
}
