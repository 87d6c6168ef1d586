/*
 * Names the preferences that hold authentication state. Each object ties one storage key to the
 * value type kept under it, and covariance in T lets any entry be used where a Pref of a wider
 * type is expected.
 */
package com.jalrivio.shared.domain.auth

import com.jalrivio.shared.domain.prefs.Pref

sealed class AuthorizationPref<out T: Any>(override val key: String) : Pref<T> {
    object Email : AuthorizationPref<String>("btv_username")

    /**
     * Email and LegacyEmail use separate keys, so a value stored under one is not seen under the
     * other; Password and LegacyPassword work the same way.
     */
    object LegacyEmail : AuthorizationPref<String>("email")

    object Passcode : AuthorizationPref<String>("btv_passcode")

    object PasscodeInvalidTimes : AuthorizationPref<Int>("passcode_invalid_times")

    object BlockedForVerificationUntil : AuthorizationPref<Long>("blocked_for_verification_until")

    object LoginToken : AuthorizationPref<String>("login_token")

    object LoginUserID : AuthorizationPref<String>("login_user_id")

    object LoginFileToken : AuthorizationPref<String>("login_file_token")

    object BiometricsEnrolled : AuthorizationPref<Boolean>("biometrics_enrolled")

    object LoggedCountry : AuthorizationPref<String>("logged_country")

    object PasscodeSet : AuthorizationPref<Boolean>("passcode_set")

    object LegacyPassword : AuthorizationPref<String>("password")

    object Password : AuthorizationPref<String>("btv_password")
}
