/*
 * Stores the nine arguments of either the choose-coin step content or the trades filter bar
 * content, so the composable can be invoked again with a new composer and changed value. Two
 * constructors set classId to 0 or 1 and fill the same fields, and invoke casts them back. The two
 * constructors write different callbacks into the same field names, so the field-to-parameter
 * mapping in each branch has to follow its own constructor.
 */
package com.jalrivio.android.listings.create.steps;

import com.jalrivio.android.trade.trades.TradesFilterBarKt;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;
import com.jalrivio.shared.features.trade.ui.trades.FilterState;
import com.jalrivio.shared.features.trade.ui.trades.TradesContract;

import g2.q_2;

import gh.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

/** Composable recompose lambda shared by two composables; {@code classId} selects the body that runs. */
public final class StepFilterBarLambda implements Function2 {
    public final int classId;
    /**
     * subject and state hold a q_2 and a CreateListingContract.State for selector 0, or a
     * TradesContract.State and a FilterState for selector 1.
     */
    public final Object subject;
    public final Object state;
    public final Function1 callback;
    public final Function1 listener;
    public final Function0 action;
    public final Function1 handler;
    public final Function0 trigger;
    /**
     * Holds Function0 values for selector 0 and Function1 values for selector 1, which is why
     * these two fields are typed Object while the other callbacks have fixed types.
     */
    public final Object extraAction;
    public final Object otherAction;

    public StepFilterBarLambda(TradesContract.State subject, FilterState state, Function1 callback, Function1 listener, Function0 action, Function1 handler,
            Function0 trigger, Function1 extraAction, Function1 otherAction) {
        // Trades filter bar constructor; the parameters are stored in the order
        // renderTradesFilterBarContent takes them.
        this.classId = 1;
        this.subject = subject;
        this.state = state;
        this.callback = callback;
        this.listener = listener;
        this.action = action;
        this.handler = handler;
        this.trigger = trigger;
        this.extraAction = extraAction;
        this.otherAction = otherAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Unit result;
        switch (this.classId) {
            case 0:
                // The order callback, action, trigger, extraAction, listener, otherAction, handler
                // matches the parameter order of the selector 0 constructor.
                result = ChooseCoinStepKt.chooseCoinStepContent((q_2) this.subject, (CreateListingContract.State) this.state, this.callback, this.action, this.trigger, (Function0) this.extraAction, this.listener, (Function0) this.otherAction, this.handler, (m_2) composer, ((Integer) changed).intValue());
                break;
            default:
                result = TradesFilterBarKt.renderTradesFilterBarContent((TradesContract.State) this.subject, (FilterState) this.state, this.callback, this.listener, this.action, this.handler, this.trigger, (Function1) this.extraAction, (Function1) this.otherAction, (m_2) composer, ((Integer) changed).intValue());
                break;
        }
        return result;
    }

    public StepFilterBarLambda(q_2 subject, CreateListingContract.State state, Function1 callback, Function0 action, Function0 trigger, Function0 extraAction,
            Function1 listener, Function0 otherAction, Function1 handler) {
        // Selector 0 constructor, for the choose-coin step content.
        this.classId = 0;
        this.subject = subject;
        this.state = state;
        this.callback = callback;
        this.action = action;
        this.trigger = trigger;
        this.extraAction = extraAction;
        this.listener = listener;
        this.otherAction = otherAction;
        this.handler = handler;
    }
}
