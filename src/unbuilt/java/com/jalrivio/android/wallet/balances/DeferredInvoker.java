/*
 * No-argument callback that stores the arguments of one of three delayed calls and replays them on
 * invoke. Each constructor fixes kind itself, so kind always matches the types it stored. Kind 0
 * forwards a List, an index and a Function1 to WalletScreenKt.transactionClicked. Kind 1 forwards
 * an int, a String and an EnumDescriptor to EnumDescriptor.d. Kind 2 forwards an Http2Connection,
 * a stream id and a List to Http2Connection.b.
 */
package com.jalrivio.android.wallet.balances;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumDescriptor;

import okhttp3.internal.http2.Http2Connection;

// Merged lambda bodies; kind selects which one runs.
public final class DeferredInvoker implements Function0 {
    public final int kind;
    public final int index;
    /**
     * Typed as Object because it holds a Function1, a String or an Http2Connection, depending on
     * which constructor ran.
     */
    public final Object target;
    /**
     * Holds a List for kinds 0 and 2 and an EnumDescriptor for kind 1.
     */
    public final Object payload;

    public DeferredInvoker(List payload,
                                           int index, kotlin.jvm.functions.Function1 target) {
        kind = 0;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    /**
     * Sets kind 1 and stores the String in target and the EnumDescriptor in payload.
     */
    public DeferredInvoker(int identifier, java.lang.String descriptor,
                                           EnumDescriptor enumDescriptor) {
        kind = 1;
        index = identifier;
        target = descriptor;
        payload = enumDescriptor;
    }

    /**
     * Sets kind 2, which invoke reaches through its default branch.
     */
    public DeferredInvoker(Http2Connection connection, int streamId,
                                           List errors) {
        kind = 2;
        target = connection;
        index = streamId;
        payload = errors;
    }

    @Override
    public final Object invoke() {
        // The casts in each branch depend on the pairing set by the constructors. Since every
        // field is final and the class is final, an instance built here always matches its branch;
        // a null stored value still passes through.
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function1 target = (kotlin.jvm.functions.Function1) this.target;
                return WalletScreenKt.transactionClicked((List) payload,
                    index, target);
            }
            case 1: {
                java.lang.String target = (java.lang.String) this.target;
                EnumDescriptor payload = (EnumDescriptor) this.payload;
                return EnumDescriptor.d(index, target,
                    payload);
            }
            default: {
                Http2Connection target = (Http2Connection) this.target;
                List payload = (List) this.payload;
                return Http2Connection.b(target, index,
                    payload);
            }
        }
    }
}
