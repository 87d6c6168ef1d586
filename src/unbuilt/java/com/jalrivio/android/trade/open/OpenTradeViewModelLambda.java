/*
 * Holds a view model, a y8_2 host and an s2_2 value so that a later two-argument call can draw the
 * open-trade screen from them. The constructor's argument order picks the kind: (host, viewModel,
 * state) gives 0 for the content function, and (viewModel, host, state) gives 1 for the scaffold
 * function. Both functions receive the captured trio first, then the m_2 argument and the unboxed
 * Integer.
 */
package com.jalrivio.android.trade.open;

import com.jalrivio.shared.features.trade.ui.open.OpenTradeViewModel;

import kotlin.jvm.functions.Function2;

import app.ui.compose.y8_2;

import q1.m_2;
import q1.s2_2;

public final class OpenTradeViewModelLambda implements Function2 {
    // selects the lambda body run by invoke
    public final int kind;

    public OpenTradeViewModelLambda(y8_2 host, OpenTradeViewModel openTradeViewModel, s2_2 animatedState) {
        this.kind = 0;
        this.host = host;
        this.viewModel = openTradeViewModel;
        this.contentState = animatedState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only kinds 0 and 1 are ever set, so default is reached only for kind 1.
        switch (this.kind) {
            case 0:
                return OpenTradeScreenKt.openTradeViewModelContent(this.viewModel, this.host, this.contentState, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return OpenTradeScreenKt.openTradeViewModelScaffold(this.viewModel, this.host, this.contentState, (m_2) obj, ((Integer) obj2).intValue());
        }
    }

    public OpenTradeViewModelLambda(OpenTradeViewModel openTradeViewModel, y8_2 host, s2_2 animatedState) {
        this.kind = 1;
        this.viewModel = openTradeViewModel;
        this.host = host;
        this.contentState = animatedState;
    }

    public final y8_2 host;
    public final s2_2 contentState;
    public final OpenTradeViewModel viewModel;
}
