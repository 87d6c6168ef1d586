/*
 * Captures an int index and a case number, then applies the index to the argument on invoke.
 * Depending on the case this is a pin button click, a trades state update, a websocket frame call,
 * a fixed out-of-range error, a constant result, or a loop over a count held by the argument.
 */
package com.jalrivio.android.design.composables;

import com.jalrivio.shared.features.trade.ui.trades.TradesContract;
import com.jalrivio.shared.features.trade.ui.trades.TradesViewModel;

import e2.h_2;

import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o3.c0_2;

import s0.y;

import u0.s0_2;

import unnamed.StringConcat;

/** Single-argument lambdas that capture an index, selected by {@link #classId}. */
public final class IndexedActionFunction1 implements Function1 {
    public final int $index;
    public final int classId;

    public IndexedActionFunction1(int index, int i) {
        this.classId = i;
        this.$index = index;
    }

    /**
     * The state argument is not stored; only the index is kept, and the case number is fixed at 5,
     * so invoke takes the default branch.
     */
    public IndexedActionFunction1(y state, int index) {
        this.classId = 5;
        this.$index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p) {
        switch (this.classId) {
            case 0:
                return PinKeyboardKt.onPinButtonClick(this.$index, (c0_2) p);
            case 1:
                return TradesViewModel.updateSelectedIndex(this.$index, (TradesContract.State) p);
            case 2:
                return WebSocketDeflateExtension.Config.d(this.$index, (Frame) p);
            case 3:
                ((Integer) p).intValue();
                // The argument is unboxed only for its type check; this branch then always throws
                // an IndexOutOfBoundsException whose message is built from the captured index.
                throw new IndexOutOfBoundsException(StringConcat.concat("Collection doesn't contain element at index ", this.$index, '.'));
            case 4:
                ((Integer) p).intValue();
                // The argument's value is ignored, and the captured index is returned boxed.
                return this.$index;
            default:
                s0_2 scope = (s0_2) p;
                h_2 snapshot = e2.r_2.e();
                // This value and the one returned by e2.r_2.h are kept so that the finally block
                // can pass all three to e2.r_2.k even if a call in the loop throws.
                Function1 function1 = snapshot != null ? snapshot.e() : null;
                h_2 nonObservable = e2.r_2.h(snapshot);
                try {
                    // With a count of 3 and an index of 4, the loop calls a(4), a(5) and a(6);
                    // with -1 it runs twice; with 0 or any other negative value it does not run.
                    int count = scope.a;
                    // -1 means no count was set; fall back to 2
                    int resolvedCount = count == -1 ? 2 : count;
                    int itemIndex = this.$index;
                    for (int offset = 0; offset < resolvedCount; offset++) {
                        int current = itemIndex;
                        // The index is incremented after it is copied, so each call gets the next
                        // consecutive value, starting at the captured one.
                        itemIndex++;
                        scope.a(current);
                    }
                } finally {
                    e2.r_2.k(snapshot, nonObservable, function1);
                }
                return Unit.INSTANCE;
        }
    }
}
