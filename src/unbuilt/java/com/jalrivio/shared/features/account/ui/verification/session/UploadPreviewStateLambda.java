/*
 * Holds three untyped values and a case index, and on invoke builds the next state from the
 * incoming VerificationSessionContract.State. Cases 0 to 2 call withUploadedStep on one of the
 * three upload helpers, and any other index calls reduceSensorAvailability. What each field holds
 * depends on the index, so the constructor arguments must match the case, or the casts in invoke
 * throw ClassCastException.
 */
package com.jalrivio.shared.features.account.ui.verification.session;

import kotlin.jvm.functions.Function1;

public final class UploadPreviewStateLambda implements Function1 {
    /**
     * Holds a VerificationSessionContract.State captured earlier for cases 0 to 2, and a
     * VerificationSessionStep.Capture otherwise.
     */
    public final Object subject;
    public final int caseIndex;
    /**
     * Holds a Preview step for case 0, a FaceRecognitionCapture for 1 and a LiveCapture for 2; for
     * any other index it holds the VerificationSessionViewModel itself.
     */
    public final Object step;
    /**
     * Holds a String for cases 0 to 2 and an OnSensorAvailability event otherwise.
     */
    public final Object argument;

    public UploadPreviewStateLambda(Object subject, Object step, Object argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.subject = subject;
        this.step = step;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        Object subject = this.subject;
        Object step = this.step;
        switch (this.caseIndex) {
            case 0:
                return VerificationSessionViewModel$uploadDocument$3$1.withUploadedStep((VerificationSessionContract.State) subject, (VerificationSessionStep.Preview) step, (String) this.argument, (VerificationSessionContract.State) obj);
            case 1:
                return VerificationSessionViewModel$uploadDocumentsList$3$1.withUploadedStep((VerificationSessionContract.State) subject, (VerificationSessionStep.FaceRecognitionCapture) step, (String) this.argument, (VerificationSessionContract.State) obj);
            case 2:
                return VerificationSessionViewModel$uploadVideoDocumentWithoutPreview$3$1.withUploadedStep((VerificationSessionContract.State) subject, (VerificationSessionStep.LiveCapture) step, (String) this.argument, (VerificationSessionContract.State) obj);
            default:
                return VerificationSessionViewModel.reduceSensorAvailability((VerificationSessionStep.Capture) subject, (VerificationSessionViewModel) step, (VerificationSessionContract.Event.OnSensorAvailability) this.argument, (VerificationSessionContract.State) obj);
        }
    }
}
