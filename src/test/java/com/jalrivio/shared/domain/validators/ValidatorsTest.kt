/*
 * Pins the edges of the password, email, username and two-factor code validators, with passing and
 * failing inputs for each.
 */
package com.jalrivio.shared.domain.validators

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatorsTest {

    @Test
    fun passwordTakesThreeToTwentyTwoListedCharactersAndNoSpace() {
        // Three characters is the shortest accepted password; the two-character case below fails.
        assertTrue(PasswordValidator.isPasswordValid("abc"))
        assertTrue(PasswordValidator.isPasswordValid("Secret#2024!-x"))
        assertFalse(PasswordValidator.isPasswordValid("ab"))
        // Twenty-three characters is one over the twenty-two maximum.
        assertFalse(PasswordValidator.isPasswordValid("a".repeat(23)))
        assertFalse(PasswordValidator.isPasswordValid("has space"))
    }

    @Test
    fun emailNeedsOneAtAndADottedDomain() {
        assertTrue(EmailValidator.isEmailValid("user@example.com"))
        // Dots and a plus in the local part, and a domain with several labels, still pass.
        assertTrue(EmailValidator.isEmailValid("first.last+tag@mail.example.org"))
        assertFalse(EmailValidator.isEmailValid("user@example"))
        assertFalse(EmailValidator.isEmailValid("user.example.com"))
        assertFalse(EmailValidator.isEmailValid("us er@example.com"))
        // A second at sign fails even though a dotted domain follows it.
        assertFalse(EmailValidator.isEmailValid("a@b@example.com"))
        assertFalse(EmailValidator.isEmailValid(""))
    }

    @Test
    fun usernameRejectsAnyWhitespace() {
        assertTrue(UsernameValidator.isUsernameValid("trader_42"))
        assertFalse(UsernameValidator.isUsernameValid("two words"))
        assertFalse(UsernameValidator.isUsernameValid("tab\tname"))
    }

    @Test
    fun twoFactorCodeIsExactlySixDigits() {
        // The code is checked as text, so a leading zero counts as one of the six digits.
        assertTrue(TwoFactorAuthCodeValidator.isTwoFactorAuthCodeValid("012345"))
        assertFalse(TwoFactorAuthCodeValidator.isTwoFactorAuthCodeValid("12345"))
        assertFalse(TwoFactorAuthCodeValidator.isTwoFactorAuthCodeValid("1234567"))
        assertFalse(TwoFactorAuthCodeValidator.isTwoFactorAuthCodeValid("12a456"))
    }
}
