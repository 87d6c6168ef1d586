/*
 * Wraps a confirm callback and a dismiss callback in a two-argument callable that draws one of
 * three dialogs: the chat content dialog, the virtual-card KYC dialog or the pending KYC dialog.
 * The int passed to the constructor becomes kind and alone makes the choice. Both callbacks are
 * passed on unchanged, followed by the m_2 argument and the unboxed Integer.
 */
package com.jalrivio.android.trade.open.chat;

import com.jalrivio.android.wallet.cardBalances.dialog.CreateVirtualCardKYCDialogKt;
import com.jalrivio.android.wallet.cardBalances.dialog.CreateVirtualCardKYCPendingDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ChatDialogLambda implements Function2 {
    // selects the lambda body run by invoke
    public final int kind;

    public ChatDialogLambda(Function0 function0, Function0 function02, int i) {
        this.kind = i;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 gives the chat dialog and kind 1 the KYC dialog. Kind 2, or any other value,
        // shows the pending KYC dialog.
        switch (this.kind) {
            case 0:
                return ChatContentKt.chatContentDialog(this.onConfirm, this.onDismiss, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return CreateVirtualCardKYCDialogKt.createVirtualCardKYCDialogContent(this.onConfirm, this.onDismiss, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return CreateVirtualCardKYCPendingDialogKt.createVirtualCardKYCPendingDialogContent(this.onConfirm, this.onDismiss, (m_2) obj, ((Integer) obj2).intValue());
        }
    }

    public final Function0 onConfirm;
    public final Function0 onDismiss;
}
