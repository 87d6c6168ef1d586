/*
 * Wraps one stored object into a no-argument callback: variants 0 and 1 cast it to Function0 for
 * the back or dismiss helper, and any other variant casts it to v0.y and passes it to
 * readCurrentPage.
 */
package com.jalrivio.android.account.settings;

import kotlin.jvm.functions.Function0;

public final class SettingsCallbackLambda0 implements Function0 {
    public final int variant;
    public final Object target;

    public SettingsCallbackLambda0(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SettingsScreenKt.onNavigateBack((Function0) this.target);
            case 1:
                return SettingsScreenKt.onDismissDialog((Function0) this.target);
            default:
                return SettingsScreenKt$SettingsContent$1$1.readCurrentPage((v0.y) this.target);
        }
    }
}
