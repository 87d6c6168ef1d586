/*
 * Runs a two-step phone verification screen: it loads verification info, sends a phone number to
 * get a code, then checks the typed code. The start event and the retry event fill infoState, and
 * phone submission needs that state to be Success. OnSubmitClicked calls attachPhone until
 * phoneSubmitted is true and calls verify after that. Each successful send can start a resend
 * countdown held in retryTimerJob, which persists across calls. Screen changes go through
 * navigate: a result screen on success or back, the splash screen on session errors, and a support
 * mail on contact.
 */
package com.jalrivio.shared.features.account.ui.phone

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.account.AttachedPhoneType
import com.jalrivio.shared.domain.account.PhoneNumber
import com.jalrivio.shared.domain.account.PhoneVerificationAttachmentResult
import com.jalrivio.shared.domain.account.PhoneVerificationInfo
import com.jalrivio.shared.domain.account.interactors.AttachPhoneForVerificationUseCase
import com.jalrivio.shared.domain.account.interactors.GetPhoneVerificationInfoUseCase
import com.jalrivio.shared.domain.account.interactors.RetrySendCodeForVerification
import com.jalrivio.shared.domain.account.interactors.VerifyPhoneUseCase
import com.jalrivio.shared.domain.auth.interactors.GetLoggedCountryUseCase
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.filterAsInteger
import com.jalrivio.shared.domain.navigation.account.GoToPhoneVerificationResult
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToComposeMail
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCountriesPicker
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationContract.Event
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationContract.State
import com.jalrivio.shared.viewmodel.CoreViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// region Init

