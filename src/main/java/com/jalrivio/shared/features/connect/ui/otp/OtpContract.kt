/*
 * Declares the events the OTP screen sends and the immutable state it renders, whose flags derive
 * from the typed code and its OtpProgress.
 */
package com.jalrivio.shared.features.connect.ui.otp

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object OtpContract {

    private const val CODE_LENGTH = 6

    sealed class Event : UiEvent {
        data class OnOtpTyped(val otp: String) : Event()
        data class OnTermsAccepted(val consent: Boolean) : Event()
        object OnOtpSubmit : Event()
        object OnTermsDenied : Event()
        object OnBackClicked : Event()
    }

    data class State constructor(
        val credentials: Credentials,
        val otp: String,
        val otpProgress: OtpProgress,
        val isAcceptedTerms: Boolean,
    ) : UiState {
        val codeLength: Int get() = CODE_LENGTH
        /**
         * Stored at construction rather than a getter, so each copy recomputes it: a five-digit
         * otp gives false, six digits give true.
         */
        val isSubmitButtonEnabled = otp.length == codeLength
        /**
         * Only the TermsNotAccepted error opens the modal; an Other error does not.
         */
        val isTermsModalVisible: Boolean get() = otpProgress is OtpProgress.Error.TermsNotAccepted
        val isLoading get() = otpProgress is OtpProgress.Loading
    }

}
