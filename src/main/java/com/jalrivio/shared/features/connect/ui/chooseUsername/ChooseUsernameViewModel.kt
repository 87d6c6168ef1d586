/*
 * Holds the choose-username form (username, legal name, date of birth) and completes login when it
 * is submitted. handleEvent sends typing events to small reducers in the companion, which copy
 * State with one field changed. A submit event runs finalizeLogin instead. finalizeLogin marks
 * progress Loading and finalizes with values read from the current state. On success it fetches
 * credentials and goes to passcode creation; on failure it logs a warning, then either returns to
 * splash or stores the error in state.
 */
package com.jalrivio.shared.features.connect.ui.chooseUsername

import com.jalrivio.shared.domain.auth.interactors.FinalizeLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract.ChooseUsernameState
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract.Event
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract.State
import com.jalrivio.shared.viewmodel.CoreViewModel
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

class ChooseUsernameViewModel(
  private val email: String,
  private val finalizeLoginUseCase: FinalizeLoginUseCase,
  private val getCredentialsUseCase: GetCredentialsUseCase,
) : CoreViewModel<Event, State>(
  State(),
) {

  private suspend fun finalizeLogin(email: String, username: String) {
    // Set before the suspending call so the UI shows progress. The success path never resets it
    // because the screen navigates away.
    setState { copy(progress = ChooseUsernameState.Loading) }
    // Legal name, date of birth and country come from state, not from the event. A null selected
    // country passes a null countryCode.
    val result = finalizeLoginUseCase(
      email = email,
      username = username,
      legalName = currentState.legalName,
      dob = currentState.dateOfBirth,
      countryCode = currentState.selectedCountry?.isoCode,
    )
    if (result.isSuccess) {
      // Runs only after a successful finalize. The credentials are then handed to passcode
      // creation.
      val credentials = getCredentialsUseCase(email, "socialSignIn")
      navigate(GoToPasscode(PasscodeInput.Create(credentials)))
    }
    // Runs regardless of the branch above, but a successful result yields no exception, so nothing
    // happens here then.
    result.exceptionOrNull()?.let { error ->
      // Warn-level log, only when the configured minimum severity allows it
      val logger = Logger
      val tag = logger.tag
      val severity = Severity.Warn
      // Severity is ordered, so the log is written only if the configured minimum is Warn or
      // lower. With a minimum of Error, for example, it is skipped.
      if (logger.config.minSeverity <= severity) {
        logger.processLog(severity, tag, error, "View model guarded failure")
      }
      // The two listed errors leave the form and go to splash. Any other error stays on screen as
      // Error progress.
      when (error) {
        is UnauthorizedException, DefinitionNotInitializedException -> navigate(GoToSplash(SplashInput(true)))
        else -> setState { reduceFinalizeLoginError(error) }
      }
    }
  }

  companion object {
    private fun State.reduceFinalizeLoginError(error: Throwable): State {
      return copy(progress = ChooseUsernameState.Error(error))
    }

    private fun State.reduceUsernameTyped(event: ChooseUsernameContract.Event.OnUsernameTyped): State {
      return copy(username = event.username)
    }

    private fun State.reduceLegalName(legalName: String): State {
      return copy(legalName = legalName)
    }

    private fun State.reduceDateOfBirth(dateOfBirth: String): State {
      return copy(dateOfBirth = dateOfBirth)
    }
  }

  /**
   * The when is exhaustive over Event, so adding an event subtype requires a branch here.
   */
  override suspend fun handleEvent(event: Event) = when (event) {
    is ChooseUsernameContract.Event.OnUsernameTyped -> setState { reduceUsernameTyped(event) }
    is ChooseUsernameContract.Event.SubmitUsername ->
      finalizeLogin(email = event.email, username = event.username)

    is ChooseUsernameContract.Event.OnLegalNameTyped -> onLegalNameTyped(event.legalName)
    is ChooseUsernameContract.Event.OnDateOfBirthSelected -> onDateOfBirthSelected(event.dob)
  }

  private fun onLegalNameTyped(legalName: String) = setState { reduceLegalName(legalName) }

  private fun onDateOfBirthSelected(dob: String) = setState { reduceDateOfBirth(dob) }
}
