/*
 * Runs one state-update step. invoke casts the payload and the state to the types that the branch
 * chosen by caseIndex expects, then returns that handler's result as the new state. Indices 0 to 7
 * each select a fixed handler, and any other index, negative ones included, runs
 * markActionInProgress. If the payload's runtime type does not match the chosen branch, a
 * ClassCastException is thrown, so caseIndex and payload must be set up as a matching pair.
 */
package com.jalrivio.shared.features.trade.ui.open

import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import kotlin.jvm.internal.j0_2

// Applies one of several state updates, selected by caseIndex, to the given state.
class OpenTradeStateHandler2(val payload: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Because the class implements Function1, an instance can be passed wherever a plain
     * one-argument reducer is expected. The argument must be an OpenTradeContract.State, or the
     * cast fails.
     */
    override operator fun invoke(state: Any?): Any? {
        return when (caseIndex) {
            0 -> OpenTradeViewModelTimerHandler.updateRemainingTime(payload as j0_2, state as OpenTradeContract.State)
            1 -> OpenTradeViewModelSnapshotObserver.applySnapshot(payload as OpenTradeSnapshot, state as OpenTradeContract.State)
            2 -> OpenTradeViewModel.showLinkWarning(payload as OpenTradeContract.Event.OnLinkClicked, state as OpenTradeContract.State)
            3 -> OpenTradeViewModel.openMessageActionModal(payload as OpenTradeContract.Event.OnMessageActionClicked, state as OpenTradeContract.State)
            4 -> OpenTradeViewModel.applyNewInput(payload as OpenTradeContract.Event.OnNewInput, state as OpenTradeContract.State)
            5 -> OpenTradeViewModel.applyTypedMessage(payload as OpenTradeContract.Event.OnMessageTyped, state as OpenTradeContract.State)
            6 -> OpenTradeViewModel.selectAttachmentFile(payload as OpenTradeContract.Event.OnAttachmentFileSelected, state as OpenTradeContract.State)
            7 -> OpenTradeViewModel.selectTradeAction(payload as OpenTradeContract.Event.OnActionClicked, state as OpenTradeContract.State)
            else -> OpenTradeViewModel.markActionInProgress(payload as OpenTradeActionState.Active, state as OpenTradeContract.State)
        }
    }
}
