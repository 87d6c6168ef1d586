/*
 * Lists the app theme choices, each paired with a text name.
 */
package com.jalrivio.shared.features.account.ui.settings

enum class AppTheme(val theme: String) {
    DARK(theme = "Dark"),
    LIGHT(theme = "Light"),
    AUTO(theme = "Auto")
}
