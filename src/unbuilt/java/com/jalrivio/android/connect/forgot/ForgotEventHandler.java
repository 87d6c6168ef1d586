/*
 * Serves as a single one-argument function for thirty targets across the forgot-password, login,
 * OTP, passcode, register, restore-password, restore-trust, splash and terms-dialog screens. Each
 * instance holds only its variant. When invoked, it casts the incoming object to the type that
 * variant's target expects, which is a screen Contract.Event, a j_2 value, a Boolean or an n, and
 * returns that target's result. Because the cast depends on the variant, each instance must be
 * paired with arguments of the matching type.
 */
package com.jalrivio.android.connect.forgot;

import com.jalrivio.android.connect.login.ComposableSingletons$LoginScreenKt;
import com.jalrivio.android.connect.otp.ComposableSingletons$OtpScreenKt;
import com.jalrivio.android.connect.otp.OtpRoute;
import com.jalrivio.android.connect.passcode.ComposableSingletons$PasscodeScreenKt;
import com.jalrivio.android.connect.passcode.PasscodeRoute;
import com.jalrivio.android.connect.register.ComposableSingletons$RegisterScreenKt;
import com.jalrivio.android.connect.restore.ComposableSingletons$RestorePasswordScreenKt;
import com.jalrivio.android.connect.restore.RestoreRoute;
import com.jalrivio.android.connect.restorePasswordTrust.ComposableSingletons$RestorePasswordTrustScreenKt;
import com.jalrivio.android.connect.splash.ComposableSingletons$SplashScreenKt;
import com.jalrivio.android.connect.splash.SplashRoute;
import com.jalrivio.android.connect.splash.SplashScreenKt;
import com.jalrivio.android.connect.terms.ComposableSingletons$TermsDialogKt;
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract;
import com.jalrivio.shared.features.connect.ui.login.LoginContract;
import com.jalrivio.shared.features.connect.ui.otp.OtpContract;
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract;
import com.jalrivio.shared.features.connect.ui.register.RegisterContract;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordContract;
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustContract;
import com.jalrivio.shared.features.connect.ui.splash.SplashContract;

import app.actions.n;

import kotlin.jvm.functions.Function1;

import app.navigation.j_2;

public final class ForgotEventHandler implements Function1 {
    // Selects which lambda this instance forwards to.
    public final int variant;

