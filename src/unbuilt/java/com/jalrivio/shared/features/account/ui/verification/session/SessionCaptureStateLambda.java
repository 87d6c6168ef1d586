/*
 * Pairs a capture step with a case index. Given a VerificationSessionContract.State in invoke, it
 * returns the result of one of six VerificationSessionViewModel capture reducers called with that
 * step and that state. Because both fields are final, each call on an instance reaches the same
 * reducer.
 */
package com.jalrivio.shared.features.account.ui.verification.session;

import kotlin.jvm.functions.Function1;

public final class SessionCaptureStateLambda implements Function1 {
    public final VerificationSessionStep.Capture capture;
    /**
     * 0 to 4 map to the Started, Stopped, Retried, Cancelled and Completed reducers in that order;
     * any other value, including 5, reaches reduceCaptureTimedOut.
     */
    public final int caseIndex;

    public SessionCaptureStateLambda(VerificationSessionStep.Capture capture, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object obj) {
        VerificationSessionStep.Capture capture = this.capture;
        VerificationSessionContract.State it = (VerificationSessionContract.State) obj;
        switch (this.caseIndex) {
            case 0:
                return VerificationSessionViewModel.reduceCaptureStarted(capture, it);
            case 1:
                return VerificationSessionViewModel.reduceCaptureStopped(capture, it);
            case 2:
                return VerificationSessionViewModel.reduceCaptureRetried(capture, it);
            case 3:
                return VerificationSessionViewModel.reduceCaptureCancelled(capture, it);
            case 4:
                return VerificationSessionViewModel.reduceCaptureCompleted(capture, it);
            default:
                return VerificationSessionViewModel.reduceCaptureTimedOut(capture, it);
        }
    }
}
