/*
 * Returns the result of one of thirty no-argument static getters, picked by an integer stored at
 * construction; the getters sit in several singleton holder classes. The instance keeps no other
 * state, so the same index always reaches the same getter, and one class stands in for many
 * distinct zero-argument functions. Indices 0 to 28 each have their own case, and any other value
 * reaches the getter in default, including negatives and numbers above 28.
 */
package com.jalrivio.android.profile.profile;

import com.jalrivio.android.profile.profile.content.ComposableSingletons$StatisticsContentKt;
import com.jalrivio.android.profile.profile.content.FeedbackContentKt;
import com.jalrivio.android.scanner.ComposableSingletons$AddressScannerScreenKt;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonGetter implements Function0 {

    /**
     * Decides the target on every invoke. It is final and set only in the constructor, so it never
     * changes for an instance.
     */
    public final int index;

    public ComposableSingletonGetter(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Cases are grouped by holder class: 0 to 2 block user, 3 to 6 report user, 7 to 14 trader
        // profile screen, 15 to 18 trader settings, 19 to 24 unblock user, 25 and 26 statistics,
        // 27 feedback, and 28 and default address scanner. Renumbering a case changes which getter
        // every existing construction with that number reaches.
        switch (this.index) {
            case 0:
                return ComposableSingletons$BlockUserContentKt.previewOnConfirm();
            case 1:
                return ComposableSingletons$BlockUserContentKt.previewOnDismiss();
            case 2:
                return ComposableSingletons$BlockUserContentKt.previewOnAction();
            case 3:
                return ComposableSingletons$ReportUserContentKt.previewOnBack();
            case 4:
                return ComposableSingletons$ReportUserContentKt.previewOnSubmit();
            case 5:
                return ComposableSingletons$ReportUserContentKt.secondPreviewOnBack();
            case 6:
                return ComposableSingletons$ReportUserContentKt.secondPreviewOnSubmit();
            case 7:
                return ComposableSingletons$TraderProfileScreenKt.previewOnBack();
            case 8:
                return ComposableSingletons$TraderProfileScreenKt.previewOnShare();
            case 9:
                return ComposableSingletons$TraderProfileScreenKt.previewOnRetry();
            case 10:
                return ComposableSingletons$TraderProfileScreenKt.loadingPreviewOnBack();
            case 11:
                return ComposableSingletons$TraderProfileScreenKt.loadingPreviewOnShare();
            case 12:
                return ComposableSingletons$TraderProfileScreenKt.loadingPreviewOnRetry();
            case 13:
                return ComposableSingletons$TraderProfileScreenKt.errorPreviewOnBack();
            case 14:
                return ComposableSingletons$TraderProfileScreenKt.errorPreviewOnRetry();
            case 15:
                return ComposableSingletons$TraderSettingsContentKt.previewOnBack();
            case 16:
                return ComposableSingletons$TraderSettingsContentKt.previewOnBlock();
            case 17:
                return ComposableSingletons$TraderSettingsContentKt.previewOnReport();
            case 18:
                return ComposableSingletons$TraderSettingsContentKt.previewOnDismiss();
            case 19:
                return ComposableSingletons$UnBlockUserContentKt.previewOnConfirm();
            case 20:
                return ComposableSingletons$UnBlockUserContentKt.previewOnDismiss();
            case 21:
                return ComposableSingletons$UnBlockUserContentKt.previewOnAction();
            case 22:
                return ComposableSingletons$UnBlockUserContentKt.secondPreviewOnConfirm();
            case 23:
                return ComposableSingletons$UnBlockUserContentKt.secondPreviewOnDismiss();
            case 24:
                return ComposableSingletons$UnBlockUserContentKt.secondPreviewOnAction();
            case 25:
                return ComposableSingletons$StatisticsContentKt.previewOnVolumesClick();
            case 26:
                return ComposableSingletons$StatisticsContentKt.previewOnInfoClick();
            case 27:
                return FeedbackContentKt.previewOnLoadMore();
            case 28:
                return ComposableSingletons$AddressScannerScreenKt.previewOnBack();
            // Index 29 lands here, and so does any index outside 0 to 28: an index of 30 or -1
            // also returns the result of previewOnAddressScanned.
            default:
                return ComposableSingletons$AddressScannerScreenKt.previewOnAddressScanned();
        }
    }
}
