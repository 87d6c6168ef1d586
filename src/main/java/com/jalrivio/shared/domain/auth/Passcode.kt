/*
 * Wraps a passcode string; isValid checks only its length, so "ab12" passes and "123" fails.
 */
package com.jalrivio.shared.domain.auth

private const val PASSCODE_LENGTH = 4


data class Passcode(
    val code: String
) {
    fun isValid() = code.length == PASSCODE_LENGTH
}
