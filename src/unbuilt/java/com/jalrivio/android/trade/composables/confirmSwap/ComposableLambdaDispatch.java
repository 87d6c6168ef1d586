/*
 * A single Function2 type that dispatches, by a variant fixed at construction, to thirty static
 * entry points in the ComposableSingletons classes. These cover confirm-swap, chat bubbles, chat
 * content, typing field, attachment and message-actions sheets, trade item, trade state, trades
 * filter bar and trades screen. Most branches read their two arguments as an m_2 and a boxed
 * Integer, but variants 1 and 4 read an OpenTradeMessage and a Uri instead. The argument types a
 * caller must pass therefore depend on the variant, and since each branch does its own casts, a
 * mismatch is only detected when invoke runs.
 */
package com.jalrivio.android.trade.composables.confirmSwap;

import android.net.Uri;

import com.jalrivio.android.trade.open.chat.ComposableSingletons$ChatBubblesKt;
import com.jalrivio.android.trade.open.chat.ComposableSingletons$ChatContentKt;
import com.jalrivio.android.trade.open.chat.ComposableSingletons$TypingFieldKt;
import com.jalrivio.android.trade.open.sheets.ComposableSingletons$AttachmentSheetKt;
import com.jalrivio.android.trade.open.sheets.ComposableSingletons$MessageActionsSheetKt;
import com.jalrivio.android.trade.trades.ComposableSingletons$TradeItemKt;
import com.jalrivio.android.trade.trades.ComposableSingletons$TradeStateKt;
import com.jalrivio.android.trade.trades.ComposableSingletons$TradesFilterBarKt;
import com.jalrivio.android.trade.trades.ComposableSingletons$TradesScreenKt;
import com.jalrivio.shared.domain.trades.OpenTradeMessage;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ComposableLambdaDispatch implements Function2 {
    /**
     * Final and set only by the constructor, and there is no other captured state, so invoke
     * depends solely on this number and its two arguments.
     */
    public final int variant;

    public ComposableLambdaDispatch(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unlike ComposableContentDispatch, this switch casts and unboxes inside each branch
        // rather than up front, which lets the message-and-Uri branches accept a non-Integer
        // second argument.
        switch (this.variant) {
            case 0:
                // In the m_2 branches, a null second argument throws NullPointerException on
                // unboxing and a non-Integer one throws ClassCastException.
                return ComposableSingletons$ConfirmSwapDialogKt.previewSecondConfirmDialog((m_2) obj, ((Integer) obj2).intValue());
            case 1:
                // Here obj must be an OpenTradeMessage and obj2 a Uri; passing the m_2 and Integer
                // pair that the neighbouring branches expect throws ClassCastException.
                return ComposableSingletons$ChatBubblesKt.onAttachmentPreview((OpenTradeMessage) obj, (Uri) obj2);
            case 2:
                return ComposableSingletons$ChatBubblesKt.PreviewChatBubblesAlt((m_2) obj, ((Integer) obj2).intValue());
            case 3:
                return ComposableSingletons$ChatBubblesKt.PreviewChatBubbles((m_2) obj, ((Integer) obj2).intValue());
            case 4:
                // Same message-and-Uri argument shape as variant 1, but the pair goes to
                // onAttachmentClick instead of onAttachmentPreview.
                return ComposableSingletons$ChatBubblesKt.onAttachmentClick((OpenTradeMessage) obj, (Uri) obj2);
            case 5:
                return ComposableSingletons$ChatContentKt.PreviewChatContentAlt((m_2) obj, ((Integer) obj2).intValue());
            case 6:
                return ComposableSingletons$ChatContentKt.PreviewExternalLinkWarning((m_2) obj, ((Integer) obj2).intValue());
            case 7:
                return ComposableSingletons$ChatContentKt.PreviewExternalLinkWarningAlt((m_2) obj, ((Integer) obj2).intValue());
            case 8:
                return ComposableSingletons$ChatContentKt.PreviewBackIcon((m_2) obj, ((Integer) obj2).intValue());
            case 9:
                return ComposableSingletons$ChatContentKt.PreviewInfoIcon((m_2) obj, ((Integer) obj2).intValue());
            case 10:
                return ComposableSingletons$ChatContentKt.PreviewChatContent((m_2) obj, ((Integer) obj2).intValue());
            case 11:
                return ComposableSingletons$TypingFieldKt.PreviewTypingFieldAlt((m_2) obj, ((Integer) obj2).intValue());
            case 12:
                return ComposableSingletons$TypingFieldKt.PreviewTypingField((m_2) obj, ((Integer) obj2).intValue());
            case 13:
                return ComposableSingletons$AttachmentSheetKt.colorSampleContent((m_2) obj, ((Integer) obj2).intValue());
            case 14:
                return ComposableSingletons$AttachmentSheetKt.permissionRationaleContent((m_2) obj, ((Integer) obj2).intValue());
            case 15:
                return ComposableSingletons$AttachmentSheetKt.attachmentPickerDefaultContent((m_2) obj, ((Integer) obj2).intValue());
            case 16:
                return ComposableSingletons$AttachmentSheetKt.attachmentPickerWithHandlersContent((m_2) obj, ((Integer) obj2).intValue());
            case 17:
                return ComposableSingletons$MessageActionsSheetKt.messageActionsPrimaryContent((m_2) obj, ((Integer) obj2).intValue());
            case 18:
                return ComposableSingletons$MessageActionsSheetKt.messageActionsSecondaryContent((m_2) obj, ((Integer) obj2).intValue());
            case 19:
                return ComposableSingletons$TradeItemKt.previewTradeItem((m_2) obj, ((Integer) obj2).intValue());
            case 20:
                return ComposableSingletons$TradeItemKt.previewTradeItemAlt((m_2) obj, ((Integer) obj2).intValue());
            case 21:
                return ComposableSingletons$TradeItemKt.previewTradeItemWithCopy((m_2) obj, ((Integer) obj2).intValue());
            case 22:
                return ComposableSingletons$TradeItemKt.previewTradeItemWithCopyAlt((m_2) obj, ((Integer) obj2).intValue());
            case 23:
                return ComposableSingletons$TradeStateKt.previewTradeStates((m_2) obj, ((Integer) obj2).intValue());
            case 24:
                return ComposableSingletons$TradeStateKt.previewTradeStatesAlt((m_2) obj, ((Integer) obj2).intValue());
            case 25:
                return ComposableSingletons$TradesFilterBarKt.previewEmptyFilterBar((m_2) obj, ((Integer) obj2).intValue());
            case 26:
                return ComposableSingletons$TradesFilterBarKt.previewTradesFilterBarActive((m_2) obj, ((Integer) obj2).intValue());
            case 27:
                return ComposableSingletons$TradesFilterBarKt.previewTradesFilterBar((m_2) obj, ((Integer) obj2).intValue());
            case 28:
                return ComposableSingletons$TradesFilterBarKt.previewCancelIcon((m_2) obj, ((Integer) obj2).intValue());
            // Variants 29 and above, and all negatives, fall through to
            // previewTradesContentWithTrades, which expects the m_2 and Integer pair.
            default:
                return ComposableSingletons$TradesScreenKt.previewTradesContentWithTrades((m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
