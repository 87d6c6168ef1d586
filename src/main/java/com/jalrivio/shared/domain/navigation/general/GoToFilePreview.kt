/*
 * Defines a NavigationCommand that pairs a SharedFile with a saved URI string; equality compares
 * both fields.
 */
package com.jalrivio.shared.domain.navigation.general

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.trades.SharedFile

data class GoToFilePreview(
    val file: SharedFile,
    val savedUri: String,
) : NavigationCommand
