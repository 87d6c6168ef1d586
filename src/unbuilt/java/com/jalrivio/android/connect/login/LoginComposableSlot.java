/*
 * Implements the three-argument wh.n interface as one entry point for thirty composable content
 * slots from the login, OTP, biometrics-enrollment, passcode, register, restore-password,
 * restore-trust, splash, terms-dialog, trust, choose-username and picker-button code. Each
 * instance stores just its variant. When invoked, it casts the arguments to a c2_2 scope, an m_2
 * composer and an Integer, and passes them unchanged to the selected slot lambda. Every case uses
 * the same three casts, so callers only need to pick the right variant.
 */
package com.jalrivio.android.connect.login;

import com.jalrivio.android.connect.otp.ComposableSingletons$OtpScreenKt;
import com.jalrivio.android.connect.passcode.ComposableSingletons$BiometricsEnrollmentDialogKt;
import com.jalrivio.android.connect.passcode.ComposableSingletons$PasscodeScreenKt;
import com.jalrivio.android.connect.register.ComposableSingletons$RegisterScreenKt;
import com.jalrivio.android.connect.restore.ComposableSingletons$RestorePasswordScreenKt;
import com.jalrivio.android.connect.restorePasswordTrust.ComposableSingletons$RestorePasswordTrustScreenKt;
import com.jalrivio.android.connect.splash.ComposableSingletons$SplashScreenKt;
import com.jalrivio.android.connect.terms.ComposableSingletons$TermsDialogKt;
import com.jalrivio.android.connect.trust.ComposableSingletons$TrustScreenKt;
import com.jalrivio.android.connect.username.ComposableSingletons$ChooseUsernameScreenKt;
import com.jalrivio.android.design.composables.buttons.ComposableSingletons$PickerButtonKt;

import q0.c2_2;

import q1.m_2;

import wh.n;

public final class LoginComposableSlot implements n {
    // Selects which lambda this instance forwards to.
    public final int variant;

    /**
     * No content is captured, so every instance with the same variant renders the same slot.
     */
    public LoginComposableSlot(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Values 0 to 28 select explicit cases; variant 29, or any other value including
        // negatives, reaches the picker-button lambda in the default branch.
        switch (this.variant) {
            case 0:
                // Variant 0 is the only slot taken from the login screen's own singletons.
                return ComposableSingletons$LoginScreenKt.lambda$902338471$lambda$27((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 1:
                // Variants 1 and 2 are the two OTP slots.
                return ComposableSingletons$OtpScreenKt.lambda$396570737$lambda$25$lambda$24((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 2:
                return ComposableSingletons$OtpScreenKt.lambda$396314746$lambda$26((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 3:
                // Variants 3 and 4 come from the biometrics-enrollment dialog in the passcode
                // package, and variant 5 comes from the passcode screen.
                return ComposableSingletons$BiometricsEnrollmentDialogKt.lambda$257450369$lambda$3((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 4:
                return ComposableSingletons$BiometricsEnrollmentDialogKt.lambda$257196378$lambda$4((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 5:
                return ComposableSingletons$PasscodeScreenKt.lambda$335998239$lambda$7((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 6:
                // Variants 6 to 8 are the register slots, and their order does not follow the
                // lambda suffixes: 6 calls $lambda$14, while 7 and 8 call $lambda$12 and
                // $lambda$13.
                return ComposableSingletons$RegisterScreenKt.lambda$1235224272$lambda$14((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 7:
                return ComposableSingletons$RegisterScreenKt.lambda$15232480$lambda$12((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 8:
                return ComposableSingletons$RegisterScreenKt.lambda$60064125$lambda$13((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 9:
                // Variant 9 is the single restore-password slot, and 10 and 11 are the
                // restore-trust slots.
                return ComposableSingletons$RestorePasswordScreenKt.lambda$2083803519$lambda$23((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 10:
                return ComposableSingletons$RestorePasswordTrustScreenKt.lambda$1552321852$lambda$25$lambda$14((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 11:
                return ComposableSingletons$RestorePasswordTrustScreenKt.lambda$1553354422$lambda$26((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 12:
                // Variants 12 to 16 are the five splash slots, the largest group after the
                // picker-button slots.
                return ComposableSingletons$SplashScreenKt.lambda$1477071679$lambda$7((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 13:
                return ComposableSingletons$SplashScreenKt.lambda$1504318166$lambda$8((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 14:
                return ComposableSingletons$SplashScreenKt.lambda$224664150$lambda$9((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 15:
                return ComposableSingletons$SplashScreenKt.lambda$137311020$lambda$11((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 16:
                return ComposableSingletons$SplashScreenKt.lambda$1530564653$lambda$12((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 17:
                // Variants 17 and 18 are the terms-dialog slots, and 19 and 20 are the
                // trust-screen slots.
                return ComposableSingletons$TermsDialogKt.lambda$1971705745$lambda$3((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 18:
                return ComposableSingletons$TermsDialogKt.lambda$1971194760$lambda$4((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 19:
                return ComposableSingletons$TrustScreenKt.lambda$1298581876$lambda$21((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 20:
                return ComposableSingletons$TrustScreenKt.lambda$1299614446$lambda$22((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 21:
                // Variants 21 and 22 are the choose-username slots.
                return ComposableSingletons$ChooseUsernameScreenKt.lambda$221999589$lambda$9((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 22:
                return ComposableSingletons$ChooseUsernameScreenKt.lambda$222252580$lambda$10((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 23:
                // Variants 23 to 28 and the default branch all target PickerButtonKt, seven slots
                // in total; within that group, only 23 calls a nested lambda.
                return ComposableSingletons$PickerButtonKt.lambda$457165957$lambda$25$lambda$17((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 24:
                return ComposableSingletons$PickerButtonKt.lambda$457165958$lambda$26((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 25:
                return ComposableSingletons$PickerButtonKt.lambda$457164998$lambda$18((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 26:
                return ComposableSingletons$PickerButtonKt.lambda$457165003$lambda$19((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 27:
                return ComposableSingletons$PickerButtonKt.lambda$457165004$lambda$20((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            case 28:
                return ComposableSingletons$PickerButtonKt.lambda$457165009$lambda$21((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
            default:
                // Covers variant 29 and every out-of-range value.
                return ComposableSingletons$PickerButtonKt.lambda$1306692918$lambda$8((c2_2)object, (m_2)object2, ((Integer)object3).intValue());
        }
    }
}
