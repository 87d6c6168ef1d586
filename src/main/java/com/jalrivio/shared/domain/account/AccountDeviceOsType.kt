package com.jalrivio.shared.domain.account

/**
 * fromString compares type exactly and case-sensitively, so "ios" yields Unknown, and "" matches
 * Unknown directly.
 */
enum class AccountDeviceOsType(val type: String) {
    IOS("iOS"),
    Android("Android"),
    ChromeOs("ChromeOS"),
    Windows("Windows"),
    MacOS("macOS"),
    IPadOs("iPadOS"),
    WindowsPhone("WindowsPhone"),
    BlackberryOS("BlackBerryOS"),
    Tizen("Tizen"),
    KaiOS("KaiOS"),
    Unknown("");

    companion object {
        // Falls back to Unknown when no entry has a matching type string.
        fun fromString(type: String): AccountDeviceOsType =
            entries.find { it.type == type } ?: Unknown
    }
}
