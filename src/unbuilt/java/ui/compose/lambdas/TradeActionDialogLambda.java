/*
 * Carries an active trade action state, a label, an action callback and an index into one of two
 * dialog composables, chosen by kind.
 */
package ui.compose.lambdas;

import com.jalrivio.android.trade.open.dialogs.ActionDialogKt;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeActionState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import composeUi.Composer;

public final class TradeActionDialogLambda implements Function2 {
    public final int kind;
    public final OpenTradeActionState.Active activeState;
    public final String label;
    public final Function1 onAction;
    public final int index;

    public TradeActionDialogLambda(
            OpenTradeActionState.Active activeState,
            String label,
            Function1 onAction,
            int index,
            int kind
    ) {
        this.kind = kind;
        this.activeState = activeState;
        this.label = label;
        this.onAction = onAction;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (kind) {
            case 0:
                return ActionDialogKt.actionDialogContentWithState(activeState, label, onAction, index, (Composer) obj1, ((Integer) obj2).intValue());
            default:
                return ActionDialogKt.actionDialogWithState(activeState, label, onAction, index, (Composer) obj1, ((Integer) obj2).intValue());
        }
    }
    
}
