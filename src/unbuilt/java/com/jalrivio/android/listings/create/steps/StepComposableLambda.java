/*
 * Packs the arguments of one of two render calls into a single Function2 object, so they can be
 * stored and invoked later with two more arguments. Each constructor fixes kind and fills the
 * shared fields. invoke then casts the stored fields back to the types its target expects and
 * forwards them, followed by the two invocation arguments. The constructor taking a List sets kind
 * to 1 and routes to ChatBubblesKt.renderChatLayout. The one taking a y8_2 and a
 * CreateListingContract.State sets kind to 0 and routes to
 * DescriptionStepKt.descriptionStepContent.
 */
package com.jalrivio.android.listings.create.steps;

import com.jalrivio.android.trade.open.chat.ChatBubblesKt;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;

import g2.q_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.y8_2;

import q0.t1_2;

import q1.m_2;

public final class StepComposableLambda implements Function2 {

    // 0: description step content, 1: chat bubbles layout
    public final int kind;
    public final q_2 owner;
    public final t1_2 scope;
    /**
     * Holds a List when kind is 1 and a y8_2 when kind is 0. invoke casts it back to match kind,
     * so the value and kind must stay paired or the cast throws ClassCastException.
     */
    public final Object payload;
    public final Function1 onAction;
    public final Function2 onEvent;
    public final Function1 onChange;
    /**
     * Holds a Function1 for kind 1 and a CreateListingContract.State for kind 0; invoke casts it
     * to the matching type.
     */
    public final Object state;
    /**
     * Passed unchanged in both branches as the two int arguments just before the composer and the
     * invocation int.
     */
    public final int changedBits;
    public final int changedBits2;

    public StepComposableLambda(
        final q_2 owner,
        final t1_2 columnScope,
        final List list,
        final Function1 function1,
        final Function2 function2,
        final Function1 function12,
        final Function1 function13,
        final int i,
        final int i2) {
        this.kind = 1;
        this.owner = owner;
        this.scope = columnScope;
        this.payload = list;
        this.onAction = function1;
        this.onEvent = function2;
        this.onChange = function12;
        this.state = function13;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // Only kind 1 selects the chat layout; any other value, including 0, takes the default
        // branch.
        switch (this.kind) {
            case 1:
                final m_2 composer = (m_2) obj;
                // The second invocation argument must be an Integer; it is unboxed and passed as
                // the last argument.
                final int intValue = ((Integer) obj2).intValue();
                return ChatBubblesKt.renderChatLayout(
                    this.owner,
                    this.scope,
                    (List) this.payload,
                    this.onAction,
                    this.onEvent,
                    this.onChange,
                    (Function1) this.state,
                    this.changedBits,
                    this.changedBits2,
                    composer,
                    intValue);
            default:
                final m_2 composer2 = (m_2) obj;
                final int intValue2 = ((Integer) obj2).intValue();
                // The callbacks go out in a different order than for the chat layout: onAction,
                // then onChange, then onEvent. This matches the order in which the kind-0
                // constructor stored them.
                return DescriptionStepKt.descriptionStepContent(
                    this.owner,
                    this.scope,
                    (y8_2) this.payload,
                    (CreateListingContract.State) this.state,
                    this.onAction,
                    this.onChange,
                    this.onEvent,
                    this.changedBits,
                    this.changedBits2,
                    composer2,
                    intValue2);
        }
    }

    public StepComposableLambda(
        final q_2 owner,
        final t1_2 columnScope,
        final y8_2 listingDraft,
        final CreateListingContract.State state,
        final Function1 function1,
        final Function1 function12,
        final Function2 function2,
        final int i,
        final int i2) {
        this.kind = 0;
        this.owner = owner;
        this.scope = columnScope;
        this.payload = listingDraft;
        this.state = state;
        this.onAction = function1;
        this.onChange = function12;
        this.onEvent = function2;
        this.changedBits = i;
        this.changedBits2 = i2;
    }
}
