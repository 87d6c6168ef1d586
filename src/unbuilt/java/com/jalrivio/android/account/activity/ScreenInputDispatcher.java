/*
 * Adapts one stored Function1 into the single-argument callback a screen input expects. It routes
 * each incoming value through one of thirty screen handlers chosen by $kind. invoke casts its
 * argument to the type the chosen branch expects: a String for text fields, a Long for a date, a
 * Boolean for permission and focus results, and a Throwable for a capture error. It passes that
 * value with $callback to the handler and returns the handler's result. Kinds 0 to 28 are matched,
 * and any other value goes to the NeedExtraInfo handler.
 */
package com.jalrivio.android.account.activity;

import com.jalrivio.android.account.connectedDevices.ConnectedDevicesScreenKt;
import com.jalrivio.android.account.delete.DeleteAccountScreenKt;
import com.jalrivio.android.account.password.ChangePasswordScreenKt;
import com.jalrivio.android.account.phone.PhoneVerificationScreenKt;
import com.jalrivio.android.account.twofactor.TwoFactorSetupScreenKt;
import com.jalrivio.android.account.verification.info.VerificationInfoScreenKt;
import com.jalrivio.android.account.verification.info.composables.IdentityVerificationLevelStepFormKt;
import com.jalrivio.android.account.verification.info.composables.PersonalDetailsInfoKt;
import com.jalrivio.android.account.verification.session.capture.CaptureContentKt;
import com.jalrivio.android.account.verification.session.capture.CaptureContentOvalKt;
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.FaceRecognitionCaptureOvalContentKt;
import com.jalrivio.android.connect.emailVerify.EmailVerifyScreenKt;
import com.jalrivio.android.connect.forgot.ForgotPasswordScreenKt;
import com.jalrivio.android.connect.otp.OtpScreenKt;
import com.jalrivio.android.connect.restore.RestorePasswordScreenKt;
import com.jalrivio.android.connect.restorePasswordTrust.RestorePasswordTrustScreenKt;
import com.jalrivio.android.connect.trust.TrustScreenKt;
import com.jalrivio.android.connect.username.ChooseUsernameScreenKt;
import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;

import kotlin.jvm.functions.Function1;

// Single-argument screen callback; $kind selects which screen handler receives the value.
public final class ScreenInputDispatcher implements Function1 {
    /**
     * The kind also fixes the argument type invoke accepts. Passing, say, a Boolean to a text kind
     * throws ClassCastException.
     */
    public final int $kind;
    /**
     * Handed unchanged to each handler, which decides how to use it.
     */
    public final Function1 $callback;

    /**
     * The kind comes second. For example, new ScreenInputDispatcher(cb, 20) sends each typed
     * string to ForgotPasswordScreenKt.onEmailChanged(text, cb).
     */
    public ScreenInputDispatcher(Function1 function1, int i) {
        this.$kind = i;
        this.$callback = function1;
    }

    /**
     * The result is whatever the selected handler returns; no value is produced here.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                // Text branches pass the String first and the callback second. A null argument
                // passes the cast and reaches the handler as null.
                return AccountActivityScreenKt.onQueryChanged((String) obj, this.$callback);
            case 1:
                return ConnectedDevicesScreenKt.onValueChanged((String) obj, this.$callback);
            case 2:
                return DeleteAccountScreenKt.onReasonChanged((String) obj, this.$callback);
            case 3:
                return ChangePasswordScreenKt.onCurrentPasswordChanged((String) obj, this.$callback);
            case 4:
                return ChangePasswordScreenKt.onNewPasswordChanged((String) obj, this.$callback);
            case 5:
                return ChangePasswordScreenKt.onConfirmPasswordChanged((String) obj, this.$callback);
            case 6:
                return PhoneVerificationScreenKt.onPhoneNumberChanged((String) obj, this.$callback);
            case 7:
                return TwoFactorSetupScreenKt.onCodeChanged((String) obj, this.$callback);
            case 8:
                return TwoFactorSetupScreenKt.onPasswordChanged((String) obj, this.$callback);
            case 9:
                return VerificationInfoScreenKt.onValueChanged((String) obj, this.$callback);
            case 10:
                return VerificationInfoScreenKt.onOptionSelected((String) obj, this.$callback);
            case 11:
                // The argument is cast to the boxed Long and not unboxed, so a null date reaches
                // onDateSelected without failing here. Unlike the text branches, the callback
                // comes first.
                return IdentityVerificationLevelStepFormKt.onDateSelected(this.$callback, (Long) obj);
            case 12:
                return IdentityVerificationLevelStepFormKt.onFirstNameChanged((String) obj, this.$callback);
            case 13:
                return IdentityVerificationLevelStepFormKt.onLastNameChanged((String) obj, this.$callback);
            case 14:
                return IdentityVerificationLevelStepFormKt.onCountryChanged((String) obj, this.$callback);
            case 15:
                return PersonalDetailsInfoKt.onValueChanged((String) obj, this.$callback);
            case 16:
                // Kinds 16 and 17 unbox a Boolean permission result, so a null argument throws
                // NullPointerException. The callback comes first.
                return CaptureContentKt.onPermissionResult(this.$callback, ((Boolean) obj).booleanValue());
            case 17:
                return CaptureContentOvalKt.onPermissionResult(this.$callback, ((Boolean) obj).booleanValue());
            case 18:
                // A capture failure arrives as a Throwable and is forwarded with the callback
                // first.
                return FaceRecognitionCaptureOvalContentKt.onCaptureError(this.$callback, (Throwable) obj);
            case 19:
                return EmailVerifyScreenKt.onCodeChanged((String) obj, this.$callback);
            case 20:
                return ForgotPasswordScreenKt.onEmailChanged((String) obj, this.$callback);
            case 21:
                // Kinds 21 and 23 unbox a focus Boolean the same way as the permission results, so
                // null is rejected here.
                return ForgotPasswordScreenKt.onFocusChanged(this.$callback, ((Boolean) obj).booleanValue());
            case 22:
                return OtpScreenKt.onCodeChanged((String) obj, this.$callback);
            case 23:
                return OtpScreenKt.onFocusChanged(this.$callback, ((Boolean) obj).booleanValue());
            case 24:
                return RestorePasswordScreenKt.onPasswordChanged((String) obj, this.$callback);
            case 25:
                return RestorePasswordScreenKt.onConfirmPasswordChanged((String) obj, this.$callback);
            case 26:
                return RestorePasswordTrustScreenKt.onCodeChanged((String) obj, this.$callback);
            case 27:
                return TrustScreenKt.onCodeChanged((String) obj, this.$callback);
            case 28:
                return ChooseUsernameScreenKt.onUsernameChanged((String) obj, this.$callback);
            default:
                // Any kind outside 0 to 28 lands here and treats the argument as text.
                return NeedExtraInfoScreenKt.onValueChanged((String) obj, this.$callback);
        }
    }
}
