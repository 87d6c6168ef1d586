/*
 * Carries no data besides the selector. It moves a WithdrawConfirmationContract.State to its
 * loading form for 0, or to its success form for any other value, using helpers on the
 * withdrawal-confirm handler.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw.confirmation;

import kotlin.jvm.functions.Function1;

public final class WithdrawConfirmationStateFunction implements Function1 {
    public final int classId;

    public WithdrawConfirmationStateFunction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int classId = this.classId;
        // The cast is done once before the switch because both cases need the same state type.
        WithdrawConfirmationContract.State state = (WithdrawConfirmationContract.State) obj;
        switch (classId) {
            case 0:
                return WithdrawConfirmationViewModel$onWithdrawalConfirm$1.toLoadingState(state);
            default:
                return WithdrawConfirmationViewModel$onWithdrawalConfirm$1.toSuccessState(state);
        }
    }
}
