/*
 * Models the passcode screen as an immutable state plus a set of user events. State has two
 * variants: Create, for setting a new passcode and then retyping it, and Unlock, for entering an
 * existing one. Each variant stores only a few raw fields, such as the typed digits, login
 * progress, block state and biometrics state, and computes every display flag from them on each
 * read. State.from chooses the starting variant from the navigation input, with empty codes. The
 * Event subclasses are the user actions that drive moves between these states.
 */
package com.jalrivio.shared.features.connect.ui.passcode

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.extensions.formatToDoubleDigit
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object PasscodeContract {

    const val SOCIAL_SIGN_IN = "socialSignIn"
    /**
     * Marks when a code is complete: Unlock reports a wrong passcode only at this length, and
     * Create switches to the retype step once the first code reaches it.
     */
    const val PASSCODE_LENGTH = 4

    // UI State

    sealed class State : UiState {
        /**
         * The number of indicator dots, which is the length of whichever code is being edited.
         */
        abstract val dotsFilled: Int
        abstract val isBackSpaceVisible: Boolean
        abstract val isBiometricsVisible: Boolean
        abstract val isUserBlocked: Boolean
        abstract val isForgotPasscodeVisible: Boolean
        abstract val isRequestingBiometrics: Boolean
        abstract val isEmailOrPasswordWrong: Boolean
        abstract val isForVerifyOnly: Boolean
        abstract val isLoadingVisible: Boolean
        abstract val isUpdateRequired: Boolean
        abstract val blockedUntil: String
        abstract val isAskingForFutureBiometricsCheck: Boolean

        /**
         * Both mode flags come from the runtime type, so they always match the variant.
         */
        val isCreateMode: Boolean get() = this is Create
        val isUnlockMode: Boolean get() = this is Unlock

        data class Unlock(
            val code: String,
            override val isForVerifyOnly: Boolean,
            val loginProgress: LoginProgress = LoginProgress.None,
            val blockState: BlockState = BlockState.Unblocked,
            val biometricsState: BiometricsState = BiometricsState.Unavailable,
            val isTermsAccepted: Boolean = false
        ) : State() {
            override val dotsFilled: Int get() = code.length
            override val isBackSpaceVisible: Boolean get() = code.isNotEmpty()
            /**
             * Biometrics and backspace share one slot, so biometrics appears only while the code
             * is empty and biometrics is Available, whether or not the prompt is showing.
             */
            override val isBiometricsVisible: Boolean get() = !isBackSpaceVisible
                    && (biometricsState is BiometricsState.Available)

            override val isUserBlocked: Boolean get() = blockState is BlockState.Blocked
            override val isForgotPasscodeVisible: Boolean get() = true
            /**
             * Only Create can ask about future biometrics, through its constructor field.
             */
            override val isAskingForFutureBiometricsCheck: Boolean get() = false
            override val isRequestingBiometrics: Boolean get() =
                biometricsState is BiometricsState.Available &&
                    biometricsState.isShowing

            /**
             * True in two cases: a full-length code together with PasscodeWrong, or any block. For
             * example, code "12" with PasscodeWrong gives false, so deleting a digit clears the
             * error.
             */
            override val isEmailOrPasswordWrong: Boolean get() =
                (code.length == PASSCODE_LENGTH
                    && loginProgress is LoginProgress.Error.PasscodeWrong)
            || (blockState is BlockState.Blocked)

            /**
             * Success keeps the spinner visible as well as Loading.
             */
            override val isLoadingVisible: Boolean get() =
                loginProgress is LoginProgress.Loading || loginProgress is LoginProgress.Success

            val isTermsModalVisible: Boolean get() =
                loginProgress is LoginProgress.Error.NotAcceptedTerms

            override val isUpdateRequired: Boolean get() =
                loginProgress is LoginProgress.Error.UpdateRequired

            /**
             * An empty string whenever the user is not blocked.
             */
            override val blockedUntil: String get() = when (blockState) {
                is BlockState.Blocked -> blockState.untilString
                else -> ""
            }
        }

        data class Create(
            val credentials: Credentials,
            val code: String,
            val codeRetyped: String,
            override val isAskingForFutureBiometricsCheck: Boolean = false
        ) : State() {
            /**
             * After the first code is full, the dots follow the retyped code. For example, code
             * "1234" and codeRetyped "5" give 1 dot.
             */
            override val dotsFilled: Int
                get() = if (isRetypingPasscode) codeRetyped.length else code.length

            override val isForVerifyOnly: Boolean get() = false
            override val isRequestingBiometrics: Boolean get() = false
            override val isBiometricsVisible: Boolean get() = false
            override val isForgotPasscodeVisible: Boolean get() = false
            override val isUserBlocked: Boolean get() = false
            override val isLoadingVisible: Boolean get() = false
            override val blockedUntil: String get() = ""
            override val isUpdateRequired: Boolean get() = false

            /**
             * The retype step starts as soon as the first code has PASSCODE_LENGTH digits.
             */
            val isRetypingPasscode: Boolean get() = code.length == PASSCODE_LENGTH
            /**
             * A mismatch counts only when both codes are full. "1234" against "1243" is true,
             * while "1234" against "12" is false.
             */
            val isCodeRetypedWrongly: Boolean get() =
                isRetypingPasscode &&
                codeRetyped.length == PASSCODE_LENGTH &&
                codeRetyped != code
            override val isEmailOrPasswordWrong: Boolean get() = isCodeRetypedWrongly
            /**
             * Backspace acts on the active code only, so at the start of retyping, with
             * codeRetyped empty, it is hidden.
             */
            override val isBackSpaceVisible: Boolean get() =
                (!isRetypingPasscode && code.isNotEmpty())
                    || (isRetypingPasscode && codeRetyped.isNotEmpty())
        }

        companion object {
            /**
             * A Create input gives Create carrying the credentials. Any other input gives Unlock,
             * with isForVerifyOnly true only for Verify.
             */
            fun from(input: PasscodeInput): State {

                return if (input is PasscodeInput.Create) {
                    Create(
                        credentials = input.credentials,
                        code = "",
                        codeRetyped = "",
                    )
                } else {
                    Unlock(
                        code = "",
                        isForVerifyOnly = input is PasscodeInput.Verify,
                        biometricsState = BiometricsState.Unavailable,
                        blockState = BlockState.Unblocked,
                        loginProgress = LoginProgress.None
                    )
                }
            }
        }
    }

    /**
     * In Unlock, Loading and Success show loading, PasscodeWrong feeds the error flag,
     * NotAcceptedTerms opens the terms modal and UpdateRequired sets isUpdateRequired. Other and
     * SessionExpired set none of these flags.
     */
    sealed class LoginProgress {
        object None : LoginProgress()
        object Loading : LoginProgress()
        object Success : LoginProgress()
        sealed class Error : LoginProgress() {
            data class Other(val throwable: Throwable) : Error()
            object PasscodeWrong : Error()
            object SessionExpired : Error()
            object UpdateRequired : Error()
            object NotAcceptedTerms : Error()
        }
    }

    sealed class BlockState {
        object Unblocked : BlockState()
        data class Blocked(val until: Long) : BlockState() {
            // Remaining time within the hour, formatted as mm:ss
            val untilString: String get()  {
                // Here until is treated as milliseconds, and only the part below one hour is kept.
                // For example, 4,530,000 gives 4530 s, then 930 s, which is 15 minutes and 30
                // seconds. 3,930,000 likewise gives 5 and 30, because the hour is dropped.
                val totalSeconds = until / 1000
                val secondsInHour = totalSeconds % 3600
                val minutes = secondsInHour / 60
                val seconds = secondsInHour - 60 * minutes
                return "${minutes.formatToDoubleDigit()}:${seconds.formatToDoubleDigit()}"
            }
        }
    }

    sealed class BiometricsState {
        object Unavailable : BiometricsState()
        /**
         * When isShowing is true, Unlock's isRequestingBiometrics is true.
         */
        data class Available(val isShowing: Boolean) : BiometricsState()
    }

    // Events

    sealed class Event : UiEvent {
        /**
         * Carries a single digit, which is added to the code currently being edited.
         */
        data class OnDigitTyped(val digit: Int) : Event()
        object OnBackspaceClicked : Event()
        object OnBackClicked : Event()
        object OnForgotPasscodeClicked : Event()
        object OnVerifyViaBiometrics : Event()
        object OnBiometricsVerificationSuccess : Event()
        object OnBiometricsVerificationFail : Event()
        data class OnTermsAccepted(val consent: Boolean) : Event()
        object OnTermsDenied : Event()
        object OnUpdateAppDismissed : Event()
        object OnUpdateAppClicked : Event()
        object OnUseBiometricsAccepted : Event()
        object OnUseBiometricsDismissed : Event()
    }
}
