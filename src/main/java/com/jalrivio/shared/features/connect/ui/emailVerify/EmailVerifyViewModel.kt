/*
 * Drives an email-verification screen: screen events update the typed code, submit it, resend the
 * email or go back, and each result is written into state through setState. A successful verify
 * fetches credentials using the stored email and password, then navigates to the verified screen.
 * A failed verify stores its error in state. On start and after each resend, a one-second ticker
 * counts the seconds field down until it reaches zero.
 */
package com.jalrivio.shared.features.connect.ui.emailVerify

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.ResendVerifyEmailWithCodeUseCase
import com.jalrivio.shared.domain.auth.interactors.VerifyEmailWithCodeUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToAccountVerified
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.viewmodel.CoreViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class EmailVerifyViewModel(
    credentials: Credentials,
    private val emailVerifyEmailUseCase: VerifyEmailWithCodeUseCase,
    private val resendVerifyEmailWithCodeUseCase: ResendVerifyEmailWithCodeUseCase,
    private val getCredentialsUseCase: GetCredentialsUseCase,
) : CoreViewModel<EmailVerifyContract.Event, EmailVerifyContract.State>(
    EmailVerifyContract.State(
        code = "",
        credentials = credentials
    )
) {

    override suspend fun handleEvent(event: EmailVerifyContract.Event) {
        when (event) {
            is EmailVerifyContract.Event.OnBackClicked -> if (!currentState.isLoading) navigate(destination = GoToBack)
            is EmailVerifyContract.Event.OnCodeSubmit -> submitCode()
            is EmailVerifyContract.Event.OnCodeTyped -> handleCodeTyped(event.code)
            is EmailVerifyContract.Event.ResendEmail -> resendEmail()
        }
    }

    override suspend fun handleStartEvent() {
        super.handleStartEvent()
        startCountDown()
    }

    private fun handleCodeTyped(code: String) {
        // Input longer than codeLength is dropped whole, not truncated, so the previous code
        // stays; with codeLength 6, a 7-character paste leaves the code unchanged.
        if (code.length <= currentState.codeLength) {
            setState { copy(code = code) }
        }
    }

    private suspend fun resendEmail() {
        resendVerifyEmailWithCodeUseCase()
        // Seconds are reset to 30 only once the earlier countdown has finished; otherwise the
        // current value is kept, and startCountDown still runs either way.
        if (currentState.seconds == 0) {
            setState { copy(seconds = 30) }
        }
        startCountDown()
    }

    private suspend fun submitCode() {
        setState { copy(emailVerifyState = EmailVerifyState.Loading) }
        val result = emailVerifyEmailUseCase(currentState.code)
        if (result.isSuccess) {
            val credentials = getCredentialsUseCase(
                email = currentState.credentials.email,
                password = currentState.credentials.password
            )
            navigate(destination = GoToAccountVerified(credentials))
        }
        // On success exceptionOrNull is null, so this step sets nothing; only a failed result
        // reaches setState here.
        result.exceptionOrNull()?.let {
            setState { copy(emailVerifyState = EmailVerifyState.Error(it)) }
        }
    }

    private fun startCountDown() {
        // The first tick comes at once, with zero initial delay, so seconds 30 becomes 29
        // immediately. The next tick comes a second later, and takeWhile ends collection once
        // seconds is 0.
        tickerFlow(1.seconds)
            .takeWhile { currentState.seconds > 0 }
            .onEach {
                setState { copy(seconds = currentState.seconds - 1) }
            }
            .distinctUntilChanged()
            .launchIn(viewModelScope)
    }

    // Emits once after initialDelay, then once every period.
    private fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
        delay(initialDelay)
        // The loop stops only when collection stops, through takeWhile completing or
        // viewModelScope being cancelled.
        while (true) {
            emit(Unit)
            delay(period)
        }
    }
}
