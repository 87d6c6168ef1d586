/*
 * Holds password text together with a flag saying whether it is valid.
 */
package com.jalrivio.shared.features.account.ui.password

data class Password(
    val text: String,
    val isValid: Boolean
)
