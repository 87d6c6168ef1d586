/*
 * Maps an index fixed at construction to one of twenty single-argument open trade state methods,
 * most on OpenTradeViewModel and four on classes whose names begin with OpenTradeViewModel$, and
 * returns the chosen method's result. Unlike the other dispatchers, every branch takes the same
 * state type.
 */
package com.jalrivio.shared.features.trade.ui.open;

import kotlin.jvm.functions.Function1;

public final class OpenTradeStateHandler implements Function1 {
    // Selects which state reducer this instance delegates to.
    public final int caseIndex;

    /**
     * The index is stored without a range check; anything outside 0 to 18 reaches
     * clearOpenTradeAction.
     */
    public OpenTradeStateHandler(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // Because all branches share one argument type, the cast is done once before the switch,
        // so a wrong-type argument throws ClassCastException whatever the index.
        OpenTradeContract.State state = (OpenTradeContract.State) obj;
        switch (i) {
            case 0:
                // Indexes 0 and 1 call methods with the same name, resetRemainingTime, but on two
                // different classes.
                return OpenTradeViewModel$handleTimer$1.resetRemainingTime(state);
            case 1:
                return OpenTradeViewModel$handleTimer$1$1.resetRemainingTime(state);
            case 2:
                return OpenTradeViewModel$sendFile$1.clearAttachmentAfterSend(state);
            case 3:
                return OpenTradeViewModel$sendMessage$1.clearTypedMessage(state);
            case 4:
                return OpenTradeViewModel.showChatScreen(state);
            case 5:
                return OpenTradeViewModel.clearAttachmentPicker(state);
            case 6:
                return OpenTradeViewModel.hideLinkWarning(state);
            case 7:
                return OpenTradeViewModel.clearLinkWarning(state);
            case 8:
                return OpenTradeViewModel.clearMessageAction(state);
            case 9:
                return OpenTradeViewModel.clearMessageActionModal(state);
            case 10:
                return OpenTradeViewModel.showDetailsScreen(state);
            case 11:
                return OpenTradeViewModel.switchToChat(state);
            case 12:
                return OpenTradeViewModel.showStatesScreen(state);
            case 13:
                return OpenTradeViewModel.returnToChat(state);
            case 14:
                return OpenTradeViewModel.showAttachmentPicker(state);
            case 15:
                return OpenTradeViewModel.resetAttachmentAfterSend(state);
            case 16:
                return OpenTradeViewModel.resetAttachmentState(state);
            case 17:
                return OpenTradeViewModel.withFlagSet(state);
            case 18:
                return OpenTradeViewModel.clearActionAndShowChat(state);
            default:
                return OpenTradeViewModel.clearOpenTradeAction(state);
        }
    }
}
