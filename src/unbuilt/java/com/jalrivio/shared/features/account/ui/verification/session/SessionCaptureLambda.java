/*
 * Defers one of three VerificationSessionViewModel reducer calls until a
 * VerificationSessionContract.State arrives through invoke. The two untyped fields carry different
 * types per case, and invoke casts them to the types the chosen reducer needs.
 */
package com.jalrivio.shared.features.account.ui.verification.session;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SessionCaptureLambda implements Function1 {
    /**
     * Holds a VerificationSessionStep.Capture for cases 0 and 1, and a List for any other index.
     */
    public final Object subject;
    public final int caseIndex;
    /**
     * Holds an OnFlashlightAvailability event for case 0, an OnCameraPermissionEvent for case 1
     * and a CaptureDocument otherwise; a value of another type makes the cast in invoke throw
     * ClassCastException.
     */
    public final Object step;

    public SessionCaptureLambda(int caseIndex, Object subject, Object step) {
        this.caseIndex = caseIndex;
        this.subject = subject;
        this.step = step;
    }

    @Override
    public final Object invoke(Object obj) {
        Object subject = this.subject;
        Object step = this.step;
        VerificationSessionContract.State state = (VerificationSessionContract.State) obj;
        switch (this.caseIndex) {
            case 0:
                return VerificationSessionViewModel.reduceFlashlightAvailability((VerificationSessionStep.Capture) subject, (VerificationSessionContract.Event.OnFlashlightAvailability) step, state);
            case 1:
                return VerificationSessionViewModel.reduceCameraPermission((VerificationSessionStep.Capture) subject, (VerificationSessionContract.Event.OnCameraPermissionEvent) step, state);
            default:
                return VerificationSessionViewModel.reduceDocumentsCaptured((List) subject, (CaptureDocument) step, state);
        }
    }
}
