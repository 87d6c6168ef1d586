/*
 * Pairs re-entered password text with a flag recording whether it matches.
 */
package com.jalrivio.shared.features.account.ui.password

data class PasswordReenter(
    val text: String,
    val isMatching: Boolean
)