    /**
     * No other state is captured, so all instances with the same variant behave identically.
     */
    public ForgotEventHandler(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast happens inside each case, so a wrong argument type throws ClassCastException
        // only when that case runs; for example, variant 27 requires a Boolean while variant 28
        // requires an app.actions.n.
        switch (this.variant) {
            case 0:
                // Variant 0 is the only target from the forgot-password screen's own singletons.
                return ComposableSingletons$ForgotPasswordScreenKt.lambda$1785865900$lambda$2((ForgotPasswordContract.Event)object);
            case 1:
                // Variants 1 and 2 both take a LoginContract.Event and reach two different login
                // lambdas.
                return ComposableSingletons$LoginScreenKt.lambda$928434786$lambda$4((LoginContract.Event)object);
            case 2:
                return ComposableSingletons$LoginScreenKt.lambda$903109950$lambda$4((LoginContract.Event)object);
            case 3:
                return ComposableSingletons$OtpScreenKt.lambda$2080204913$lambda$2((OtpContract.Event)object);
            case 4:
                return ComposableSingletons$OtpScreenKt.lambda$2053819026$lambda$3((OtpContract.Event)object);
            case 5:
                // Variants 5, 16, 21 and 26 cast the argument to j_2 instead of an event and call
                // a helper on the OtpRoute, PasscodeRoute, RestoreRoute or SplashRoute companion
                // type respectively.
                return ((OtpRoute.Companion) null).getARGUMENTS$lambda$0((j_2)object);
            case 6:
                // Variants 6 to 15 all take a PasscodeContract.Event; with ten targets, this is
                // the largest group in the switch.
                return ComposableSingletons$PasscodeScreenKt.lambda$88055190$lambda$10((PasscodeContract.Event)object);
            case 7:
                return ComposableSingletons$PasscodeScreenKt.lambda$61669303$lambda$11((PasscodeContract.Event)object);
            case 8:
                return ComposableSingletons$PasscodeScreenKt.lambda$1396201850$lambda$2((PasscodeContract.Event)object);
            case 9:
                return ComposableSingletons$PasscodeScreenKt.lambda$1369815963$lambda$3((PasscodeContract.Event)object);
            case 10:
                return ComposableSingletons$PasscodeScreenKt.lambda$1343430076$lambda$4((PasscodeContract.Event)object);
            case 11:
                return ComposableSingletons$PasscodeScreenKt.lambda$1317044189$lambda$5((PasscodeContract.Event)object);
            case 12:
                return ComposableSingletons$PasscodeScreenKt.lambda$1290658302$lambda$6((PasscodeContract.Event)object);
            case 13:
                return ComposableSingletons$PasscodeScreenKt.lambda$1263218351$lambda$12((PasscodeContract.Event)object);
            case 14:
                return ComposableSingletons$PasscodeScreenKt.lambda$350777252$lambda$14((PasscodeContract.Event)object);
            case 15:
                return ComposableSingletons$PasscodeScreenKt.lambda$324391365$lambda$15((PasscodeContract.Event)object);
            case 16:
                return ((PasscodeRoute.Companion) null).DIRECTION$lambda$0((j_2)object);
            case 17:
                // Variants 17 and 18 are the register targets and both take a
                // RegisterContract.Event.
                return ComposableSingletons$RegisterScreenKt.lambda$17196578$lambda$2((RegisterContract.Event)object);
            case 18:
                return ComposableSingletons$RegisterScreenKt.lambda$1078187361$lambda$2((RegisterContract.Event)object);
            case 19:
                // Variants 19 and 20 take a RestorePasswordContract.Event, and 22 and 23 take a
                // RestoreTrustContract.Event.
                return ComposableSingletons$RestorePasswordScreenKt.lambda$2025200271$lambda$2((RestorePasswordContract.Event)object);
            case 20:
                return ComposableSingletons$RestorePasswordScreenKt.lambda$1998814384$lambda$3((RestorePasswordContract.Event)object);
            case 21:
                return ((RestoreRoute.Companion) null).getARGUMENTS$lambda$0((j_2)object);
            case 22:
                return ComposableSingletons$RestorePasswordTrustScreenKt.lambda$1484075605$lambda$2((RestoreTrustContract.Event)object);
            case 23:
                return ComposableSingletons$RestorePasswordTrustScreenKt.lambda$1457689718$lambda$3((RestoreTrustContract.Event)object);
            case 24:
                // Variants 24 and 25 take a SplashContract.Event, unlike the other splash variants
                // that follow.
                return ComposableSingletons$SplashScreenKt.lambda$1420161126$lambda$2((SplashContract.Event)object);
            case 25:
                return ComposableSingletons$SplashScreenKt.lambda$1393775239$lambda$3((SplashContract.Event)object);
            case 26:
                return ((SplashRoute.Companion) null).getARGUMENTS$lambda$0((j_2)object);
            case 27:
                // Variants 27 and 28 call plain SplashScreenKt functions rather than composable
                // singletons: 27 passes a Boolean to createLogoScaleEntry$lambda$1, and 28 passes
                // an n to isLogoScaleCompleteEntry.
                return SplashScreenKt.createLogoScaleEntry$lambda$1((Boolean)object);
            case 28:
                return SplashScreenKt.isLogoScaleCompleteEntry((n)object);
            // The default branch also takes a Boolean, so variant 29 and any out-of-range value
            // reach the terms-dialog lambda and need a Boolean argument.
            default:
                return ComposableSingletons$TermsDialogKt.lambda$1948944318$lambda$2((Boolean)object);
        }
    }
}
