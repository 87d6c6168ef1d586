/*
 * Holds the arguments for one of two calls and makes that call when invoked with two more values.
 * The String/Function0 constructor sets caseIndex to 0, and invoke forwards to
 * VirtualCardEnable2FAWarningDialogKt.restartEnable2FAWarningDialog with a q1.m_2 and an Integer.
 * The StringValuesBuilder/Function2 constructor sets caseIndex to 1, and invoke passes a String
 * and a List to the ktor StringValuesKt.a.
 */
package com.jalrivio.android.wallet.cardBalances;

import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringValuesTransform implements Function2 {
    public final int caseIndex;
    /**
     * first and second are typed Object so each case can store its own types. invoke casts them
     * back, so they must match the constructor that set caseIndex.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;

    public StringValuesTransform(String str, boolean z, Function0 function0) {
        this.caseIndex = 0;
        this.first = str;
        this.second = function0;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0:
                return VirtualCardEnable2FAWarningDialogKt.restartEnable2FAWarningDialog((String) this.first, (Function0) this.second, this.flag, (q1.m_2) obj, ((Integer) obj2).intValue());
            default:
                return StringValuesKt.a(this.flag, (StringValuesBuilder) this.first, (Function2) this.second, (String) obj, (List) obj2);
        }
    }

    public StringValuesTransform(boolean z, StringValuesBuilder stringValuesBuilder, Function2 function2) {
        this.caseIndex = 1;
        this.flag = z;
        this.first = stringValuesBuilder;
        this.second = function2;
    }
}
