/*
 * Applies one captured value to a WithdrawConfirmationContract.State, with the value's type fixed
 * by the selector. Selector 0 expects a Throwable that becomes an error state, 1 expects a Crypto,
 * and anything else a verification code string. The argument is held as Object, so a type that
 * does not match the selector fails only when invoke runs, with a ClassCastException.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw.confirmation;

import com.jalrivio.shared.domain.payments.Crypto;

import kotlin.jvm.functions.Function1;

public final class WithdrawConfirmationErrorFunction implements Function1 {
    public final int classId;
    public final Object argument;

    public WithdrawConfirmationErrorFunction(Object argument, int i) {
        this.classId = i;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The error conversion lives on the confirm handler class rather than on the view
                // model itself.
                return WithdrawConfirmationViewModel$onWithdrawalConfirm$1.toErrorState((Throwable) this.argument, (WithdrawConfirmationContract.State) obj);
            case 1:
                return WithdrawConfirmationViewModel.withCrypto((Crypto) this.argument, (WithdrawConfirmationContract.State) obj);
            default:
                return WithdrawConfirmationViewModel.withVerificationCode((String) this.argument, (WithdrawConfirmationContract.State) obj);
        }
    }
}
