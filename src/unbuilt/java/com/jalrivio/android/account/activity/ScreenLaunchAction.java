/*
 * Turns a stored Function1 into a no-argument action such as a click handler. invoke takes no
 * input; it picks one of thirty screen handlers by $kind, passes $callback to it and returns the
 * handler's result. Several instances can share one callback and differ only in kind. Kinds 0 to
 * 28 are matched, and any other value falls through to the preview retake handler.
 */
package com.jalrivio.android.account.activity;

import com.jalrivio.android.account.affiliates.AffiliateLeaderboardScreenKt;
import com.jalrivio.android.account.affiliates.AffiliatesUsersScreenKt;
import com.jalrivio.android.account.connectedDevices.ConnectedDevicesScreenKt;
import com.jalrivio.android.account.delete.DeleteAccountScreenKt;
import com.jalrivio.android.account.password.ChangePasswordScreenKt;
import com.jalrivio.android.account.phone.PhoneVerificationScreenKt;
import com.jalrivio.android.account.rewards.RewardsScreenKt;
import com.jalrivio.android.account.twofactor.TwoFactorSetupScreenKt;
import com.jalrivio.android.account.verification.info.VerificationInfoScreenKt;
import com.jalrivio.android.account.verification.info.composables.PersonalDetailsInfoKt;
import com.jalrivio.android.account.verification.session.VerificationSessionScreenKt;
import com.jalrivio.android.account.verification.session.livecapture.LiveCaptureSelfieOvalContentKt;
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.FaceRecognitionCaptureOvalContentKt;
import com.jalrivio.android.account.verification.session.preview.PreviewContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// No-argument screen action bound to a callback; $kind selects the handler.
public final class ScreenLaunchAction implements Function0 {
    /**
     * With no argument there is nothing to cast, so an unmatched kind never fails here. It quietly
     * triggers onRetakeClick instead.
     */
    public final int $kind;
    /**
     * The only value each handler receives. It is passed through as stored, including null.
     */
    public final Function1 $callback;

    /**
     * The kind comes second. For example, new ScreenLaunchAction(cb, 6) calls
     * DeleteAccountScreenKt.onConfirmClick(cb) each time it is invoked.
     */
    public ScreenLaunchAction(Function1 function1, int i) {
        this.$kind = i;
        this.$callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds are grouped by screen. Kinds 4 to 8 go to delete-account handlers, 10 to 13 to
        // phone verification, 15 to 17 to two-factor setup, 18 to 23 to verification info and 24
        // to 25 to personal details.
        switch (this.$kind) {
            case 0:
                return AccountActivityScreenKt.onBackClick(this.$callback);
            case 1:
                return AffiliateLeaderboardScreenKt.onBackClick(this.$callback);
            case 2:
                return AffiliatesUsersScreenKt.onBackClick(this.$callback);
            case 3:
                return ConnectedDevicesScreenKt.onBackClick(this.$callback);
            case 4:
                return DeleteAccountScreenKt.onBackClick(this.$callback);
            case 5:
                // Kinds 5 to 8 are separate delete-account actions. Confirm and cancel each need
                // their own instance, even when they share a callback.
                return DeleteAccountScreenKt.onDeleteClick(this.$callback);
            case 6:
                return DeleteAccountScreenKt.onConfirmClick(this.$callback);
            case 7:
                return DeleteAccountScreenKt.onCancelClick(this.$callback);
            case 8:
                return DeleteAccountScreenKt.onDismissClick(this.$callback);
            case 9:
                return ChangePasswordScreenKt.onBackClick(this.$callback);
            case 10:
                return PhoneVerificationScreenKt.onBackClick(this.$callback);
            case 11:
                return PhoneVerificationScreenKt.onVerifyClick(this.$callback);
            case 12:
                return PhoneVerificationScreenKt.onResendClick(this.$callback);
            case 13:
                return PhoneVerificationScreenKt.onCountryClick(this.$callback);
            case 14:
                return RewardsScreenKt.onBackClick(this.$callback);
            case 15:
                return TwoFactorSetupScreenKt.onBackClick(this.$callback);
            case 16:
                return TwoFactorSetupScreenKt.onCopyClick(this.$callback);
            case 17:
                return TwoFactorSetupScreenKt.onContinueClick(this.$callback);
            case 18:
                return VerificationInfoScreenKt.onBackClick(this.$callback);
            case 19:
                return VerificationInfoScreenKt.onContinueClick(this.$callback);
            case 20:
                return VerificationInfoScreenKt.onRetryClick(this.$callback);
            case 21:
                return VerificationInfoScreenKt.onDismissClick(this.$callback);
            case 22:
                return VerificationInfoScreenKt.onStartClick(this.$callback);
            case 23:
                return VerificationInfoScreenKt.onHelpClick(this.$callback);
            case 24:
                return PersonalDetailsInfoKt.onEditClick(this.$callback);
            case 25:
                return PersonalDetailsInfoKt.onContinueClick(this.$callback);
            case 26:
                return VerificationSessionScreenKt.onBackClick(this.$callback);
            case 27:
                // Kinds 27 and 28 are the two capture buttons, from the selfie oval and the
                // face-recognition oval screens.
                return LiveCaptureSelfieOvalContentKt.onCaptureClick(this.$callback);
            case 28:
                return FaceRecognitionCaptureOvalContentKt.onCaptureClick(this.$callback);
            default:
                // Reached by kind 29 and by every other value outside 0 to 28.
                return PreviewContentKt.onRetakeClick(this.$callback);
        }
    }
}
