/*
 * Turns a stored one-argument callback into a no-argument action, so a click or dismiss handler
 * can be supplied where only a Function0 fits. `invoke` picks a static handler by kind, passes
 * `onClick` to it, and returns that handler's result. Kinds 0 to 28 cover filter-bar toggles,
 * offers screen actions, picker actions and trader profile sheet actions. Any other value
 * dismisses the report sheet.
 */
package com.jalrivio.android.listings.offers;

import com.jalrivio.android.pickers.PaymentMethodsPickerContentKt;
import com.jalrivio.android.pickers.PickerKt;
import com.jalrivio.android.profile.profile.TraderProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OffersCallbackThunk implements Function0 {
    public final int kind;
    /**
     * Passed as the only argument to whichever handler `kind` selects; this class never calls it
     * itself.
     */
    public final Function1 onClick;

    /**
     * The callback comes first and the kind second, the same order as OnboardingDispatch1.
     */
    public OffersCallbackThunk(Function1 onClick, int i) {
        this.kind = i;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cases 1 to 4 come in false/true pairs for crypto and payment method. Currency
                // has only its true variant in this table.
                return OffersFiltersBarKt.emitCurrencyTrue(this.onClick);
            case 1:
                return OffersFiltersBarKt.emitCryptoFalse(this.onClick);
            case 2:
                return OffersFiltersBarKt.emitCryptoTrue(this.onClick);
            case 3:
                return OffersFiltersBarKt.emitPaymentMethodFalse(this.onClick);
            case 4:
                return OffersFiltersBarKt.emitPaymentMethodTrue(this.onClick);
            case 5:
                // Cases 5 to 10 go to the offers screen, 11 to 13 to the payment methods picker,
                // 14 and 15 to the generic picker, and 16 onward to the trader profile screen.
                return OffersScreenKt.onCustodialWarningClicked(this.onClick);
            case 6:
                return OffersScreenKt.onAllOffersEnabled(this.onClick);
            case 7:
                return OffersScreenKt.onAllOffersDisabled(this.onClick);
            case 8:
                return OffersScreenKt.onFiltersExpandToggled(this.onClick);
            case 9:
                return OffersScreenKt.onCreateListingClicked(this.onClick);
            case 10:
                return OffersScreenKt.onRefreshRequested(this.onClick);
            case 11:
                return PaymentMethodsPickerContentKt.onSelectionCleared(this.onClick);
            case 12:
                return PaymentMethodsPickerContentKt.onPickerDismissed(this.onClick);
            case 13:
                return PaymentMethodsPickerContentKt.onPickerOpened(this.onClick);
            case 14:
                return PickerKt.onPickerConfirmed(this.onClick);
            case 15:
                return PickerKt.onPickerClosed(this.onClick);
            case 16:
                return TraderProfileScreenKt.moreVolumesClicked(this.onClick);
            case 17:
                return TraderProfileScreenKt.dismissBlockResultSheet(this.onClick);
            case 18:
                return TraderProfileScreenKt.dismissUnblockResultSheet(this.onClick);
            case 19:
                // Submit and dismiss handlers for the block, unblock and report sheets sit next to
                // each other here. Changing a kind number at a construction site can swap a submit
                // for a dismiss without any type error.
                return TraderProfileScreenKt.submitBlock(this.onClick);
            case 20:
                return TraderProfileScreenKt.dismissUnblockSheet(this.onClick);
            case 21:
                return TraderProfileScreenKt.dismissBlockSheet(this.onClick);
            case 22:
                return TraderProfileScreenKt.submitUnblock(this.onClick);
            case 23:
                return TraderProfileScreenKt.backClicked(this.onClick);
            case 24:
                return TraderProfileScreenKt.dismissSettingsSheet(this.onClick);
            case 25:
                return TraderProfileScreenKt.settingsClicked(this.onClick);
            case 26:
                return TraderProfileScreenKt.dismissProfileSettings(this.onClick);
            case 27:
                return TraderProfileScreenKt.dismissReportResultSheet(this.onClick);
            case 28:
                return TraderProfileScreenKt.submitReport(this.onClick);
            // Any kind above 28 or below 0 lands here, so an unexpected kind dismisses the report
            // sheet instead of failing.
            default:
                return TraderProfileScreenKt.dismissReportSheet(this.onClick);
        }
    }
}
