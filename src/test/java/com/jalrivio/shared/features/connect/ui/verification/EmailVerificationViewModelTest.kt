/*
 * Drives the email-verification view model with the link hash "h1" through a fake whose
 * verifyEmail result can be swapped and which records the hash of each call. A failing start must
 * show the retry button. A retry after switching to success must call verifyEmail again with the
 * same hash and go to the splash. Setting a csrf value on the fake session then makes close go
 * back instead.
 */
package com.jalrivio.shared.features.connect.ui.verification

import com.jalrivio.shared.domain.auth.interactors.VerifyEmailUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.features.FakeSession
import com.jalrivio.shared.features.ViewModelTestBase
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationContract.Event
import com.jalrivio.shared.features.fake
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EmailVerificationViewModelTest : ViewModelTestBase() {

    /**
     * Collects the first argument of each verifyEmail call, so the test can count calls and see
     * which hash each one sent.
     */
    private val hashes = mutableListOf<Any?>()
    private var result: Result<Unit> = Result.failure(IOException("offline"))
    private val session = FakeSession()
    private val viewModel = EmailVerificationViewModel("h1", VerifyEmailUseCase(fake { name, args ->
        if (name == "verifyEmail") result.also { hashes += args[0] } else null
    }), session)

    // The link's hash is verified on start; a network failure offers a retry, and success
    // returns to the splash, or back to the app for a signed-in user.
    @Test
    fun linkIsVerifiedWithRetryAfterAFailure() {
        // runBlocking waits for start to return, so the failed verification is already in state
        // when the retry flag is read.
        runBlocking { viewModel.start() }
        assertTrue(viewModel.currentState.isRetryButtonVisible)

        result = Result.success(Unit)
        viewModel.onEvent(Event.OnRetryClicked)
        // Two entries, one from start and one from the retry, and both carry the hash given to the
        // constructor.
        assertEquals(listOf("h1", "h1"), hashes)
        assertEquals(listOf(GoToSplash()), navigator.commands)

        // With a csrf value the fake session stands for a signed-in user, which switches the close
        // target from the splash to going back.
        session.csrf = "t"
        viewModel.onEvent(Event.OnCloseClicked)
        assertEquals(GoToBack, navigator.commands.last())
    }
}
