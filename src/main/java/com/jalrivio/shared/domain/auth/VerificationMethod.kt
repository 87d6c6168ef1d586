/*
 * Enumerates verification choices: biometrics, a passcode, or NONE for no method.
 */
package com.jalrivio.shared.domain.auth

enum class VerificationMethod {
    BIOMETRICS, PASSCODE, NONE
}
