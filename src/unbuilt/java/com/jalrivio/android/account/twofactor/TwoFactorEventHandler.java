/*
 * Bundles thirty single-argument callbacks into one Function1 class. The int fixed at construction
 * picks which static function invoke forwards its argument to, after casting the argument to that
 * function's parameter type. The targets are a two-factor code handler, event handlers from the
 * verification info, verification session, account-verified, email-verify and forgot-password
 * screens, route and navigation setup calls, and a regex match handler. An instance holds nothing
 * but its final id, so it always runs the same branch, and it returns whatever that target
 * returns.
 */
package com.jalrivio.android.account.twofactor;

import com.jalrivio.android.account.verification.info.ComposableSingletons$VerificationInfoScreenKt;
import com.jalrivio.android.account.verification.info.composables.ComposableSingletons$IdentityVerificationLevelStepFormKt;
import com.jalrivio.android.account.verification.info.composables.ComposableSingletons$PersonalDetailsInfoKt;
import com.jalrivio.android.account.verification.session.VerificationSessionRoute;
import com.jalrivio.android.account.verification.session.capture.CaptureContentKt;
import com.jalrivio.android.account.verification.session.capture.CaptureContentOvalKt;
import com.jalrivio.android.account.verification.session.livecapture.LiveCaptureSelfieOvalContentKt;
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.FaceRecognitionCaptureOvalContentKt;
import com.jalrivio.android.account.verification.session.preview.ComposableSingletons$PreviewContentKt;
import com.jalrivio.android.app.host.HostActivity;
import com.jalrivio.android.app.host.UriSanitizerKt;
import com.jalrivio.android.connect.accountVerified.AccountVerifiedRoute;
import com.jalrivio.android.connect.accountVerified.ComposableSingletons$AccountVerifiedScreenKt;
import com.jalrivio.android.connect.emailVerify.ComposableSingletons$EmailVerifyScreenKt;
import com.jalrivio.android.connect.emailVerify.EmailVerifyRoute;
import com.jalrivio.android.connect.forgot.ComposableSingletons$ForgotPasswordScreenKt;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract;
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract;
import com.jalrivio.shared.features.connect.ui.accountVerified.AccountVerifiedContract;
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyContract;
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import app.navigation.c0_2;
import app.navigation.j_2;
import app.navigation.w0_2;

