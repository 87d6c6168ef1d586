/*
 * Captures a payment method and a callback as a no-argument action. On invoke it passes the
 * callback, then the payment method, to the pill remove handler for kind 0, the onboarding
 * selection dispatch for kind 1, or the onboarding filter dispatch for any other kind.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.android.listings.listings.onboarding.OnBoardingContentKt;
import com.jalrivio.shared.domain.payments.PaymentMethod;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentMethodAction implements Function0 {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final PaymentMethod paymentMethod;
    public final Function1 callback;

    /**
     * This constructor takes the callback first and the kind last, unlike the crypto action, whose
     * kind comes first.
     */
    public PaymentMethodAction(Function1 function1, PaymentMethod paymentMethod, int n) {
        this.$kind = n;
        this.callback = function1;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            default: {
                return OnBoardingContentKt.dispatchFilterPaymentMethod(this.callback, this.paymentMethod);
            }
            case 1: {
                return OnBoardingContentKt.dispatchPaymentMethodSelected(this.callback, this.paymentMethod);
            }
            case 0: 
        }
        return PaymentMethodFilterItemKt.paymentMethodFilterPillRemoveHandler(this.callback, this.paymentMethod);
    }
}
