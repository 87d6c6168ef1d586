/*
 * Routes one argument to one of thirty single-parameter targets, picked by an index fixed at
 * construction, and casts the argument to the type that target expects. The targets include
 * report-user, trader-profile, listings, address-scanner, swap, open-trade chat and
 * attachment-sheet handlers, plus the fromNavEntry lookup on four route companions. invoke returns
 * the target's result unchanged. The instance keeps no state besides the index, so one class
 * serves as many different one-argument functions. The cast runs on every call, so the argument's
 * runtime type must match the case or a ClassCastException is thrown. A null argument passes any
 * reference cast, so what happens on null depends on the target.
 */
package com.jalrivio.android.profile.profile;

import android.net.Uri;

import com.jalrivio.android.profile.profile.content.ComposableSingletons$ListingsContentKt;
import com.jalrivio.android.profile.volumes.VolumesRoute;
import com.jalrivio.android.scanner.AddressScannerRoute;
import com.jalrivio.android.scanner.ComposableSingletons$AddressScannerScreenKt;
import com.jalrivio.android.trade.ComposableSingletons$SwapScreenKt;
import com.jalrivio.android.trade.SwapScreenKt;
import com.jalrivio.android.trade.open.OpenTradeRoute;
import com.jalrivio.android.trade.open.chat.ComposableSingletons$ChatBubblesKt;
import com.jalrivio.android.trade.open.chat.ComposableSingletons$ChatContentKt;
import com.jalrivio.android.trade.open.chat.ComposableSingletons$TypingFieldKt;
import com.jalrivio.android.trade.open.sheets.ComposableSingletons$AttachmentSheetKt;
import com.jalrivio.shared.domain.listings.Listing;
import com.jalrivio.shared.domain.trades.OpenTradeMessage;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract;
import com.jalrivio.shared.features.scanner.ui.AddressScannerContract;
import com.jalrivio.shared.features.swap.ui.SwapContract;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentCallbackDispatcher implements Function1 {

    /**
     * Set once in the constructor. It decides both the cast applied to the argument and the
     * function called.
     */
    public final int index;

    public ContentCallbackDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object object) {
        // Each case pairs a cast with its target. Index 19 casts to String and calls
        // previewOnLinkClick, while index 18 expects a List, so passing a String to index 18
        // throws ClassCastException before any target runs. Cases 0 to 6 share the report-user and
        // trader-profile holders, 8 to 9 listings, 12 to 13 address scanner, 14 to 16 swap, 18 to
        // 27 chat, and 28 with default the attachment sheet.
        switch (this.index) {
            case 0:
                return ComposableSingletons$ReportUserContentKt.previewOnReasonChange((String) object);
            case 1:
                return ComposableSingletons$TraderProfileScreenKt.previewOnEvent((TraderProfileContract.Event) object);
            case 2:
                return ComposableSingletons$TraderProfileScreenKt.loadingPreviewOnEvent((TraderProfileContract.Event) object);
            case 3:
                return ComposableSingletons$TraderProfileScreenKt.errorPreviewOnEvent((TraderProfileContract.Event) object);
            case 4:
                return ComposableSingletons$TraderProfileScreenKt.listingsPreviewOnEvent((TraderProfileContract.Event) object);
            case 5:
                return ComposableSingletons$TraderProfileScreenKt.feedbackPreviewOnEvent((TraderProfileContract.Event) object);
            case 6:
                return ComposableSingletons$TraderProfileScreenKt.statisticsPreviewOnEvent((TraderProfileContract.Event) object);
            case 7:
                return ((TraderProfileRoute.Companion) null).fromNavEntry((v6.j_2) object);
            case 8:
                return ComposableSingletons$ListingsContentKt.previewOnListingClick((Listing) object);
            case 9:
                return ComposableSingletons$ListingsContentKt.emptyPreviewOnListingClick((Listing) object);
            case 10:
                return ((VolumesRoute.Companion) null).fromNavEntry((v6.j_2) object);
            case 11:
                return ((AddressScannerRoute.Companion) null).fromNavEntry((v6.j_2) object);
            case 12:
                return ComposableSingletons$AddressScannerScreenKt.previewOnEvent((AddressScannerContract.Event) object);
            case 13:
                return ComposableSingletons$AddressScannerScreenKt.deniedPreviewOnEvent((AddressScannerContract.Event) object);
            case 14:
                return ComposableSingletons$SwapScreenKt.previewOnEvent((SwapContract.Event) object);
            case 15:
                return ComposableSingletons$SwapScreenKt.loadingPreviewOnEvent((SwapContract.Event) object);
            case 16:
                // Unlike its neighbours, index 16 calls SwapScreenKt directly rather than a
                // singleton holder, still casting the argument to String.
                return SwapScreenKt.previewOnAmountChange((String) object);
            case 17:
                return ((OpenTradeRoute.Companion) null).fromNavEntry((v6.j_2) object);
            case 18:
                // Indices 18 to 23 form two parallel sets on the same holder: 18 to 20 take a
                // List, a String and an OpenTradeMessage, and 21 to 23 repeat those types for the
                // sent variants.
                return ComposableSingletons$ChatBubblesKt.previewOnAttachmentsClick((List) object);
            case 19:
                return ComposableSingletons$ChatBubblesKt.previewOnLinkClick((String) object);
            case 20:
                return ComposableSingletons$ChatBubblesKt.previewOnMessageLongClick((OpenTradeMessage) object);
            case 21:
                return ComposableSingletons$ChatBubblesKt.sentPreviewOnAttachmentsClick((List) object);
            case 22:
                return ComposableSingletons$ChatBubblesKt.sentPreviewOnLinkClick((String) object);
            case 23:
                return ComposableSingletons$ChatBubblesKt.sentPreviewOnMessageLongClick((OpenTradeMessage) object);
            case 24:
                return ComposableSingletons$ChatContentKt.previewOnEvent((OpenTradeContract.Event) object);
            case 25:
                return ComposableSingletons$ChatContentKt.emptyPreviewOnEvent((OpenTradeContract.Event) object);
            case 26:
                return ComposableSingletons$TypingFieldKt.previewOnEvent((OpenTradeContract.Event) object);
            case 27:
                return ComposableSingletons$TypingFieldKt.disabledPreviewOnEvent((OpenTradeContract.Event) object);
            case 28:
                return ComposableSingletons$AttachmentSheetKt.previewOnImagePicked((Uri) object);
            // Index 29 and every value outside 0 to 28 arrive here. The argument is cast to
            // Boolean, so such an index needs a Boolean or null argument.
            default:
                return ComposableSingletons$AttachmentSheetKt.previewOnVisibilityChange((Boolean) object);
        }
    }
}
