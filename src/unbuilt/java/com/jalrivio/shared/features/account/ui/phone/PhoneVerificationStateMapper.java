/*
 * Exposes one of six PhoneVerificationViewModel helpers that take only a state as a Kotlin
 * Function1, with the selector fixed at construction choosing which one invoke forwards to. Two of
 * the six targets live on the handleRetryTimer coroutine classes.
 */
package com.jalrivio.shared.features.account.ui.phone;

import kotlin.jvm.functions.Function1;

final public class PhoneVerificationStateMapper implements Function1 {

    // Selects which reducer invoke() dispatches to
    public final int classId;

    public PhoneVerificationStateMapper(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to PhoneVerificationContract.State before each call, so passing any
        // other type throws ClassCastException. Selectors above 4 or below 0 all reach the default
        // branch.
        switch (this.classId) {
            case 0:
                return PhoneVerificationViewModel$handleRetryTimer$1.e((PhoneVerificationContract.State) obj);
            case 1:
                return PhoneVerificationViewModel$handleRetryTimer$1$1.e((PhoneVerificationContract.State) obj);
            case 2:
                return PhoneVerificationViewModel.e((PhoneVerificationContract.State) obj);
            case 3:
                return PhoneVerificationViewModel.k((PhoneVerificationContract.State) obj);
            case 4:
                return PhoneVerificationViewModel.n((PhoneVerificationContract.State) obj);
            default:
                return PhoneVerificationViewModel.h((PhoneVerificationContract.State) obj);
        }
    }
}
