/*
 * Accepts a code only when the whole string is exactly six digits: "123456" passes, while "12345"
 * and "12345a" fail.
 */
package com.jalrivio.shared.domain.validators

import kotlin.text.Regex

object TwoFactorAuthCodeValidator {
    private val twoFactorAuthRegexRegex = Regex("^\\d{6}\$")
    fun isTwoFactorAuthCodeValid(twoFactorAuthCode: String): Boolean
            = twoFactorAuthRegexRegex.matches(twoFactorAuthCode)
}
