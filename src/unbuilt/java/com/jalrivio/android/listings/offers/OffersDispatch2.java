/*
 * Exposes fixed composable content as two-argument lambdas chosen by kind. `invoke` casts the
 * first argument to `m_2` and unboxes the second as an int before the switch, then forwards both
 * to one of thirty content functions. These live on composable singleton holders for the offers
 * screen, pickers, block and report sheets, and the trader profile. Because the casts run before
 * the switch, every kind needs the same argument types, and a wrong type fails even on the default
 * branch.
 */
package com.jalrivio.android.listings.offers;

import com.jalrivio.android.pickers.ComposableSingletons$PaymentMethodsPickerContentKt;
import com.jalrivio.android.pickers.ComposableSingletons$PickerKt;
import com.jalrivio.android.profile.profile.ComposableSingletons$BlockResultContentKt;
import com.jalrivio.android.profile.profile.ComposableSingletons$BlockUserContentKt;
import com.jalrivio.android.profile.profile.ComposableSingletons$ReportUserContentKt;
import com.jalrivio.android.profile.profile.ComposableSingletons$TraderProfileScreenKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class OffersDispatch2 implements Function2 {
    /**
     * The only field, so the output depends solely on `kind` and the two call arguments.
     */
    public final int kind;

    public OffersDispatch2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        // Unpacking once above the switch gives every branch the same inputs. A null or
        // non-Integer second argument fails here, whatever the kind.
        m_2 composer = (m_2) first;
        int intValue = ((Integer) second).intValue();
        switch (i) {
            case 0:
                // Cases 0 to 3 serve the offers screen, 4 and 5 the payment methods picker, and 6
                // to 11 the generic picker. Cases 12 to 14 serve block result content, 15 to 17
                // block user content, 18 to 21 report user content, and 22 onward the trader
                // profile screen.
                return ComposableSingletons$OffersScreenKt.showLoadingOffersPreview(composer, intValue);
            case 1:
                return ComposableSingletons$OffersScreenKt.drawAddOfferIcon(composer, intValue);
            case 2:
                return ComposableSingletons$OffersScreenKt.showOffersPreviewWithItems(composer, intValue);
            case 3:
                return ComposableSingletons$OffersScreenKt.showEmptyOffersPreview(composer, intValue);
            case 4:
                return ComposableSingletons$PaymentMethodsPickerContentKt.cancelIconContent(composer, intValue);
            case 5:
                return ComposableSingletons$PaymentMethodsPickerContentKt.searchIconContent(composer, intValue);
            case 6:
                return ComposableSingletons$PickerKt.searchDrawerHeader(composer, intValue);
            case 7:
                return ComposableSingletons$PickerKt.searchDrawerHeaderSecondary(composer, intValue);
            case 8:
                // Several holders define a function named closeIconContent or cancelIconContent;
                // the holder class decides which one runs. Moving a case to another holder
                // therefore changes what is drawn even though the name stays the same.
                return ComposableSingletons$PickerKt.cancelIconContent(composer, intValue);
            case 9:
                return ComposableSingletons$PickerKt.closeIconContent(composer, intValue);
            case 10:
                return ComposableSingletons$PickerKt.checkIconContent(composer, intValue);
            case 11:
                return ComposableSingletons$PickerKt.dismissIconContent(composer, intValue);
            case 12:
                return ComposableSingletons$BlockResultContentKt.closeIconContent(composer, intValue);
            case 13:
                return ComposableSingletons$BlockResultContentKt.previewBlockResultContent(composer, intValue);
            case 14:
                return ComposableSingletons$BlockResultContentKt.previewBlockResultContentDefault(composer, intValue);
            case 15:
                return ComposableSingletons$BlockUserContentKt.closeIconContent(composer, intValue);
            case 16:
                return ComposableSingletons$BlockUserContentKt.previewBlockUserSheet(composer, intValue);
            case 17:
                return ComposableSingletons$BlockUserContentKt.previewBlockUserContent(composer, intValue);
            case 18:
                return ComposableSingletons$ReportUserContentKt.closeIconContent(composer, intValue);
            case 19:
                return ComposableSingletons$ReportUserContentKt.typeIssueHintText(composer, intValue);
            case 20:
                return ComposableSingletons$ReportUserContentKt.previewReportUserContent(composer, intValue);
            case 21:
                return ComposableSingletons$ReportUserContentKt.previewReportUserContentAlt(composer, intValue);
            case 22:
                // Case 22 and the default both target the trader profile settings sheet but call
                // different preview functions.
                return ComposableSingletons$TraderProfileScreenKt.previewSettingsSheet(composer, intValue);
            case 23:
                return ComposableSingletons$TraderProfileScreenKt.previewStatisticsContent(composer, intValue);
            case 24:
                return ComposableSingletons$TraderProfileScreenKt.previewListingsContent(composer, intValue);
            case 25:
                return ComposableSingletons$TraderProfileScreenKt.previewFeedbackTab(composer, intValue);
            case 26:
                return ComposableSingletons$TraderProfileScreenKt.previewStatisticsTab(composer, intValue);
            case 27:
                return ComposableSingletons$TraderProfileScreenKt.previewListingsTab(composer, intValue);
            case 28:
                return ComposableSingletons$TraderProfileScreenKt.previewFeedbackContent(composer, intValue);
            // Default takes kind 29 and any other unlisted value.
            default:
                return ComposableSingletons$TraderProfileScreenKt.previewSettingsSheetWithHandlers(composer, intValue);
        }
    }
}
