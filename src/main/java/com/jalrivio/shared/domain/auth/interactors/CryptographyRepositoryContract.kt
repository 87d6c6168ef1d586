/*
 * Declares passcode-guarded local credential storage: store, challenge, restore with or without a
 * passcode, password update, delete and a blocking deadline. Failures are CryptographyError
 * subtypes, and BlockedForVerification carries an `until` Long, the same type that
 * getBlockedForAuthenticationUntil returns.
 */
package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.Passcode

interface CryptographyRepositoryContract {
    sealed class CryptographyError : Exception() {
        data class BlockedForVerification(val until: Long) : CryptographyError()
        object UserUnauthorized : CryptographyError()
        object PasscodeInvalid : CryptographyError()
    }

    fun store(credentials: Credentials, passcode: Passcode): Result<Unit>

    fun deleteOldCredentials()

    fun updatePassword(password: String): Result<Unit>
    fun challenge(challenge: Passcode): Result<Unit>
    fun restore(challenge: Passcode): Result<Credentials>
    fun restore(): Result<Credentials>
    fun delete(): Result<Unit>

    fun getBlockedForAuthenticationUntil(): Long
}
