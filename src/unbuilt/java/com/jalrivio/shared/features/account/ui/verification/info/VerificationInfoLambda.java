/*
 * Bundles a form step, a label and a case index into a kotlin Function1. Its invoke takes a
 * VerificationInfoContract.State and returns whatever one of five static VerificationInfoViewModel
 * methods gives for that state. The index is final, so an instance reaches the same method on
 * every call.
 */
package com.jalrivio.shared.features.account.ui.verification.info;

import kotlin.jvm.functions.Function1;

public final class VerificationInfoLambda implements Function1 {
    /**
     * 0 to 3 select submitFormField, editFormField, viewFormField and markFormFieldUpdating; any
     * other value, such as 4 or -1, falls to resetFormFieldEditing.
     */
    public final int caseIndex;
    public final VerificationStep.Form form;
    public final String label;

    public VerificationInfoLambda(VerificationStep.Form form, String label, int caseIndex) {
        this.caseIndex = caseIndex;
        this.form = form;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj) {
        VerificationStep.Form form = this.form;
        String label = this.label;
        VerificationInfoContract.State it = (VerificationInfoContract.State) obj;
        switch (this.caseIndex) {
            case 0:
                return VerificationInfoViewModel.submitFormField(form, label, it);
            case 1:
                return VerificationInfoViewModel.editFormField(form, label, it);
            case 2:
                return VerificationInfoViewModel.viewFormField(form, label, it);
            case 3:
                return VerificationInfoViewModel.markFormFieldUpdating(form, label, it);
            default:
                return VerificationInfoViewModel.resetFormFieldEditing(form, label, it);
        }
    }
}
