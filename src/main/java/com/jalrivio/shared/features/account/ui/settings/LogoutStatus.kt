/*
 * Steps of the logout flow, from none through confirmation to processing.
 */
package com.jalrivio.shared.features.account.ui.settings

enum class LogoutStatus {
    NONE, CONFIRMATION, PROCESSING
}
