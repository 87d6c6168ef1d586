/*
 * Drives the connected-devices screen: it loads the device list on start and on refresh, navigates
 * back on request, and on the logout action signs out the connected devices and then the current
 * session. Both loaders follow the same path: move the state to Loading, await a use case that
 * returns a Result, then store the value or handle the failure. UnauthorizedException and
 * DefinitionNotInitializedException failures go to the splash screen instead of setting an Error
 * state.
 */
package com.jalrivio.shared.features.account.ui.connectedDevices

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.account.interactors.GetConnectedDevicesUseCase
import com.jalrivio.shared.domain.account.interactors.LogoutConnectedDevicesUseCase
import com.jalrivio.shared.domain.auth.interactors.LogoutUseCase
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.viewmodel.CoreViewModel

class ConnectedDevicesViewModel(
    private val getConnectedDevicesUseCase: GetConnectedDevicesUseCase,
    private val logoutConnectedDevicesUseCase: LogoutConnectedDevicesUseCase,
    private val logoutUseCase: LogoutUseCase
) : CoreViewModel<ConnectedDevicesContract.Event, ConnectedDevicesContract.State>(
    ConnectedDevicesContract.State(ConnectedDevicesState.None)
) {
    /**
     * Runs the base start handling first, then fetches the list, so the screen leaves None for
     * Loading as soon as it starts.
     */
    override suspend fun handleStartEvent() {
        super.handleStartEvent()
        getConnectedDevices()
    }

    override suspend fun handleEvent(event: ConnectedDevicesContract.Event) {
        when (event) {
            is ConnectedDevicesContract.Event.OnRefreshClicked -> getConnectedDevices()
            is ConnectedDevicesContract.Event.OnBackClicked -> navigate(destination = GoToBack)
            is ConnectedDevicesContract.Event.LogoutDevicesClicked -> logoutDevices()
        }
    }

    private suspend fun logoutDevices() {
        // Skips the update when the state is already Loading, so an identical state is not set
        // again.
        if (currentState.connectedDevicesState != ConnectedDevicesState.Loading) {
            setState {
                copy(connectedDevicesState = ConnectedDevicesState.Loading)
            }
        }

        val result = logoutConnectedDevicesUseCase()
        if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked just above.
            val msg = result.getOrThrow()
            setState { copy(connectedDevicesState = ConnectedDevicesState.LogoutDevicesSuccess(msg)) }
            // The steps run in order: the success message is published, then the current session
            // is ended through logoutUseCase, whose result is not checked, and only then does
            // navigation go to the splash screen.
            logoutUseCase()
            navigate(destination = GoToSplash())
        }
        // On success exceptionOrNull returns null, so this block runs only for failures.
        val error = result.exceptionOrNull()
        if (error != null) {
            // Report the failure as a warning before handling it
            Logger.w(error) { "View model guarded failure" }
            // DefinitionNotInitializedException is compared by equality as a single object. Both
            // cases open the splash screen flagged afterUnauthorizedError, and
            // connectedDevicesState stays Loading.
            if (error is UnauthorizedException || error == DefinitionNotInitializedException) {
                navigate(destination = GoToSplash(SplashInput(afterUnauthorizedError = true)))
            } else {
                setState { copy(connectedDevicesState = ConnectedDevicesState.Error(error)) }
            }
        }
    }

    private suspend fun getConnectedDevices() {
        if (currentState.connectedDevicesState != ConnectedDevicesState.Loading) {
            setState {
                copy(connectedDevicesState = ConnectedDevicesState.Loading)
            }
        }

        // Same flow as logoutDevices, except that a success stores the returned list, which
        // Contract.State then exposes as connectedDevices.
        val result = getConnectedDevicesUseCase()
        if (result.isSuccess) {
            val connectedDevices = result.getOrThrow()
            setState { copy(connectedDevicesState = ConnectedDevicesState.Success(connectedDevices)) }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // Report the failure as a warning before handling it
            Logger.w(error) { "View model guarded failure" }
            // As in logoutDevices, unauthorized failures leave the state at Loading and go to the
            // splash screen; every other error becomes an Error state.
            if (error is UnauthorizedException || error == DefinitionNotInitializedException) {
                navigate(destination = GoToSplash(SplashInput(afterUnauthorizedError = true)))
            } else {
                setState { copy(connectedDevicesState = ConnectedDevicesState.Error(error)) }
            }
        }
    }
}
