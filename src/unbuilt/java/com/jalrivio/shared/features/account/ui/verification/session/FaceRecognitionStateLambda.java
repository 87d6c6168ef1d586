/*
 * Captures a face recognition capture step and a case index as a kotlin Function1. Its invoke
 * casts the argument to VerificationSessionContract.State and hands the step and that state to one
 * of three static VerificationSessionViewModel reducers, returning the reducer's result.
 */
package com.jalrivio.shared.features.account.ui.verification.session;

import kotlin.jvm.functions.Function1;

public final class FaceRecognitionStateLambda implements Function1 {
    public final VerificationSessionStep.FaceRecognitionCapture capture;
    /**
     * 0 picks reduceFaceRecognitionStarted and 1 picks reduceFaceRecognitionRetried; every other
     * value, for example 2 or 9, picks reduceFaceRecognitionCompleted.
     */
    public final int caseIndex;

    public FaceRecognitionStateLambda(VerificationSessionStep.FaceRecognitionCapture faceRecognitionCapture, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capture = faceRecognitionCapture;
    }

    @Override
    public final Object invoke(Object obj) {
        VerificationSessionStep.FaceRecognitionCapture faceRecognitionCapture = this.capture;
        VerificationSessionContract.State it = (VerificationSessionContract.State) obj;
        switch (this.caseIndex) {
            case 0:
                return VerificationSessionViewModel.reduceFaceRecognitionStarted(faceRecognitionCapture, it);
            case 1:
                return VerificationSessionViewModel.reduceFaceRecognitionRetried(faceRecognitionCapture, it);
            default:
                return VerificationSessionViewModel.reduceFaceRecognitionCompleted(faceRecognitionCapture, it);
        }
    }
}
