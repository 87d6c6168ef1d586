/*
 * Wraps one of four no-argument actions on a single captured state object as a Function0. The int
 * fixed at construction picks the target when invoke runs, and the state is passed to it
 * unchanged.
 */
package com.jalrivio.android.account.settings;

import kotlin.jvm.functions.Function0;

import q1.b1_2;

public final class ActionDispatch0 implements Function0 {
    public final int captured;

    public final b1_2 state;

    public ActionDispatch0(b1_2 callback, int action) {
        this.captured = action;
        this.state = callback;
    }

    @Override
    public final Object invoke() {
        int tag = captured;
        switch (tag) {
            case 0: return AccountDetailsContentKt.dismissThemeMenu(state);
            case 1: return AccountDetailsContentKt.toggleThemeMenu(state);
            case 2: return AccountSecurityContentKt.toggleExtraStepVerificationRowExpanded(state);
            // Every tag other than 0, 1 or 2, including negative ones, reaches
            // collapseExtraStepVerificationRow.
            default: return AccountSecurityContentKt.collapseExtraStepVerificationRow(state);
        }
    }
}
