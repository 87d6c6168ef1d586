/*
 * Stores one untyped payload and a case index. On invoke it casts the payload for the chosen case
 * and passes it, together with the incoming VerificationSessionContract.State, to one of three
 * VerificationSessionViewModel reducers.
 */
package com.jalrivio.shared.features.account.ui.verification.session;

import kotlin.jvm.functions.Function1;

public final class SessionEventLambda implements Function1 {
    public final int caseIndex;
    /**
     * Must be an OnCaptureFileReceived for case 0, a VerificationSessionStep for case 1 and an
     * OnSelectDocument for any other index, or the cast in invoke fails.
     */
    public final Object payload;

    public SessionEventLambda(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        Object payload = this.payload;
        VerificationSessionContract.State state = (VerificationSessionContract.State) obj;
        switch (this.caseIndex) {
            case 0:
                return VerificationSessionViewModel.reduceCaptureFileReceived((VerificationSessionContract.Event.OnCaptureFileReceived) payload, state);
            case 1:
                return VerificationSessionViewModel.reduceStepChanged((VerificationSessionStep) payload, state);
            default:
                return VerificationSessionViewModel.reduceDocumentSelected((VerificationSessionContract.Event.OnSelectDocument) payload, state);
        }
    }
}