class PhoneVerificationViewModel(
    private val sessionCredentials: SessionRepositoryContract,
    private val getLoggedCountryUseCase: GetLoggedCountryUseCase,
    private val getPhoneVerificationInfoUseCase: GetPhoneVerificationInfoUseCase,
    private val attachPhoneUseCase: AttachPhoneForVerificationUseCase,
    private val retrySendCodeUseCase: RetrySendCodeForVerification,
    private val verifyPhoneUseCase: VerifyPhoneUseCase
): CoreViewModel<Event, State>(
    State(),
    PhoneVerificationEventsInterceptor()
) {

    // endregion

    // region Event Handling

    override suspend fun handleStartEvent() = getInfo()

    /**
     * Sets Loading and then calls the info use case. Success fills the country, the phone and the
     * submitted flag, and failure stores the error. It also runs on OnRetryClicked.
     */
    private suspend fun getInfo() {
        suspend fun getResultInfo(info: PhoneVerificationInfo) {
            // A pending phone is prefilled and treated as already submitted
            val phoneNumber = info.phone?.takeIf { it.type == AttachedPhoneType.PENDING }?.phoneNumber
            // With no pending phone, the country falls back to the logged country, the phone stays
            // empty and phoneSubmitted stays false, so the screen starts at number entry.
            val country = phoneNumber?.country ?: getLoggedCountryUseCase()
            val phone = phoneNumber?.number
            setState { copy(
                selectedCountry = country,
                phone = phone.orEmpty(),
                phoneSubmitted = phoneNumber != null,
                infoState = InfoState.Success(info)
            ) }
        }
        setState { copy(
            infoState = InfoState.Loading
        ) }
        val result = getPhoneVerificationInfoUseCase()
        // For a Kotlin Result, isSuccess is true exactly when exceptionOrNull is null, so only one
        // of these two branches writes state.
        if (result.isSuccess) getResultInfo(result.getOrThrow())
        result.exceptionOrNull()?.let { error ->
            setState { copy(infoState = InfoState.Error(error)) }
        }
    }

    /**
     * Kept between calls so handleRetryTimer can tell whether a countdown is still running.
     */
    private var retryTimerJob: Job? = null
    private suspend fun attachPhone(
        isResending: Boolean
    ) {
        // Does nothing until the info has loaded. This captured snapshot is copied back later with
        // only retriesLeft replaced.
        val infoState = currentState.infoState as? InfoState.Success ?: return
        fun getResultAttachPhone(verificationResult: PhoneVerificationAttachmentResult) {
            val attachmentState = AttachmentState.Success(
                message = verificationResult.message,
                retryIn = verificationResult.retryIn
            )
            setState { copy(
                phoneSubmitted = true,
                infoState = infoState.copy(info = infoState.info.copy(
                    retriesLeft = verificationResult.retriesLeft
                )),
                attachmentState = attachmentState
            ) }
            // A countdown is requested only for a positive delay. For example, retryIn 30 starts
            // one, and retryIn 0 leaves the state as set above.
            if (verificationResult.retryIn > 0) handleRetryTimer(attachmentState)
        }
        val selectedCountry = currentState.selectedCountry ?: return
        // A blank phone or a missing country returns before Loading is set, so the screen shows no
        // change.
        val phone = currentState.phone.takeIf { it.isNotBlank() } ?: return
        setState { copy(
            attachmentState = AttachmentState.Loading
        ) }
        val phoneNumber = PhoneNumber(
            country = selectedCountry, number = phone
        )
        // Resending and the first send use different use cases but build the same PhoneNumber from
        // the current state.
        val verificationResult = if (isResending) retrySendCodeUseCase(phoneNumber)
        else attachPhoneUseCase(phoneNumber)
        if (verificationResult.isSuccess) getResultAttachPhone(verificationResult.getOrThrow())
        verificationResult.exceptionOrNull()?.let { error ->
            setState { copy(attachmentState = AttachmentState.Error(error)) }
        }
    }

    /**
     * Starts a countdown only when no active timer exists. Otherwise it cancels the running timer
     * and shows retryIn 0. So a second send that succeeds while a countdown is running ends that
     * countdown instead of restarting it.
     */
    private fun handleRetryTimer(
        attachmentState: AttachmentState.Success
    ) = viewModelScope.launch {
        // Counts the resend delay down once per second
        fun startTimer() {
            // The timer is a child of the coroutine launched here, and its Job is stored so a
            // later call can cancel it.
            retryTimerJob = launch {
                // With retryIn 3, this emits 3, 2 and 1 one second apart and then 0 after the
                // loop. The new Success states are built without the message argument.
                var retryIn = attachmentState.retryIn
                while (retryIn > 0) {
                    setState {
                        copy(attachmentState = AttachmentState.Success(retryIn = retryIn))
                    }
                    delay(1000L)
                    retryIn--
                }
                setState { copy(attachmentState = AttachmentState.Success(retryIn = 0)) }
            }
        }
        if (retryTimerJob?.takeIf { it.isActive } == null && attachmentState.retryIn > 0) {
            startTimer()
        } else {
            retryTimerJob?.cancel()
            retryTimerJob = null
            setState {
                copy(attachmentState = AttachmentState.Success(retryIn = 0))
            }
        }
    }

    private suspend fun verify() {
        fun getResultVerify() {
            setState { copy(verificationState = VerificationState.Success) }
            navigate(destination = GoToPhoneVerificationResult(true))
        }

        // A blank code returns without any state change.
        val code = currentState.code.takeIf { it.isNotBlank() } ?: return
        setState {
            copy(verificationState = VerificationState.Loading)
        }
        val result = verifyPhoneUseCase(code)
        if (result.isSuccess) getResultVerify()
        result.exceptionOrNull()?.let { error ->
            Logger.w(error) { "View model guarded failure" }
            // Session errors send the user back to the splash screen
            if (error !is UnauthorizedException && error != DefinitionNotInitializedException) {
                setState { copy(verificationState = VerificationState.Error(error)) }
            } else {
                navigate(destination = GoToSplash(SplashInput(true)))
            }
        }
    }

    /**
     * Routes each UI event. The local helpers make typing rules depend on phoneSubmitted.
     */
    override suspend fun handleEvent(event: Event) {
        fun handleDialingCodeSelection(event: Event.OnDialingCodeSelected) {
            setState { copy(selectedCountry = event.country) }
        }
        fun handlePhoneEdition(event: Event.OnPhoneTyped) {
            // Once the number is submitted, further phone typing is ignored. Otherwise only the
            // digit filtering of the input is kept.
            if (currentState.phoneSubmitted) return
            setState { copy(phone = event.phone.filterAsInteger()) }
        }
        fun handleVerificationEdition(event: Event.OnCodeTyped) {
            // Code typing is ignored until a number has been submitted.
            if (currentState.phoneSubmitted) setState { copy(code = event.code.filterAsInteger()) }
        }
        when (event) {
            is Event.OnBackClicked -> navigate(destination = GoToPhoneVerificationResult(false))
            is Event.OnRetryClicked -> getInfo()
            is Event.OnDialingCodeClicked -> navigate(destination = GoToCountriesPicker(CountriesPickerArgument(
                currentState.selectedCountry, true, false, false
            )))
            is Event.OnDialingCodeSelected -> handleDialingCodeSelection(event)
            is Event.OnPhoneTyped -> handlePhoneEdition(event)
            is Event.OnCodeTyped -> handleVerificationEdition(event)
            is Event.OnResendSMSClicked -> attachPhone(isResending = true)
            is Event.OnSubmitClicked -> if (!currentState.phoneSubmitted) attachPhone(isResending = false) else verify()
            is Event.OnContactClicked -> navigate(destination = GoToComposeMail.goToMailSupport(
                "Phone Verification #${sessionCredentials.userId}"
            ))
        }
    }



    // endregion

}
