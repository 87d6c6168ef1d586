/*
 * Accepts passwords of 3 to 22 characters that use only ASCII letters, digits and the listed
 * symbols; spaces fail.
 */
package com.jalrivio.shared.domain.validators

import kotlin.text.Regex

object PasswordValidator {
    private val passwordRegex = Regex("^[a-zA-Z0-9*.!@#\$%^&(){}\\[\\]:;<>,?/~_+\\-=|]{3,22}\$")
    fun isPasswordValid(password: String): Boolean = passwordRegex.matches(password)
}
