/*
 * Passes one incoming value through a function chosen by classId: mostly the ignore* callbacks on
 * ComposableSingletons$VirtualCardKt, plus two OTP-change and two filter-selection callbacks. The
 * cast applied depends on the id: String for the text callbacks, CardBalance for the balance
 * callbacks and VirtualCardFilter for the last two. The instance keeps only the id, so repeated
 * calls route the same way each time.
 */
package com.jalrivio.android.wallet.cardBalances;

import com.jalrivio.shared.domain.wallet.CardBalance;
import com.jalrivio.shared.domain.wallet.VirtualCardFilter;

import kotlin.jvm.functions.Function1;

public final class VirtualCardMapper implements Function1 {
    /**
     * Final, so the mapping chosen at construction never changes; 29 and any unlisted id fall to
     * the terminated-filter preview branch.
     */
    public final int classId;

    public VirtualCardMapper(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A target's numeric suffix does not track the id: id 3 calls ignoreLiteBalance0 and id 16
        // calls ignoreStandardBalance0, and Standard and Lite targets interleave. Find a target by
        // its case, not its name.
        switch (this.classId) {
            case 0:
                // Passing a CardBalance to a String branch, or the reverse, throws
                // ClassCastException here, not at construction.
                return ComposableSingletons$VirtualCardKt.ignoreStandardString7((String) obj);
            case 1:
                return ComposableSingletons$VirtualCardKt.ignoreStandardBalance8((CardBalance) obj);
            case 2:
                return ComposableSingletons$VirtualCardKt.ignoreStandardBalance9((CardBalance) obj);
            case 3:
                return ComposableSingletons$VirtualCardKt.ignoreLiteBalance0((CardBalance) obj);
            case 4:
                return ComposableSingletons$VirtualCardKt.ignoreLiteString10((String) obj);
            case 5:
                return ComposableSingletons$VirtualCardKt.ignoreLiteBalance11((CardBalance) obj);
            case 6:
                return ComposableSingletons$VirtualCardKt.ignoreLiteBalance12((CardBalance) obj);
            case 7:
                return ComposableSingletons$VirtualCardKt.ignoreLiteString13((String) obj);
            case 8:
                return ComposableSingletons$VirtualCardKt.ignoreLiteBalance14((CardBalance) obj);
            case 9:
                return ComposableSingletons$VirtualCardKt.ignoreLiteString1((String) obj);
            case 10:
                return ComposableSingletons$VirtualCardKt.ignoreLiteBalance2((CardBalance) obj);
            case 11:
                return ComposableSingletons$VirtualCardKt.ignoreLiteBalance3((CardBalance) obj);
            case 12:
                return ComposableSingletons$VirtualCardKt.ignoreLiteString4((String) obj);
            case 13:
                return ComposableSingletons$VirtualCardKt.ignoreLiteBalance5((CardBalance) obj);
            case 14:
                return ComposableSingletons$VirtualCardKt.ignoreLiteBalance6((CardBalance) obj);
            case 15:
                return ComposableSingletons$VirtualCardKt.ignoreLiteString7((String) obj);
            case 16:
                return ComposableSingletons$VirtualCardKt.ignoreStandardBalance0((CardBalance) obj);
            case 17:
                return ComposableSingletons$VirtualCardKt.ignoreLiteBalance8((CardBalance) obj);
            case 18:
                return ComposableSingletons$VirtualCardKt.ignoreLiteBalance9((CardBalance) obj);
            case 19:
                return ComposableSingletons$VirtualCardKt.ignoreStandardString10((String) obj);
            case 20:
                return ComposableSingletons$VirtualCardKt.ignoreStandardBalance11((CardBalance) obj);
            case 21:
                return ComposableSingletons$VirtualCardKt.ignoreStandardBalance12((CardBalance) obj);
            case 22:
                return ComposableSingletons$VirtualCardKt.ignoreStandardString13((String) obj);
            case 23:
                return ComposableSingletons$VirtualCardKt.ignoreStandardBalance14((CardBalance) obj);
            case 24:
                return ComposableSingletons$VirtualCardKt.ignoreStandardString1((String) obj);
            case 25:
                return ComposableSingletons$VirtualCardKt.ignoreStandardBalance2((CardBalance) obj);
            case 26:
                // Ids 26 and 27 take the raw OTP text as a String.
                return ComposableSingletons$VirtualCardOtpDialogKt.onOtpChanged((String) obj);
            case 27:
                return ComposableSingletons$VirtualCardOtpDialogKt.onAlternateOtpChanged((String) obj);
            case 28:
                // Both filter branches cast to VirtualCardFilter; a null argument passes the cast
                // and reaches the target unchanged.
                return ComposableSingletons$VirtualCardsFilterChipKt.onActiveFilterSelected((VirtualCardFilter) obj);
            default:
                return ComposableSingletons$VirtualCardsFilterChipKt.onTerminatedFilterSelectedPreview((VirtualCardFilter) obj);
        }
    }
}
