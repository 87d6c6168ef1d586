/*
 * Wraps an upload progress status so that invoke can apply it to a
 * VerificationSessionContract.State. It calls withUploadProgress on one of three upload helper
 * classes and returns that result.
 */
package com.jalrivio.shared.features.account.ui.verification.session;

import com.jalrivio.shared.domain.verification.UploadVerificationDocumentStatus;

import kotlin.jvm.functions.Function1;

public final class UploadProgressStateLambda implements Function1 {
    /**
     * 0 selects the uploadDocument helper, 1 selects uploadDocumentsList, and any other value
     * selects uploadVideoDocumentWithoutPreview; every case gets the same progress value.
     */
    public final int caseIndex;
    public final UploadVerificationDocumentStatus.InProgress progress;

    public UploadProgressStateLambda(UploadVerificationDocumentStatus.InProgress inProgress, int caseIndex) {
        this.caseIndex = caseIndex;
        this.progress = inProgress;
    }

    @Override
    public final Object invoke(Object obj) {
        UploadVerificationDocumentStatus.InProgress progress = this.progress;
        VerificationSessionContract.State state = (VerificationSessionContract.State) obj;
        switch (this.caseIndex) {
            case 0:
                return VerificationSessionViewModel$uploadDocument$3$1.withUploadProgress(progress, state);
            case 1:
                return VerificationSessionViewModel$uploadDocumentsList$3$1.withUploadProgress(progress, state);
            default:
                return VerificationSessionViewModel$uploadVideoDocumentWithoutPreview$3$1.withUploadProgress(progress, state);
        }
    }
}
