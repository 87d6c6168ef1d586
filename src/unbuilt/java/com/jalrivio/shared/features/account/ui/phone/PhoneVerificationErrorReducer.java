/*
 * Binds a captured Throwable to one of three PhoneVerificationViewModel static methods and exposes
 * the pair as a Kotlin Function1 over PhoneVerificationContract.State. The selector is fixed at
 * construction and picks the target.
 */
package com.jalrivio.shared.features.account.ui.phone;

import kotlin.jvm.functions.Function1;

final public class PhoneVerificationErrorReducer implements Function1 {

    // Selects which reducer invoke() dispatches to
    public final int classId;
    public final Throwable error;

    public PhoneVerificationErrorReducer(Throwable th, int i) {
        this.classId = i;
        this.error = th;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selectors 0 and 1 have their own branches. Any other value, including negative ones,
        // reaches the default call.
        switch (this.classId) {
            case 0:
                return PhoneVerificationViewModel.i(this.error, (PhoneVerificationContract.State) obj);
            case 1:
                return PhoneVerificationViewModel.g(this.error, (PhoneVerificationContract.State) obj);
            default:
                return PhoneVerificationViewModel.f(this.error, (PhoneVerificationContract.State) obj);
        }
    }
}
