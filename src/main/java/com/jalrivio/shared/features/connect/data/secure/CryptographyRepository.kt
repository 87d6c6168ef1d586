/*
 * Keeps login credentials and a passcode in a SafeSettingsClient, and gates their restore behind
 * passcode attempts with a timed lockout. Each Result-returning override pairs with a companion
 * builder that returns a lambda with a SafeSettingsClient receiver. asResult runs that lambda on
 * the injected client and turns any thrown exception into UserUnauthorized. All shared state lives
 * in settings keys: the stored passcode, a failed-attempt counter and a block-until time in epoch
 * milliseconds. restoreWithPasscode reads and updates these keys, and clearPasscode resets the
 * block time.
 */
package com.jalrivio.shared.features.connect.data.secure

import com.jalrivio.shared.domain.auth.AuthorizationPref
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.Passcode
import com.jalrivio.shared.domain.auth.interactors.CryptographyRepositoryContract
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.storage.settings.SafeSettingsClient

class CryptographyRepository(
    private val settings: SafeSettingsClient
) : CryptographyRepositoryContract {

    override fun challenge(challenge: Passcode): Result<Unit> {
        return asResult(passcodeChallenge(challenge))
    }

    override fun delete(): Result<Unit> {
        return asResult(clearPasscode())
    }

    /**
     * This is not wrapped in asResult, so an exception from the client reaches the caller instead
     * of becoming UserUnauthorized.
     */
    override fun deleteOldCredentials() {
        with(settings) {
            remove(AuthorizationPref.LegacyEmail)
            remove(AuthorizationPref.LegacyPassword)
        }
    }

    /**
     * Reads the block time in epoch milliseconds from the client's own settings store, falling
     * back to 0 when the key is absent. It is also unwrapped, so exceptions propagate to the
     * caller.
     */
    override fun getBlockedForAuthenticationUntil(): Long {
        return with(settings) {
            this.settings.getLong(AuthorizationPref.BlockedForVerificationUntil.key, 0L)
        }
    }

    override fun restore(challenge: Passcode): Result<Credentials> {
        return asResult(restoreWithPasscode(challenge))
    }

    /**
     * Returns the stored credentials with no passcode check; any key that was never written comes
     * back as an empty string.
     */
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
            // Runs the builder's lambda with the injected client as receiver, so `settings` inside
            // the companion lambdas resolves through that client.
            access(settings)
        } catch (e: Exception) {
            Result.failure(CryptographyRepositoryContract.CryptographyError.UserUnauthorized)
        }
    }

    companion object {

        /**
         * The number of consecutive wrong passcodes in restoreWithPasscode that triggers a
         * lockout.
         */
        private const val PASSCODE_INVALID_THRESHOLD = 3

        /**
         * The lockout length. It is multiplied by 1000 before being added to the epoch-millisecond
         * clock, so 120 becomes 120000 ms.
         */
        private const val PASSCODE_BLOCKED_TIMEOUT_SECONDS = 120

        /**
         * Compares the code against the stored passcode without reading the lockout or changing
         * the failure counter, unlike restoreWithPasscode.
         */
        private fun passcodeChallenge(passcode: Passcode): SafeSettingsClient.() -> Result<Unit> = {
            if (passcode.code == settings.getString(AuthorizationPref.Passcode.key, "")) {
                Result.success(Unit)
            } else {
                Result.failure(CryptographyRepositoryContract.CryptographyError.PasscodeInvalid)
            }
        }

        /**
         * Resets only the PasscodeSet flag and the block time; the stored passcode, the
         * credentials and the failure counter keys are left as they are.
         */
        private fun clearPasscode(): SafeSettingsClient.() -> Result<Unit> = {
            with(settings) {
                putBoolean(AuthorizationPref.PasscodeSet.key, false)
                putLong(AuthorizationPref.BlockedForVerificationUntil.key, 0L)
            }
            Result.success(Unit)
        }

        private fun restoreWithPasscode(passcode: Passcode): SafeSettingsClient.() -> Result<Credentials> = {
            with(settings) {
                val blockedUntil = getLong(AuthorizationPref.BlockedForVerificationUntil.key, 0L)
                // The comparison is strictly greater, so once the clock reaches blockedUntil,
                // attempts are evaluated again. While blocked, even a correct passcode fails and
                // the counter is left untouched.
                if (blockedUntil > now().toEpochMilliseconds()) {
                    Result.failure(CryptographyRepositoryContract.CryptographyError.BlockedForVerification(blockedUntil))
                } else if (passcode.code == getString(AuthorizationPref.Passcode.key, "")) {
                    val credentials = Credentials(
                        email = getString(AuthorizationPref.Email.key, ""),
                        password = getString(AuthorizationPref.Password.key, ""),
                        userId = getString(AuthorizationPref.LoginUserID.key, ""),
                        fileToken = getString(AuthorizationPref.LoginFileToken.key, ""),
                        token = getString(AuthorizationPref.LoginToken.key, "")
                    )

                    // A correct passcode clears both the counter and any expired block time, so
                    // the next wrong attempt starts counting from one.
                    putInt(AuthorizationPref.PasscodeInvalidTimes.key, 0)
                    putLong(AuthorizationPref.BlockedForVerificationUntil.key, 0L)

                    Result.success(credentials)
                } else {
                    // Starting from a counter of 0, the first two wrong attempts store 1 and then
                    // 2 and return PasscodeInvalid. The third reaches 3, meets the threshold,
                    // resets the counter and blocks until now plus 120000 ms.
                    val invalidTimes = getInt(AuthorizationPref.PasscodeInvalidTimes.key, 0) + 1

                    if (invalidTimes >= PASSCODE_INVALID_THRESHOLD) {
                        // Timeout is given in seconds, the stored value is in milliseconds
                        val blocked = now().toEpochMilliseconds() + PASSCODE_BLOCKED_TIMEOUT_SECONDS * 1000
                        // Because the counter is reset here, the user again gets three tries after
                        // the block expires before the next lockout.
                        putInt(AuthorizationPref.PasscodeInvalidTimes.key, 0)
                        putLong(AuthorizationPref.BlockedForVerificationUntil.key, blocked)
                        Result.failure(CryptographyRepositoryContract.CryptographyError.BlockedForVerification(blocked))
                    } else {
                        putInt(AuthorizationPref.PasscodeInvalidTimes.key, invalidTimes)
                        Result.failure(CryptographyRepositoryContract.CryptographyError.PasscodeInvalid)
                    }
                }
            }
        }

        private fun restoreCredentials(): SafeSettingsClient.() -> Result<Credentials> = {
            with(settings) {
                Result.success(
                    Credentials(
                        email = getString(AuthorizationPref.Email.key, ""),
                        password = getString(AuthorizationPref.Password.key, ""),
                        userId = getString(AuthorizationPref.LoginUserID.key, ""),
                        fileToken = getString(AuthorizationPref.LoginFileToken.key, ""),
                        token = getString(AuthorizationPref.LoginToken.key, "")
                    )
                )
            }
        }

        private fun storeCredentials(
            credentials: Credentials,
            passcode: Passcode
        ): SafeSettingsClient.() -> Result<Unit> = {
            with(settings) {
                // Any null field throws, and asResult maps that to UserUnauthorized. The writes
                // are sequential, so keys put before the null one stay written, possibly including
                // PasscodeSet set to true.
                putString(
                    AuthorizationPref.Email.key,
                    credentials.email
                        ?: throw UnsupportedOperationException("The class type ${String::class} is not supported")
                )
                putString(
                    AuthorizationPref.Password.key,
                    credentials.password
                        ?: throw UnsupportedOperationException("The class type ${String::class} is not supported")
                )
                putString(
                    AuthorizationPref.Passcode.key,
                    passcode.code
                        ?: throw UnsupportedOperationException("The class type ${String::class} is not supported")
                )
                putBoolean(AuthorizationPref.PasscodeSet.key, true)
                putString(
                    AuthorizationPref.LoginToken.key,
                    credentials.token
                        ?: throw UnsupportedOperationException("The class type ${String::class} is not supported")
                )
                putString(
                    AuthorizationPref.LoginUserID.key,
                    credentials.userId
                        ?: throw UnsupportedOperationException("The class type ${String::class} is not supported")
                )
                putString(
                    AuthorizationPref.LoginFileToken.key,
                    credentials.fileToken
                        ?: throw UnsupportedOperationException("The class type ${String::class} is not supported")
                )
            }

            Result.success(Unit)
        }

        /**
         * Overwrites only the password key, with no passcode check; the other credential keys are
         * unchanged.
         */
        private fun updatePasswordWith(password: String): SafeSettingsClient.() -> Result<Unit> = {
            settings.putString(AuthorizationPref.Password.key, password)
            Result.success(Unit)
        }
    }
}
