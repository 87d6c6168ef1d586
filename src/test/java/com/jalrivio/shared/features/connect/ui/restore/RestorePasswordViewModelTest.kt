/*
 * Checks the new-password screen: RestorePasswordViewModel gets the hash hash1, checks the two
 * typed passwords with PasswordValidator, and sends them through ConfirmPasswordUseCase. The
 * restorePassword fake records the hash and password it receives. Success sets isSuccess and
 * navigates to the splash through the base class's navigator.
 */
package com.jalrivio.shared.features.connect.ui.restore

import com.jalrivio.shared.domain.auth.interactors.ConfirmPasswordUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.validators.PasswordValidator
import com.jalrivio.shared.features.ViewModelTestBase
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordContract.Event
import com.jalrivio.shared.features.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RestorePasswordViewModelTest : ViewModelTestBase() {

    private val resets = mutableListOf<List<Any?>>()
    /**
     * The second and third use-case arguments are fakes that answer nothing.
     */
    private val viewModel = RestorePasswordViewModel("hash1", PasswordValidator, ConfirmPasswordUseCase(fake { name, args ->
        if (name == "restorePassword") Result.success(Unit).also { resets += args.take(2) } else null
    }, fake(), fake()))

    // The new password is sent with the link's hash, then the app restarts at the splash.
    @Test
    fun newPasswordIsSentWithTheHashAndReturnsToSplash() {
        viewModel.onEvent(Event.OnPasswordTyped("secret1"))
        viewModel.onEvent(Event.OnPasswordRetyped("secret1"))
        viewModel.onEvent(Event.OnRestoreClicked)
        // Worked example: the hash handed to the constructor comes first, then the typed password.
        assertEquals(listOf(listOf("hash1", "secret1")), resets)
        assertTrue(viewModel.currentState.isSuccess)
        // Success is both flagged in state and followed by a single splash command.
        assertEquals(listOf(GoToSplash()), navigator.commands)
    }

    // A retyped password that differs keeps the button off.
    @Test
    fun differentRetypedPasswordCannotBeSubmitted() {
        viewModel.onEvent(Event.OnPasswordTyped("secret1"))
        // secret2 differs from secret1 only in its last character, which is enough to keep submit
        // off.
        viewModel.onEvent(Event.OnPasswordRetyped("secret2"))
        assertFalse(viewModel.currentState.isSubmitButtonEnabled)
    }
}
