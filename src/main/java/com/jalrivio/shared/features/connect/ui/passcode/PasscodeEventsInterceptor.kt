/*
 * Maps passcode screen events to analytics events. Forgot-passcode, the app update prompt, the
 * biometrics offer, biometric verification and the terms choice each yield a fixed TrackedEvent
 * name. Typing digits, backspace and back return null.
 */
package com.jalrivio.shared.features.connect.ui.passcode

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.viewmodel.EventsInterceptor

class PasscodeEventsInterceptor :
    EventsInterceptor<PasscodeContract.Event, PasscodeContract.State> {

    override fun track(
        event: PasscodeContract.Event,
        state: PasscodeContract.State,
    ): TrackedEvent? {
        // The when has no else branch, so it must cover every event, and adding an event forces a
        // choice here between a name and null.
        return when (event) {
            PasscodeContract.Event.OnForgotPasscodeClicked ->
                TrackedEvent("passcode_forget")
            PasscodeContract.Event.OnUpdateAppClicked ->
                TrackedEvent("update_accept")
            PasscodeContract.Event.OnUpdateAppDismissed ->
                TrackedEvent("update_dismiss")
            // These two answer the offer to turn biometrics on; the three below cover choosing
            // biometrics at the passcode prompt and the result of that check.
            PasscodeContract.Event.OnUseBiometricsAccepted ->
                TrackedEvent("biometrics_enable")
            PasscodeContract.Event.OnUseBiometricsDismissed ->
                TrackedEvent("biometrics_ignore")
            PasscodeContract.Event.OnVerifyViaBiometrics ->
                TrackedEvent("passcode_select_biometrics")
            PasscodeContract.Event.OnBiometricsVerificationFail ->
                TrackedEvent("passcode_biometrics_fail")
            PasscodeContract.Event.OnBiometricsVerificationSuccess ->
                TrackedEvent("passcode_biometrics_success")
            is PasscodeContract.Event.OnTermsAccepted ->
                TrackedEvent("passcode_terms_accepted")
            PasscodeContract.Event.OnTermsDenied ->
                TrackedEvent("passcode_terms_denied")
            is PasscodeContract.Event.OnBackspaceClicked,
            is PasscodeContract.Event.OnBackClicked,
            is PasscodeContract.Event.OnDigitTyped,
            -> null
        }
    }
}
