/*
 * Serves two unrelated two-argument calls from the same four fields, which are typed Object so
 * that each constructor can store different things in them. Kind 0 keeps an attachment message, a
 * click callback, a timestamp and an index, and forwards them to the attachment bubble. Kind 1
 * keeps a q1_2 receiver, a q_2 value, an index and a long, and calls b on the receiver.
 */
package com.jalrivio.android.trade.open.chat;

import com.jalrivio.shared.domain.trades.OpenTradeMessage;

import g2.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.q1_2;

import q1.g_2;
import q1.m_2;

public final class ChatBubbleLambda implements Function2 {
    // selects the lambda body run by invoke
    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // These casts match the attachment and Function1 types that the kind 0 constructor
                // stores.
                return ChatBubblesKt.attachmentBubble((OpenTradeMessage.Type.Attachment) this.attachment, (Function1) this.onClick, this.timestamp, index, (m_2) obj, ((Integer) obj2).intValue());
            default:
                q1_2 lazyItemsScope = (q1_2) this.attachment;
                q_2 modifier = (q_2) this.onClick;
                m_2 composer = (m_2) obj;
                ((Integer) obj2).intValue();
                // The Integer second argument is unboxed only for its cast. In its place, b gets
                // the value that g_2.A returns for 3121.
                lazyItemsScope.b(index, modifier, this.timestamp, composer, g_2.A(3121));
                return Unit.a;
        }
    }

    public ChatBubbleLambda(q1_2 lazyItemsScope, int i, q_2 modifier, long j, int i2) {
        this.kind = 1;
        this.attachment = lazyItemsScope;
        this.index = i;
        this.onClick = modifier;
        this.timestamp = j;
    }

    public ChatBubbleLambda(OpenTradeMessage.Type.Attachment attachment, Function1 function1, long j, int i) {
        this.kind = 0;
        this.attachment = attachment;
        this.onClick = function1;
        this.timestamp = j;
        this.index = i;
    }

    /**
     * Holds an OpenTradeMessage.Type.Attachment for kind 0 and a q1_2 receiver for kind 1. onClick
     * likewise holds a Function1 for kind 0 and a q_2 for kind 1.
     */
    public final Object attachment;
    public final Object onClick;
    public final long timestamp;
    public final int index;
}
