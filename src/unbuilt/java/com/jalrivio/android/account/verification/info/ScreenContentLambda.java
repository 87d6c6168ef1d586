/*
 * Holds the arguments for one of four rendering calls so they can run later as a two-argument
 * Kotlin function. The first constructor takes classId from the caller, the second fixes it at 2
 * and the third at 3. invoke casts the untyped first and second fields back to the types the
 * chosen target needs, so the stored classId must match what was put in them, or a
 * ClassCastException follows.
 */
package com.jalrivio.android.account.verification.info;

import c4.j_2;

import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;
import com.jalrivio.shared.domain.countries.Country;

import g2.q_2;

import k1.a2_2;
import k1.g1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.g_2;
import q1.m_2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Selector for invoke. Any value other than 0, 1 or 2 falls through to the default g1_2.g
     * branch.
     */
    public final int classId;
    public final boolean $isInitialSetup;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * The same constructor serves case 0 (RadioButtonTextContent, where obj must be a String) and
     * case 1 (renderCountryOfBirthTextField, where obj must be a Country). Note that i2, not i,
     * becomes classId.
     */
    public ScreenContentLambda(Object obj, boolean z, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.first = obj;
        this.$isInitialSetup = z;
        this.second = function0;
        this.flags = i;
    }

    public ScreenContentLambda(q_2 modifier, Function0 function0, boolean z, int i) {
        this.classId = 2;
        this.first = modifier;
        this.second = function0;
        this.$isInitialSetup = z;
        this.flags = i;
    }

    public ScreenContentLambda(boolean z, j_2 j_2Var, a2_2 a2_2Var, int i) {
        this.classId = 3;
        this.$isInitialSetup = z;
        this.first = j_2Var;
        this.second = a2_2Var;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                // Cases 0 and 1 pass the stored flags and the caller's int as separate arguments,
                // without changing either.
                return VerificationInfoScreenKt.RadioButtonTextContent((String) this.first, this.$isInitialSetup, (Function0) this.second, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 1:
                return NeedExtraInfoScreenKt.renderCountryOfBirthTextField((Country) this.first, this.$isInitialSetup, (Function0) this.second, this.flags, (m_2) obj, ((Number) obj2).intValue());
            case 2:
                ((Number) obj2).intValue();
                int i = this.flags;
                // The stored flags are ORed with 1 before the call to g_2.A. For example, flags 4
                // becomes 5 and flags 5 stays 5.
                int updateChangedFlags = g_2.A(i | 1);
                g1_2.e((q_2) this.first, (Function0) this.second, this.$isInitialSetup, (m_2) obj, updateChangedFlags);
                return unit;
            default:
                ((Number) obj2).intValue();
                int i2 = this.flags;
                int updateChangedFlags2 = g_2.A(i2 | 1);
                g1_2.g(this.$isInitialSetup, (j_2) this.first, (a2_2) this.second, (m_2) obj, updateChangedFlags2);
                return unit;
        }
    }
}
