/*
 * Rejects any username containing a whitespace character; everything else, including an empty
 * string, is valid.
 */
package com.jalrivio.shared.domain.validators

import kotlin.text.Regex

object UsernameValidator {
    private val usernameRegex: Regex = Regex("\\s")
    fun isUsernameValid(username: String): Boolean = !usernameRegex.containsMatchIn(username)
}
