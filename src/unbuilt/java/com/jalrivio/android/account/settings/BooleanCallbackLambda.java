/*
 * Turns a boxed switch value into a call to one of five account settings handlers. The handler is
 * fixed by the order given at construction. The stored callback is passed along unchanged.
 */
package com.jalrivio.android.account.settings;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a toggled switch value to one of the account settings handlers selected by {@code order}.
 */
public final class BooleanCallbackLambda implements Function1 {
    public final int order;
    public final Function1 to;

    public BooleanCallbackLambda(final Function1 to, final int order) {
        this.order = order;
        this.to = to;
    }

    @Override
    public final Object invoke(final Object enabled) {
        final int order = this.order;
        // Unboxing fails with a NullPointerException on null and with a ClassCastException on any
        // non-Boolean argument, before any handler runs.
        final boolean booleanValue = (Boolean) enabled;
        return switch (order) {
            // The default arm catches every order outside 0 to 3, so 4 or -1 both reach the
            // biometrics handler.
            default -> AccountSecurityContentKt.onBiometricsToggled(this.to, booleanValue);
            case 3 -> AccountSecurityContentKt.onTwoFactorToggled(this.to, booleanValue);
            case 2 -> AccountPrivacyContentKt.tradesLocationChanged(this.to, booleanValue);
            case 1 -> AccountPrivacyContentKt.profileLocationChanged(this.to, booleanValue);
            case 0 -> AccountPrivacyContentKt.publicProfileStatsChanged(this.to, booleanValue);
        };
    }
}
