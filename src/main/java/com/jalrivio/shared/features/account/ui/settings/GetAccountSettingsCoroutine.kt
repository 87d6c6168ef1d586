/*
 * Loads account settings for SettingsViewModel and turns the result into state changes or
 * navigation. It publishes loading first. On success it resolves biometrics status and then
 * publishes the settings. On failure it logs the error and either routes to the splash screen or
 * publishes an error state.
 */
package com.jalrivio.shared.features.account.ui.settings

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput

internal suspend fun SettingsViewModel.getAccountSettingsCoroutine() {
    // Skips the loading update when the state is already loading, so no duplicate loading state is
    // set.
    if (currentState.accountState !is AccountState.Loading) {
        setState { loading() }
    }
    getAccountSettingsUseCase().apply {
        if (isSuccess) {
            val settings = getOrThrow()
            // Called before success is set, so biometrics resolution is triggered ahead of the
            // settings being published.
            resolveBiometricsStatus()
            setState { success(settings) }
        }
        // Checked separately from isSuccess; a successful result has no exception, so only one of
        // the two branches acts.
        exceptionOrNull()?.let {
            Logger.w("View model guarded failure", it)
            // Authorization problems send the user back to the splash screen
            if (it is UnauthorizedException || it == DefinitionNotInitializedException) {
                navigate(destination = GoToSplash(SplashInput(afterUnauthorizedError = true)))
            } else {
                setState { error(it) }
            }
        }
    }
}
