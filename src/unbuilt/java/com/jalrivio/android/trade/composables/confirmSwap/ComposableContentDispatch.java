/*
 * Binds two ints into a two-argument Kotlin function that calls one of thirty preview entry points
 * across the confirm-swap, chat, typing field, sheet, trades and balance card code. invoke
 * receives an m_2 and a boxed Integer, unboxes the Integer, and passes both after the stored value
 * to the function picked by variant. Because the stored value comes first in every call, each
 * preview function sees the same leading int whichever branch runs. The instance keeps no mutable
 * state.
 */
package com.jalrivio.android.trade.composables.confirmSwap;

import com.jalrivio.android.trade.open.chat.ChatBubblesKt;
import com.jalrivio.android.trade.open.chat.ChatContentKt;
import com.jalrivio.android.trade.open.chat.TypingFieldKt;
import com.jalrivio.android.trade.open.sheets.AttachmentSheetKt;
import com.jalrivio.android.trade.open.sheets.MessageActionsSheetKt;
import com.jalrivio.android.trade.trades.TradeItemKt;
import com.jalrivio.android.trade.trades.TradeStateKt;
import com.jalrivio.android.trade.trades.TradesFilterBarKt;
import com.jalrivio.android.trade.trades.TradesScreenKt;
import com.jalrivio.android.wallet.balances.BalanceCardKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ComposableContentDispatch implements Function2 {
    public final int variant;
    /**
     * Forwarded unchanged as the first argument of whichever preview function variant selects.
     */
    public final int value;

    /**
     * Parameter order is the reverse of the field order: the first int becomes value and the
     * second becomes variant, so new ComposableContentDispatch(5, 3) calls
     * ChatContentKt.previewChat with 5.
     */
    public ComposableContentDispatch(int i, int i2) {
        this.variant = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing happens before the switch, so a null second argument throws
        // NullPointerException whatever the variant.
        int intValue = ((Integer) obj2).intValue();
        m_2 composer = (m_2) obj;
        switch (this.variant) {
            case 0:
                return ConfirmSwapDialogKt.invokePreviewDark(this.value, composer, intValue);
            case 1:
                return ChatBubblesKt.chatBubblesPreviewContent(this.value, composer, intValue);
            case 2:
                return ChatBubblesKt.chatBubblesPreviewDarkContent(this.value, composer, intValue);
            case 3:
                return ChatContentKt.previewChat(this.value, composer, intValue);
            case 4:
                return ChatContentKt.previewExternalLinkWarningDialog(this.value, composer, intValue);
            case 5:
                return ChatContentKt.previewChatDark(this.value, composer, intValue);
            case 6:
                return ChatContentKt.previewExternalLinkWarningDialogDark(this.value, composer, intValue);
            case 7:
                return TypingFieldKt.previewDarkContent(this.value, composer, intValue);
            case 8:
                return TypingFieldKt.previewContent(this.value, composer, intValue);
            case 9:
                return AttachmentSheetKt.attachmentPickerPreviewContent(this.value, composer, intValue);
            case 10:
                return AttachmentSheetKt.attachmentPickerPreviewDarkContent(this.value, composer, intValue);
            case 11:
                return MessageActionsSheetKt.invokeContentPreview(this.value, composer, intValue);
            case 12:
                return MessageActionsSheetKt.invokePreviewDark(this.value, composer, intValue);
            case 13:
                return TradeItemKt.invokeTradeItemPreviewDark(this.value, composer, intValue);
            case 14:
                return TradeItemKt.invokeTradeItemPreview(this.value, composer, intValue);
            case 15:
                return TradeItemKt.invokeReadTradeItemPreviewDark(this.value, composer, intValue);
            case 16:
                return TradeItemKt.invokeReadTradeItemPreview(this.value, composer, intValue);
            case 17:
                return TradeStateKt.invokeTradeStatePreviews(this.value, composer, intValue);
            case 18:
                return TradeStateKt.invokeTradeStatePreviewsDark(this.value, composer, intValue);
            case 19:
                return TradesFilterBarKt.previewTradesFilterDark(this.value, composer, intValue);
            case 20:
                return TradesFilterBarKt.previewTradesFilter(this.value, composer, intValue);
            case 21:
                return TradesScreenKt.previewTradesDark(this.value, composer, intValue);
            case 22:
                return TradesScreenKt.previewTrades(this.value, composer, intValue);
            case 23:
                return TradesScreenKt.previewNoTrades(this.value, composer, intValue);
            case 24:
                return TradesScreenKt.previewNoTradesDark(this.value, composer, intValue);
            case 25:
                return BalanceCardKt.invokeEthereumCardPreview(this.value, composer, intValue);
            case 26:
                return BalanceCardKt.invokeUnknownCryptoCardPreview(this.value, composer, intValue);
            case 27:
                return BalanceCardKt.invokeBitcoinCardPreview(this.value, composer, intValue);
            case 28:
                return BalanceCardKt.invokeCardanoCardPreview(this.value, composer, intValue);
            // Any variant outside 0 to 28 reaches the Ripple card preview; for example, 29 and -1
            // both land here.
            default:
                return BalanceCardKt.invokeRippleCardPreview(this.value, composer, intValue);
        }
    }
}
