/*
 * Gathers five one-argument callbacks that each capture an int index and one object: a code-field
 * change handler, a card page layer, a list insertion, a websocket byte handler and a prefetch
 * loop. invoke switches on kind and casts target and the argument to whatever that branch needs.
 * The prefetch branch runs its loop between calls to e2.r_2.h and e2.r_2.k. The k call sits in a
 * finally block, so it runs even when the loop throws.
 */
package com.jalrivio.android.design.composables;

import com.jalrivio.android.wallet.cardBalances.CardBalanceContainerKt;

import e2.h_2;

import io.ktor.websocket.RawWebSocketCommonKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dispatch.m2_2;

import qi.o_2;

import s0.a_2;

import t0.v_2;

import u0.s0_2;

import v0.y;

public final class ActionLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final int index;
    public final Object target;

    /**
     * Both constructors store the same three values in a different parameter order. This one
     * accepts any target, while the second accepts only an m2_2.
     */
    public ActionLambda(int index, int kind, Object target) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    public ActionLambda(m2_2 target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Function1 function1 = (Function1) this.target;
                    String it = (String) obj;
                    return CodeFieldKt.onCodeValueChange(this.index, function1, it);
                }
            case 1:
                return CardBalanceContainerKt.cardPageLayer((y) this.target, this.index, (n2.i0_2) obj);
            case 2:
                {
                    Collection elements = (Collection) this.target;
                    // Inserts every element of target into the list argument at position index and
                    // returns the Boolean from addAll. An index below zero or above the list size
                    // throws IndexOutOfBoundsException.
                    return ((List) obj).addAll(this.index, elements);
                }
            case 3:
                {
                    o_2 session = (o_2) this.target;
                    byte[] bytes = (byte[]) obj;
                    return RawWebSocketCommonKt.a(this.index, session, bytes);
                }
            default:
                {
                    v_2 layoutHost = (v_2) this.target;
                    s0_2 prefetchState = (s0_2) obj;
                    a_2 dataAdapter = layoutHost.a;
                    // The current value, the function from its e() call and the value returned by
                    // h are all kept, so that k in the finally block gets all three back. If
                    // snapshot is null, readObserver is null too.
                    h_2 snapshot = e2.r_2.e();
                    Function1 readObserver = snapshot != null ? snapshot.e() : null;
                    h_2 previous = e2.r_2.h(snapshot);
                    try {
                        dataAdapter.getClass();
                        int count = prefetchState.a;
                        // -1 falls back to two items.
                        if (count == -1) {
                            count = 2;
                        }
                        // Calls a for count consecutive positions starting at index. For example,
                        // index 10 with a count of -1 becomes 2 and calls a(10) and then a(11). A
                        // count of 0, or any negative value other than -1, makes no calls.
                        for (int offset = 0; offset < count; offset++) {
                            prefetchState.a(this.index + offset);
                        }
                    } finally {
                        e2.r_2.k(snapshot, previous, readObserver);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
