/*
 * Pairs a typed text value with a selector, so that invoking it on a register State writes that
 * text through the referral-code, legal-name or date-of-birth reducer.
 */
package com.jalrivio.shared.features.connect.ui.register;

import kotlin.jvm.functions.Function1;

public final class StringStateReducer implements Function1 {
    public final int classId;
    public final String value;

    public StringStateReducer(String str, int i) {
        this.classId = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 and 1 are matched explicitly, and any other selector falls through to the
        // date-of-birth reducer.
        switch (this.classId) {
            case 0:
                return RegisterViewModel.reduceReferralCode(this.value, (RegisterContract.State) obj);
            case 1:
                return RegisterViewModel.reduceLegalName(this.value, (RegisterContract.State) obj);
            default:
                return RegisterViewModel.reduceDateOfBirth(this.value, (RegisterContract.State) obj);
        }
    }
}
