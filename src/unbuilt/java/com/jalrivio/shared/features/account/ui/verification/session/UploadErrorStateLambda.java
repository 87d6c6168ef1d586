/*
 * Carries an upload Throwable and a case index. Its invoke hands the error and the incoming
 * VerificationSessionContract.State to withUploadError on one of three upload helpers, or, for
 * other indexes, to VerificationSessionViewModel.reduceError.
 */
package com.jalrivio.shared.features.account.ui.verification.session;

import kotlin.jvm.functions.Function1;

public final class UploadErrorStateLambda implements Function1 {
    /**
     * 0, 1 and 2 pick the uploadDocument, uploadDocumentsList and
     * uploadVideoDocumentWithoutPreview helpers; 3 or any other value picks reduceError.
     */
    public final int caseIndex;
    public final Throwable error;

    public UploadErrorStateLambda(Throwable error, int caseIndex) {
        this.caseIndex = caseIndex;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = this.error;
        VerificationSessionContract.State it = (VerificationSessionContract.State) obj;
        switch (this.caseIndex) {
            case 0:
                return VerificationSessionViewModel$uploadDocument$3$1.withUploadError(error, it);
            case 1:
                return VerificationSessionViewModel$uploadDocumentsList$3$1.withUploadError(error, it);
            case 2:
                return VerificationSessionViewModel$uploadVideoDocumentWithoutPreview$3$1.withUploadError(error, it);
            default:
                return VerificationSessionViewModel.reduceError(error, it);
        }
    }
}
