/*
 * Turns a VerificationStep.Form into a two-argument Kotlin function. Each invoke casts its first
 * argument to m_2, unboxes the second to an int, and passes the form and both values to one of two
 * placeholder renderers chosen by classId.
 */
package com.jalrivio.android.account.verification.info;

import com.jalrivio.android.account.verification.info.composables.IdentityVerificationLevelStepFormKt;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class FormStepLambda implements Function2 {
    /**
     * Selector read by invoke: 0 picks FullNamePlaceholder, and any other value picks
     * invokeDocumentNumberPlaceholder.
     */
    public final int classId;
    public final VerificationStep.Form form;

    public FormStepLambda(VerificationStep.Form form, int i) {
        this.classId = i;
        this.form = form;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        VerificationStep.Form form = this.form;
        m_2 composer = (m_2) obj;
        // The second argument must be a Number. A null here throws NullPointerException and any
        // other type throws ClassCastException, before any renderer runs.
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                return VerificationInfoScreenKt.FullNamePlaceholder(form, composer, intValue);
            default:
                return IdentityVerificationLevelStepFormKt.invokeDocumentNumberPlaceholder(form, composer, intValue);
        }
    }
}
