/*
 * Wraps one captured content lambda as a function of a composer and an Integer, and the kind picks
 * which call receives it. Kind 0 returns the result of
 * ListingDetailsScreenKt.ListingDetailsPreview. Kinds 1, 2 and any other value make their call and
 * return Unit.
 */
package com.jalrivio.android.listings.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose.k8_2;

import q0.s0_2;

import q1.i0_2;
import q1.m_2;

import u0.q_2;

public final class ListingDetailsContentLambda implements Function2 {

    public final a2.l_2 content;
    public final int kind;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        m_2 composer = (m_2) $composer;
        Integer num = (Integer) $changed;
        // Only kinds 0 and 2 read the incoming Integer. Kind 1 and the default branch pass fixed
        // values through q1.g_2.A instead: 55 and 7.
        switch (this.kind) {
            case 0:
                return ListingDetailsScreenKt.ListingDetailsPreview(this.content, composer, num.intValue());
            case 1:
                k8_2.a(this.content, composer, q1.g_2.A(55));
                break;
            case 2:
                int $dirty = num.intValue();
                // changed is false only when the low two bits equal 2. For example, $dirty 6 gives
                // 6 & 3 = 2, so false, and $dirty 7 gives 3, so true.
                boolean changed = ($dirty & 3) != 2;
                i0_2 $composer2 = (i0_2) composer;
                // $composer2.O gets bit 0 of $dirty and the flag. When it returns true, content
                // runs with s0_2.a and 6; otherwise R is called instead.
                if ($composer2.O($dirty & 1, changed)) {
                    this.content.invoke(s0_2.a, composer, 6);
                } else {
                    $composer2.R();
                }
                break;
            default:
                q_2.f(this.content, composer, q1.g_2.A(7));
                break;
        }
        return Unit.INSTANCE;
    }

    public ListingDetailsContentLambda(a2.l_2 composableLambdaImpl, int i) {
        this.kind = i;
        this.content = composableLambdaImpl;
    }

    public ListingDetailsContentLambda(a2.l_2 composableLambdaImpl, int i, int i2) {
        this.kind = i2;
        this.content = composableLambdaImpl;
    }
}
