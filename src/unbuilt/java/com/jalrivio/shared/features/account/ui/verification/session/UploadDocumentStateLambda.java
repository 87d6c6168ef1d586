/*
 * Applies a finished document upload to state. Its invoke calls withUploadedDocument on one of
 * three upload helper classes, passing the state captured at construction, the captured document
 * and the state given to invoke.
 */
package com.jalrivio.shared.features.account.ui.verification.session;

import kotlin.jvm.functions.Function1;

public final class UploadDocumentStateLambda implements Function1 {
    /**
     * 0 and 1 select the uploadDocument and uploadDocumentsList helpers; any other index selects
     * uploadVideoDocumentWithoutPreview.
     */
    public final int caseIndex;
    public final CaptureDocument document;
    /**
     * A state taken when the lambda was built; it is passed next to the State that invoke
     * receives, not in its place, so the helper gets both.
     */
    public final VerificationSessionContract.State state;

    public UploadDocumentStateLambda(VerificationSessionContract.State state, CaptureDocument captureDocument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.document = captureDocument;
    }

    @Override
    public final Object invoke(Object obj) {
        VerificationSessionContract.State state = this.state;
        CaptureDocument captureDocument = this.document;
        VerificationSessionContract.State it = (VerificationSessionContract.State) obj;
        switch (this.caseIndex) {
            case 0:
                return VerificationSessionViewModel$uploadDocument$3$1.withUploadedDocument(state, captureDocument, it);
            case 1:
                return VerificationSessionViewModel$uploadDocumentsList$3$1.withUploadedDocument(state, captureDocument, it);
            default:
                return VerificationSessionViewModel$uploadVideoDocumentWithoutPreview$3$1.withUploadedDocument(state, captureDocument, it);
        }
    }
}
