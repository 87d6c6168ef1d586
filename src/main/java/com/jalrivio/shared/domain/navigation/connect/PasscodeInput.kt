/*
 * Serializable sealed input naming a passcode mode, Verify, Unlock or Create, where only Create
 * carries Credentials along.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.auth.Credentials

import kotlinx.serialization.Serializable

@Serializable
sealed class PasscodeInput {
    @Serializable
    object Verify : PasscodeInput()

    @Serializable
    object Unlock : PasscodeInput()

    @Serializable
    data class Create(
        val credentials: Credentials,
    ) : PasscodeInput()
}
