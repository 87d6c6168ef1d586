/*
 * Lists the profile's tabs, and the contract's State starts on STATISTICS.
 */
package com.jalrivio.shared.features.profile.ui.trader

public enum class ProfileTab {
    STATISTICS,
    LISTINGS,
    FEEDBACK,
}