// Shared single-argument lambda; the id selects which body runs.
public final class TwoFactorEventHandler implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 pick a named case, and every other value,
     * negative or above 28, falls through to the default forgot-password preview handler.
     */
    public final int id;

    /**
     * No range check is made here, so an unexpected id such as 40 is only noticed later, when the
     * default branch runs.
     */
    public TwoFactorEventHandler(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast in each branch fixes the argument type that an id expects. For example, passing
        // a String to an instance built with id 1 throws ClassCastException at that cast. A null
        // argument passes every cast and reaches the target unchanged.
        switch (this.id) {
            case 0:
                // Id 0 is the only branch that takes a plain String. It passes the string straight
                // to the two-factor setup code handler.
                return TwoFactorSetupScreenKt.onCodeChanged((String) obj);
            case 1:
                // Ids 1 to 8 all take a VerificationInfoContract.Event and send it to different
                // functions of the same singleton class. Ids 9 to 12 take the same event type but
                // target the identity form and personal details classes.
                return ComposableSingletons$VerificationInfoScreenKt.ignoreAddressEvent((VerificationInfoContract.Event) obj);
            case 2:
                return ComposableSingletons$VerificationInfoScreenKt.ignoreIdentityEvent((VerificationInfoContract.Event) obj);
            case 3:
                return ComposableSingletons$VerificationInfoScreenKt.ignoreEmailEvent((VerificationInfoContract.Event) obj);
            case 4:
                return ComposableSingletons$VerificationInfoScreenKt.ignoreFullNameEvent((VerificationInfoContract.Event) obj);
            case 5:
                return ComposableSingletons$VerificationInfoScreenKt.ignoreAddressFormEvent((VerificationInfoContract.Event) obj);
            case 6:
                return ComposableSingletons$VerificationInfoScreenKt.ignoreEmailPreviewEvent((VerificationInfoContract.Event) obj);
            case 7:
                return ComposableSingletons$VerificationInfoScreenKt.ignoreIdentityDocumentEvent((VerificationInfoContract.Event) obj);
            case 8:
                return ComposableSingletons$VerificationInfoScreenKt.ignoreNameVisibilityEvent((VerificationInfoContract.Event) obj);
            case 9:
                return ComposableSingletons$IdentityVerificationLevelStepFormKt.onIdentityFormAltEvent((VerificationInfoContract.Event) obj);
            case 10:
                return ComposableSingletons$IdentityVerificationLevelStepFormKt.onIdentityFormEvent((VerificationInfoContract.Event) obj);
            case 11:
                return ComposableSingletons$PersonalDetailsInfoKt.onPersonalDetailsPreviewEvent((VerificationInfoContract.Event) obj);
            case 12:
                return ComposableSingletons$PersonalDetailsInfoKt.onPersonalDetailsInfoEvent((VerificationInfoContract.Event) obj);
            case 13:
                // Ids 13, 14, 23 and 28 feed route configuration. Id 13 takes w0_2, while ids 14,
                // 23 and 28 all take j_2. Instances built with those three ids accept the same
                // argument type, but each configures a different route.
                return VerificationSessionRoute.configureOptions((w0_2) obj);
            case 14:
                return VerificationSessionRoute.Companion.configureArgument((j_2) obj);
            case 15:
                // Ids 15 to 20 all take a VerificationSessionContract.Event and send it to the
                // capture, oval capture, live selfie, face recognition and preview content
                // classes.
                return CaptureContentKt.ignorePreviewEvent((VerificationSessionContract.Event) obj);
            case 16:
                return CaptureContentOvalKt.ignoreOvalEvent((VerificationSessionContract.Event) obj);
            case 17:
                return LiveCaptureSelfieOvalContentKt.ignoreSelfieEvent((VerificationSessionContract.Event) obj);
            case 18:
                return FaceRecognitionCaptureOvalContentKt.invokeSelfiePreviewOnEvent((VerificationSessionContract.Event) obj);
            case 19:
                return ComposableSingletons$PreviewContentKt.ignoreEventInPreview((VerificationSessionContract.Event) obj);
            case 20:
                return ComposableSingletons$PreviewContentKt.ignoreEventInPreviewAlt((VerificationSessionContract.Event) obj);
            case 21:
                // Id 21 is the only branch that takes c0_2, and it hands that object to the host
                // activity's graph builder.
                return HostActivity.buildNavGraph((c0_2) obj);
            case 22:
                // The argument here is a kotlin.text.MatchResult. That is the same type as the
                // per-match transform parameter of Kotlin's Regex.replace, so this id fits that
                // shape.
                return UriSanitizerKt.sanitizeMatch((MatchResult) obj);
            case 23:
                return AccountVerifiedRoute.Companion.configureCredentialsArgument((j_2) obj);
            case 24:
                // Ids 24 and 25 take an AccountVerifiedContract.Event. Ids 26 and 27 take an
                // EmailVerifyContract.Event. Each pair splits between a screen handler and a
                // preview handler.
                return ComposableSingletons$AccountVerifiedScreenKt.ignoreAccountEvent((AccountVerifiedContract.Event) obj);
            case 25:
                return ComposableSingletons$AccountVerifiedScreenKt.ignorePreviewEvent((AccountVerifiedContract.Event) obj);
            case 26:
                return ComposableSingletons$EmailVerifyScreenKt.ignoreEmailVerifyPreviewEvent((EmailVerifyContract.Event) obj);
            case 27:
                return ComposableSingletons$EmailVerifyScreenKt.ignoreEmailVerifyEvent((EmailVerifyContract.Event) obj);
            case 28:
                return EmailVerifyRoute.Companion.configureNavArgument((j_2) obj);
            // This branch catches every id not matched above, not just 29. It still requires a
            // ForgotPasswordContract.Event, or the cast fails.
            default:
                return ComposableSingletons$ForgotPasswordScreenKt.onForgotPasswordPreviewEvent((ForgotPasswordContract.Event) obj);
        }
    }
}
