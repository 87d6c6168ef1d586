/*
 * Drives ChooseUsernameViewModel through typing and submitting. A real FinalizeLoginUseCase wraps
 * a fake that records the first six arguments of each finalizeLogin call. The test checks that
 * submission passes the typed legal name and date of birth along with the email and username. It
 * also checks that passcode creation follows.
 */
package com.jalrivio.shared.features.connect.ui.chooseUsername

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.interactors.FinalizeLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.features.FakeSession
import com.jalrivio.shared.features.ViewModelTestBase
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract.Event
import com.jalrivio.shared.features.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ChooseUsernameViewModelTest : ViewModelTestBase() {

    /**
     * One entry per finalizeLogin call.
     */
    private val finalized = mutableListOf<List<Any?>>()
    private val viewModel = ChooseUsernameViewModel(
        "ann@mail.com",
        FinalizeLoginUseCase(fake { name, args ->
            if (name == "finalizeLogin") Result.success(Unit).also { finalized += args.take(6) } else null
        }),
        GetCredentialsUseCase(FakeSession()),
    )

    // The chosen username and legal details finish the social sign-up, then the passcode
    // is created; a blank username cannot be submitted.
    @Test
    fun usernameFinishesTheSocialSignUp() {
        // A username of only spaces leaves the submit button disabled.
        viewModel.onEvent(Event.OnUsernameTyped("  "))
        assertFalse(viewModel.currentState.isSubmitButtonEnabled)

        viewModel.onEvent(Event.OnUsernameTyped("ann"))
        viewModel.onEvent(Event.OnLegalNameTyped("Ann Lee"))
        viewModel.onEvent(Event.OnDateOfBirthSelected("01-02-1990"))
        viewModel.onEvent(Event.SubmitUsername("ann@mail.com", "ann"))
        // The arguments arrive in this order: false, email, username, legal name, date of birth as
        // typed, then null.
        assertEquals(listOf(listOf(false, "ann@mail.com", "ann", "Ann Lee", "01-02-1990", null)), finalized)
        // The passcode is created for the email, paired with the literal password shown here.
        assertEquals(listOf(GoToPasscode(PasscodeInput.Create(Credentials("ann@mail.com", "socialSignIn")))), navigator.commands)
    }
}
