package com.jalrivio.shared.features.connect.data.secure

import com.jalrivio.shared.domain.auth.AuthorizationPref
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.Passcode
import com.jalrivio.shared.domain.auth.interactors.CryptographyRepositoryContract
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.storage.settings.SafeSettingsClient
import n2.h1_2

class CryptographyRepository(
    private val settings: SafeSettingsClient
) : CryptographyRepositoryContract {

    override fun challenge(challenge: Passcode): Result<Unit> {
        return asResult(passcodeChallenge(challenge))
    }

    override fun delete(): Result<Unit> {
        return asResult(clearPasscode())
    }

    override fun deleteOldCredentials() {
        with(settings) {
            remove(AuthorizationPref.LegacyEmail)
            remove(AuthorizationPref.LegacyPassword)
        }
    }

    override fun getBlockedForAuthenticationUntil(): Long {
        return with(settings) {
            (this.settings as h1_2).m(AuthorizationPref.BlockedForVerificationUntil.key, 0L)
        }
    }

    override fun restore(challenge: Passcode): Result<Credentials> {
        return asResult(restoreWithPasscode(challenge))
    }

    override fun restore(): Result<Credentials> {
        return asResult(restoreCredentials())
    }

    override fun store(credentials: Credentials, passcode: Passcode): Result<Unit> {
        return asResult(storeCredentials(credentials, passcode))
    }

    override fun updatePassword(password: String): Result<Unit> {
        return asResult(updatePasswordWith(password))
    }

    // Any failure while accessing the secure settings is reported as an unauthorized user.
    private fun <T> asResult(
        access: SafeSettingsClient.() -> Result<T>
    ): Result<T> {
        return try {
            access(settings)
        } catch (e: Exception) {
            Result.failure(CryptographyRepositoryContract.CryptographyError.UserUnauthorized)
        }
    }

    companion object {

        private const val PASSCODE_INVALID_THRESHOLD = 3

        private const val PASSCODE_BLOCKED_TIMEOUT_SECONDS = 120

        private fun passcodeChallenge(passcode: Passcode): SafeSettingsClient.() -> Result<Unit> = {
            if (passcode.code == (settings as h1_2).n(AuthorizationPref.Passcode.key, "")) {
                Result.success(Unit)
            } else {
                Result.failure(CryptographyRepositoryContract.CryptographyError.PasscodeInvalid)
            }
        }

        private fun clearPasscode(): SafeSettingsClient.() -> Result<Unit> = {
            with(settings as h1_2) {
                s(AuthorizationPref.PasscodeSet.key, false)
                v(0L, AuthorizationPref.BlockedForVerificationUntil.key)
            }
            Result.success(Unit)
        }

        private fun restoreWithPasscode(passcode: Passcode): SafeSettingsClient.() -> Result<Credentials> = {
            with(settings as h1_2) {
                val blockedUntil = m(AuthorizationPref.BlockedForVerificationUntil.key, 0L)
                if (blockedUntil > now().b()) {
                    Result.failure(CryptographyRepositoryContract.CryptographyError.BlockedForVerification(blockedUntil))
                } else if (passcode.code == n(AuthorizationPref.Passcode.key, "")) {
                    val credentials = Credentials(
                        email = n(AuthorizationPref.Email.key, ""),
                        password = n(AuthorizationPref.Password.key, ""),
                        userId = n(AuthorizationPref.LoginUserID.key, ""),
                        fileToken = n(AuthorizationPref.LoginFileToken.key, ""),
                        token = n(AuthorizationPref.LoginToken.key, "")
                    )

                    u(0, AuthorizationPref.PasscodeInvalidTimes.key)
                    v(0L, AuthorizationPref.BlockedForVerificationUntil.key)

                    Result.success(credentials)
                } else {
                    val invalidTimes = l(AuthorizationPref.PasscodeInvalidTimes.key, 0) + 1

                    if (invalidTimes >= PASSCODE_INVALID_THRESHOLD) {
                        // Timeout is given in seconds, the stored value is in milliseconds
                        val blocked = now().b() + PASSCODE_BLOCKED_TIMEOUT_SECONDS * 1000
                        u(0, AuthorizationPref.PasscodeInvalidTimes.key)
                        v(blocked, AuthorizationPref.BlockedForVerificationUntil.key)
                        Result.failure(CryptographyRepositoryContract.CryptographyError.BlockedForVerification(blocked))
                    } else {
                        u(invalidTimes, AuthorizationPref.PasscodeInvalidTimes.key)
                        Result.failure(CryptographyRepositoryContract.CryptographyError.PasscodeInvalid)
                    }
                }
            }
        }

        private fun restoreCredentials(): SafeSettingsClient.() -> Result<Credentials> = {
            with(settings as h1_2) {
                Result.success(
                    Credentials(
                        email = n(AuthorizationPref.Email.key, ""),
                        password = n(AuthorizationPref.Password.key, ""),
                        userId = n(AuthorizationPref.LoginUserID.key, ""),
                        fileToken = n(AuthorizationPref.LoginFileToken.key, ""),
                        token = n(AuthorizationPref.LoginToken.key, "")
                    )
                )
            }
        }

        private fun storeCredentials(
            credentials: Credentials,
            passcode: Passcode
        ): SafeSettingsClient.() -> Result<Unit> = {
            with(settings as h1_2) {
                w(
                    AuthorizationPref.Email.key,
                    credentials.email
                        ?: throw UnsupportedOperationException("The class type ${String::class} is not supported")
                )
                w(
                    AuthorizationPref.Password.key,
                    credentials.password
                        ?: throw UnsupportedOperationException("The class type ${String::class} is not supported")
                )
                w(
                    AuthorizationPref.Passcode.key,
                    passcode.code
                        ?: throw UnsupportedOperationException("The class type ${String::class} is not supported")
                )
                s(AuthorizationPref.PasscodeSet.key, true)
                w(
                    AuthorizationPref.LoginToken.key,
                    credentials.token
                        ?: throw UnsupportedOperationException("The class type ${String::class} is not supported")
                )
                w(
                    AuthorizationPref.LoginUserID.key,
                    credentials.userId
                        ?: throw UnsupportedOperationException("The class type ${String::class} is not supported")
                )
                w(
                    AuthorizationPref.LoginFileToken.key,
                    credentials.fileToken
                        ?: throw UnsupportedOperationException("The class type ${String::class} is not supported")
                )
            }

            Result.success(Unit)
        }

        private fun updatePasswordWith(password: String): SafeSettingsClient.() -> Result<Unit> = {
            (settings as h1_2).w(AuthorizationPref.Password.key, password)
            Result.success(Unit)
        }
    }
}
