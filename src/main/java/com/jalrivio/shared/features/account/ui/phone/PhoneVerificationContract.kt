/*
 * Holds the screen contract for a two-step phone verification flow: the user picks a country and a
 * phone number, then types a code. Events carry user actions in, and the immutable State's getters
 * derive UI flags from its fields. phoneSubmitted switches each check from the phone step to the
 * code step.
 */
package com.jalrivio.shared.features.account.ui.phone

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class PhoneVerificationContract {
    sealed class Event : UiEvent {
        object OnBackClicked : Event()
        data class OnDialingCodeSelected(val country: Country) : Event()
        object OnDialingCodeClicked : Event()
        data class OnPhoneTyped(val phone: String) : Event()
        data class OnCodeTyped(val code: String) : Event()
        object OnContactClicked : Event()
        object OnSubmitClicked : Event()
        object OnResendSMSClicked : Event()
        object OnRetryClicked : Event()
    }

    data class State(
            //country select
            val selectedCountry: Country? = null,
            //phone
            val phone: String = "",
            val phoneSubmitted: Boolean = false,
            val code: String = "",
            //verification info and attachment status
            val infoState: InfoState = InfoState.None,
            val attachmentState: AttachmentState = AttachmentState.None,
            //code verification
            val verificationState: VerificationState = VerificationState.None,
    ) : UiState {

        companion object {
            const val MAX_RETRY_WAIT_SECONDS = 60
        }

        /**
         * Flags a missing country only after an attachment succeeded, so an untouched form shows
         * no error.
         */
        val isErrorInField: Boolean
            get() = selectedCountry == null && attachmentState is AttachmentState.Success

        val submittedPhoneWithCode: String
            get() {
                val dialingCode = selectedCountry?.dialingCode ?: ""

                // Adds a leading plus only when it is missing: code "44" with phone "7700" gives
                // "+447700", "+1" stays as it is, and no country yields just the phone.
                val dialingCodeWithPlus =
                        if (dialingCode.isNotEmpty() && !dialingCode.startsWith("+"))
                            "+$dialingCode"
                        else dialingCode
                return "$dialingCodeWithPlus$phone"
            }

        /**
         * Reports the async work of the current step: attachment while the phone is being entered,
         * verification once it has been submitted.
         */
        val isLoading: Boolean
            get() = when (phoneSubmitted) {
                false -> attachmentState is AttachmentState.Loading
                true -> verificationState is VerificationState.Loading
            }

        /**
         * Both steps need loaded info; the phone step also needs a country and at least one retry
         * left, while the code step needs only a non-blank code.
         */
        val isSubmitButtonEnabled: Boolean
            get() = infoState is InfoState.Success && (if (!phoneSubmitted) {
                phone.isNotBlank() && selectedCountry != null && infoState.info.retriesLeft > 0
            } else {
                code.isNotBlank()
            })

        val retryInSeconds: Int
            get() = if (isRetryVisible && attachmentState is AttachmentState.Success) {
                attachmentState.retryIn
            } else {
                0
            }

        /**
         * Before verification is pending, this shows as soon as retries run out. While it is
         * pending, it waits until the countdown drops to half of MAX_RETRY_WAIT_SECONDS, so
         * retryIn 45 hides it and 30 shows it.
         */
        val noMoreRetriesInfoVisible: Boolean
            get() = (infoState is InfoState.Success) && if (!infoState.info.isVerificationPending()) {
                infoState.info.retriesLeft == 0
            } else {
                attachmentState is AttachmentState.Success && infoState.info.retriesLeft == 0 && attachmentState.retryIn <= MAX_RETRY_WAIT_SECONDS / 2
            }

        val isLoadingInfo: Boolean
            get() = infoState is InfoState.Loading

        val isRetryVisible: Boolean
            get() = infoState is InfoState.Success && phoneSubmitted && infoState.info.retriesLeft > 0
    }
}
