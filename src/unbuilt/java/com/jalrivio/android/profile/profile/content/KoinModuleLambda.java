/*
 * Captures a List, a Function1 and a mode, and when called with one argument forwards all three to
 * a static helper chosen by the mode. Mode 0 treats the argument as r_2 and goes to
 * ListingsContentKt.addListingItems. The other modes treat it as a KoinApplication and call
 * ApplicationDSLExtKt.b, c or a.
 */
package com.jalrivio.android.profile.profile.content;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinApplication;
import org.koin.plugin.module.dsl.ApplicationDSLExtKt;

import s0.r_2;

public final class KoinModuleLambda implements Function1 {
    public final Function1 action;
    public final List items;
    public final int mode;

    /**
     * Parameter order is (items, mode, action), unlike the two-argument constructor below; any
     * mode other than 0, 1 or 2 reaches ApplicationDSLExtKt.a.
     */
    public KoinModuleLambda(List items, int mode, Function1 function) {
        this.mode = mode;
        this.items = items;
        this.action = function;
    }

    /**
     * Always fixes mode 1, so instances built this way only ever call ApplicationDSLExtKt.b.
     */
    public KoinModuleLambda(Function1 function, List list) {
        this.mode = 1;
        this.action = function;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.mode) {
            case 0:
                return ListingsContentKt.addListingItems(this.items, this.action, (r_2) input);
            case 1:
                return ApplicationDSLExtKt.b(this.items, this.action, (KoinApplication) input);
            case 2:
                return ApplicationDSLExtKt.c(this.items, this.action, (KoinApplication) input);
            default:
                return ApplicationDSLExtKt.a(this.items, this.action, (KoinApplication) input);
        }
    }
}
