package com.jalrivio.shared.domain.validators

import kotlin.text.Regex

object EmailValidator {
    /**
     * One '@' with a non-empty local part before it and a dotted domain after it, no whitespace:
     * user@example.com passes, while user@example and user example@x.com fail.
     */
    private val emailRegex = Regex("^[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+\$")
    fun isEmailValid(email: String): Boolean = emailRegex.matches(email)
}
