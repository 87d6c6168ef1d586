/*
 * Zero-argument callback that stores a Function1 and a boolean. When invoked, it either hands both
 * to one of three named helpers chosen by kind, or, for any other kind, calls the Function1 with
 * the negated boolean and returns Unit.INSTANCE.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.listings.create.steps.DescriptionStepKt;
import com.jalrivio.android.pickers.PickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountSettingsThunk implements Function0 {
    public final int kind;

    public final boolean enabled;

    public final Function1 function;

    public AccountSettingsThunk(Function1 function, boolean enabled, int kind) {
        this.kind = kind;
        this.function = function;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function1 function1 = this.function;
        boolean enabled = this.enabled;
        // Kinds 0 to 2 return whatever the helper returns.
        switch (kind) {
            case 0:
                return AccountSecurityContentKt.onSwitchRowToggled(function1, enabled);
            case 1:
                return DescriptionStepKt.onTagToggled(function1, enabled);
            case 2:
                return PickerKt.onPickerToggled(function1, enabled);
            case 3:
                // Reports the inverted flag to the callback.
                function1.invoke(Boolean.valueOf(!enabled));
                return Unit.INSTANCE;
            // Kind 4 and any other unlisted value invert the flag just as kind 3 does: enabled
            // true sends false, and enabled false sends true.
            default:
                function1.invoke(Boolean.valueOf(!enabled));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 2, so invoke routes to PickerKt.onPickerToggled.
     */
    public AccountSettingsThunk(boolean enabled, Function1 function) {
        this.kind = 2;
        this.enabled = enabled;
        this.function = function;
    }
}
