/*
 * Sends a two-argument call to one of thirty static content functions in several singleton
 * holders, chosen by an index fixed at construction. Unlike the other dispatchers here, invoke
 * casts and unboxes both arguments once, into locals, before the switch. Every case then receives
 * the same pair: the first argument as m_2 and the second as an int. The targets cover trader
 * settings, unblock user, feedback, listings, statistics, trader app bar, address scanner, swap
 * and the two confirm-swap holders.
 */
package com.jalrivio.android.profile.profile;

import com.jalrivio.android.profile.profile.content.ComposableSingletons$FeedbackContentKt;
import com.jalrivio.android.profile.profile.content.ComposableSingletons$ListingsContentKt;
import com.jalrivio.android.profile.profile.content.ComposableSingletons$StatisticsContentKt;
import com.jalrivio.android.profile.profile.content.ComposableSingletons$TraderAppBarKt;
import com.jalrivio.android.scanner.ComposableSingletons$AddressScannerScreenKt;
import com.jalrivio.android.trade.ComposableSingletons$SwapScreenKt;
import com.jalrivio.android.trade.composables.confirmSwap.ComposableSingletons$ConfirmSwapCryptosKt;
import com.jalrivio.android.trade.composables.confirmSwap.ComposableSingletons$ConfirmSwapDialogKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class SingletonContentDispatcher implements Function2 {

    /**
     * Set once at construction and copied into a local at the start of invoke.
     */
    public final int index;

    public SingletonContentDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int index = this.index;
        // Because the conversion happens up front, a wrong first argument throws
        // ClassCastException for every index alike. So does a non-Integer second argument, and a
        // null second argument throws NullPointerException, all before the index is consulted.
        m_2 composer = (m_2) object;
        int intValue = ((Integer) object2).intValue();
        // Several holders have members with the same name. titleContent exists on both the
        // UnBlockUserContent and TraderAppBar holders (indices 2 and 13). backIcon exists on the
        // TraderAppBar and AddressScanner holders (indices 11 and 18). Only the index picks which
        // one is called. Indices 14 to 24 form the largest block, all on the address scanner
        // holder.
        switch (index) {
            case 0:
                return ComposableSingletons$TraderSettingsContentKt.previewTitle(composer, intValue);
            case 1:
                return ComposableSingletons$TraderSettingsContentKt.previewIcon(composer, intValue);
            case 2:
                return ComposableSingletons$UnBlockUserContentKt.titleContent(composer, intValue);
            case 3:
                return ComposableSingletons$UnBlockUserContentKt.textContent(composer, intValue);
            case 4:
                return ComposableSingletons$UnBlockUserContentKt.iconContent(composer, intValue);
            case 5:
                // Feedback and listings expose the same pair of members, emptyStateContent and
                // errorStateContent, at indices 5 to 6 and 7 to 8.
                return ComposableSingletons$FeedbackContentKt.emptyStateContent(composer, intValue);
            case 6:
                return ComposableSingletons$FeedbackContentKt.errorStateContent(composer, intValue);
            case 7:
                return ComposableSingletons$ListingsContentKt.emptyStateContent(composer, intValue);
            case 8:
                return ComposableSingletons$ListingsContentKt.errorStateContent(composer, intValue);
            case 9:
                return ComposableSingletons$StatisticsContentKt.volumesLabel(composer, intValue);
            case 10:
                return ComposableSingletons$StatisticsContentKt.tradesLabel(composer, intValue);
            case 11:
                return ComposableSingletons$TraderAppBarKt.backIcon(composer, intValue);
            case 12:
                return ComposableSingletons$TraderAppBarKt.moreIcon(composer, intValue);
            case 13:
                return ComposableSingletons$TraderAppBarKt.titleContent(composer, intValue);
            case 14:
                return ComposableSingletons$AddressScannerScreenKt.titleText(composer, intValue);
            case 15:
                return ComposableSingletons$AddressScannerScreenKt.descriptionText(composer, intValue);
            case 16:
                return ComposableSingletons$AddressScannerScreenKt.permissionTitleText(composer, intValue);
            case 17:
                return ComposableSingletons$AddressScannerScreenKt.permissionDescriptionText(composer, intValue);
            case 18:
                return ComposableSingletons$AddressScannerScreenKt.backIcon(composer, intValue);
            case 19:
                return ComposableSingletons$AddressScannerScreenKt.flashIcon(composer, intValue);
            case 20:
                return ComposableSingletons$AddressScannerScreenKt.galleryIcon(composer, intValue);
            case 21:
                return ComposableSingletons$AddressScannerScreenKt.closeIcon(composer, intValue);
            case 22:
                return ComposableSingletons$AddressScannerScreenKt.errorTitleText(composer, intValue);
            case 23:
                return ComposableSingletons$AddressScannerScreenKt.errorDescriptionText(composer, intValue);
            case 24:
                return ComposableSingletons$AddressScannerScreenKt.hintText(composer, intValue);
            case 25:
                return ComposableSingletons$SwapScreenKt.titleText(composer, intValue);
            case 26:
                return ComposableSingletons$SwapScreenKt.swapIcon(composer, intValue);
            case 27:
                return ComposableSingletons$SwapScreenKt.confirmText(composer, intValue);
            case 28:
                return ComposableSingletons$ConfirmSwapCryptosKt.arrowIcon(composer, intValue);
            // Index 29, and every value outside 0 to 28, reaches ConfirmSwapDialog's titleText.
            default:
                return ComposableSingletons$ConfirmSwapDialogKt.titleText(composer, intValue);
        }
    }
}
