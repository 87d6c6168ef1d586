/*
 * A no-argument callback that picks one extra-verification option. It passes the stored string and
 * Function1 callback to a handler chosen by id.
 */
package com.jalrivio.android.account.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Selects an extra verification method; {@code id} chooses which handler is called.
 */
public final class StringCallbackThunk implements Function0 {
    public final int id;
    public final Function1 to;
    public final String type;

    public StringCallbackThunk(final int id, final Function1 to, final String type) {
        this.id = id;
        this.to = to;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        final int id = this.id;
        // id 0 selects no extra verification and id 1 selects SMS. Any other id, for example 2,
        // selects two-factor verification.
        return switch (id) {
            // Every handler receives the string first and the callback second.
            default -> AccountSecurityContentKt.selectTwoFaVerification(this.type, this.to);
            case 1 -> AccountSecurityContentKt.selectSmsVerification(this.type, this.to);
            case 0 -> AccountSecurityContentKt.selectNoExtraVerification(this.type, this.to);
        };
    }
}
