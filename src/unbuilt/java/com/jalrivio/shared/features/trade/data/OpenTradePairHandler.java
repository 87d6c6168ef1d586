/*
 * Hands two OpenTradeMessage values captured at construction, in their constructor order, plus a
 * message list given to invoke to one of three OpenTradeRepository replace-by-id updates,
 * returning that method's result.
 */
package com.jalrivio.shared.features.trade.data;

import com.jalrivio.shared.domain.trades.OpenTradeMessage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OpenTradePairHandler implements Function1 {
    // Selects which list update this instance delegates to.
    public final int caseIndex;
    public final OpenTradeMessage message;
    public final OpenTradeMessage otherMessage;

    public OpenTradePairHandler(OpenTradeMessage openTradeMessage, OpenTradeMessage otherMessage, int caseIndex) {
        this.caseIndex = caseIndex;
        this.message = openTradeMessage;
        this.otherMessage = otherMessage;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return OpenTradeRepository.replaceMessageByIdInDownload(this.message, this.otherMessage, (List) obj);
            case 1:
                return OpenTradeRepository.replaceMessageById(this.message, this.otherMessage, (List) obj);
            // Index 2 and every index other than 0 and 1 reach replaceMessageByIdInDownloadBatch;
            // swapping message and otherMessage at construction swaps the arguments the target
            // receives.
            default:
                return OpenTradeRepository.replaceMessageByIdInDownloadBatch(this.message, this.otherMessage, (List) obj);
        }
    }
}
