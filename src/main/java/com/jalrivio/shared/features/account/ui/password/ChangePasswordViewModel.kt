/*
 * Runs the change-password screen. Typing events rebuild each field together with its validity or
 * match flag. A submit click calls the use case and turns its Result into a state change and
 * navigation. setState copies the current State, and currentState is read again after each update,
 * so submit sees the values left by earlier typing events. Back navigates to the result
 * destination with false.
 */
package com.jalrivio.shared.features.account.ui.password

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.account.interactors.ChangePasswordUseCase
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.account.GoToChangePasswordResult
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.validators.PasswordValidator
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract.Event
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract.Event.OnBackClicked
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract.Event.OnCurrentPasswordTyped
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract.Event.OnNewPasswordTyped
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract.Event.OnReenterPasswordTyped
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract.Event.OnSubmitClicked
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract.State
import com.jalrivio.shared.viewmodel.CoreViewModel

class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val passwordValidator: PasswordValidator,
) : CoreViewModel<Event, State>(
    initialState = State(),
    eventsInterceptor = ChangePasswordEventsInterceptor(),
) {
    override suspend fun handleEvent(event: Event) {
        when (event) {
            is OnCurrentPasswordTyped -> setState { copy(currentPassword = Password(event.password, true)) }

            is OnNewPasswordTyped -> setState {
                // A new password is checked by the validator, and any existing reentry is checked
                // again against it. An empty reentry counts as matching, so an untouched field is
                // not flagged. For example, reentry "abc" with new "abd" gives false.
                copy(
                    newPassword = Password(
                        event.password,
                        passwordValidator.isPasswordValid(event.password),
                    ),
                    reenter = PasswordReenter(
                        reenter.text,
                        reenter.text.isEmpty() || reenter.text == event.password,
                    ),
                )
            }

            is OnReenterPasswordTyped -> setState {
                // Here an empty reentry matches only an empty new password. Blank text is still
                // rejected by isSubmitButtonEnabled.
                copy(
                    reenter = PasswordReenter(
                        event.password,
                        newPassword.text == event.password,
                    ),
                )
            }

            is OnSubmitClicked -> {
                // This repeats the button rule, so a submit with an incomplete or invalid form
                // does nothing and never enters Loading.
                if (!currentState.isSubmitButtonEnabled) return

                // Loading is set before the suspending use case call, so isLoading is true for as
                // long as the call runs.
                setState { copy(changePasswordState = ChangePasswordState.Loading) }

                // These are read after the Loading copy, which left the field values unchanged.
                val current = currentState.currentPassword.text
                val new = currentState.newPassword.text

                val result = changePasswordUseCase(current, new)
                if (result.isSuccess) {
                    setState {
                        copy(
                            currentPassword = Password("", true),
                            newPassword = Password("", true),
                            reenter = PasswordReenter("", true),
                            changePasswordState = ChangePasswordState.Success,
                        )
                    }
                    // Success clears all fields before navigating. The error check below still
                    // runs, but exceptionOrNull is null on success, so nothing more happens.
                    navigate(destination = GoToChangePasswordResult(true))
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // Failures are logged before being routed to the splash screen or shown as an error state
                    Logger.w(error) { "View model guarded failure" }
                    // An UnauthorizedException, or the DefinitionNotInitializedException object
                    // matched by equality rather than by type, sends the user to splash and leaves
                    // the state at Loading. Any other error clears the fields and stores the
                    // error.
                    when (error) {
                        is UnauthorizedException,
                        DefinitionNotInitializedException,
                        -> navigate(destination = GoToSplash(SplashInput(true)))

                        else -> setState {
                            // Storing the Error replaces Loading, so isLoading becomes false and
                            // the user must type all three passwords again.
                            copy(
                                currentPassword = Password("", true),
                                newPassword = Password("", true),
                                reenter = PasswordReenter("", true),
                                changePasswordState = ChangePasswordState.Error(
                                    error,
                                ),
                            )
                        }
                    }
                }
            }

            is OnBackClicked -> navigate(destination = GoToChangePasswordResult(false))
        }
    }
}
