/*
 * Holds two ints. When invoked with two more arguments, it forwards one stored int plus those
 * arguments to one of thirty static functions whose names begin with recompose, chosen by the
 * other stored int. The forwarded value is the same for every case and never changes, so an
 * instance calls one target with one fixed first argument each time it is invoked. The targets
 * live in the trader profile, trader settings, unblock user, feedback, listings, statistics,
 * address scanner, swap and confirm-swap files.
 */
package com.jalrivio.android.profile.profile;

import com.jalrivio.android.profile.profile.content.FeedbackContentKt;
import com.jalrivio.android.profile.profile.content.ListingsContentKt;
import com.jalrivio.android.profile.profile.content.StatisticsContentKt;
import com.jalrivio.android.scanner.AddressScannerScreenKt;
import com.jalrivio.android.trade.SwapScreenKt;
import com.jalrivio.android.trade.composables.confirmSwap.ConfirmSwapCryptosKt;
import com.jalrivio.android.trade.composables.confirmSwap.ConfirmSwapDialogKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class TraderProfileContentDispatcher implements Function2 {

    /**
     * Selects the target. It is set from the second constructor parameter.
     */
    public final int index;

    /**
     * Passed unchanged as the first argument of whichever target runs. new
     * TraderProfileContentDispatcher(7, 3) therefore calls recomposeBlockedPreview with 7 as its
     * first argument.
     */
    public final int changedFlags;

    /**
     * The parameters come in the reverse of the field order above: i is the forwarded value and i2
     * is the index. Swapping them changes both the target and the value it receives.
     */
    public TraderProfileContentDispatcher(int i, int i2) {
        this.index = i2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int index = this.index;
        // Both arguments are converted before the switch. A wrong first argument, or a null or
        // non-Integer second argument, throws for every index, not only for those that reach a
        // target.
        m_2 composer = (m_2) object;
        int intValue = ((Integer) object2).intValue();
        switch (index) {
            case 0:
                // Indices 0 to 7 all go to TraderProfileScreenKt, 8 to 10 to settings and unblock,
                // 11 to 17 to feedback, listings and statistics, and 18 to 25 to the address
                // scanner.
                return TraderProfileScreenKt.recomposeScreenPreview(this.changedFlags, composer, intValue);
            case 1:
                return TraderProfileScreenKt.recomposeLoadingPreview(this.changedFlags, composer, intValue);
            case 2:
                return TraderProfileScreenKt.recomposeErrorPreview(this.changedFlags, composer, intValue);
            case 3:
                return TraderProfileScreenKt.recomposeBlockedPreview(this.changedFlags, composer, intValue);
            case 4:
                return TraderProfileScreenKt.recomposeHeaderPreview(this.changedFlags, composer, intValue);
            case 5:
                return TraderProfileScreenKt.recomposeTabsPreview(this.changedFlags, composer, intValue);
            case 6:
                return TraderProfileScreenKt.recomposeListingsPreview(this.changedFlags, composer, intValue);
            case 7:
                return TraderProfileScreenKt.recomposeFeedbackPreview(this.changedFlags, composer, intValue);
            case 8:
                return TraderSettingsContentKt.recomposePreview(this.changedFlags, composer, intValue);
            case 9:
                return UnBlockUserContentKt.recomposePreview(this.changedFlags, composer, intValue);
            case 10:
                return UnBlockUserContentKt.recomposeSecondPreview(this.changedFlags, composer, intValue);
            case 11:
                return FeedbackContentKt.recomposePreview(this.changedFlags, composer, intValue);
            case 12:
                return FeedbackContentKt.recomposeEmptyPreview(this.changedFlags, composer, intValue);
            case 13:
                return ListingsContentKt.recomposePreview(this.changedFlags, composer, intValue);
            case 14:
                return ListingsContentKt.recomposeEmptyPreview(this.changedFlags, composer, intValue);
            case 15:
                return StatisticsContentKt.recomposePreview(this.changedFlags, composer, intValue);
            case 16:
                return StatisticsContentKt.recomposeVolumesPreview(this.changedFlags, composer, intValue);
            case 17:
                return StatisticsContentKt.recomposeRatingPreview(this.changedFlags, composer, intValue);
            case 18:
                return AddressScannerScreenKt.recomposeScreenPreview(this.changedFlags, composer, intValue);
            case 19:
                return AddressScannerScreenKt.recomposePermissionPreview(this.changedFlags, composer, intValue);
            case 20:
                return AddressScannerScreenKt.recomposeDeniedPreview(this.changedFlags, composer, intValue);
            case 21:
                return AddressScannerScreenKt.recomposeErrorPreview(this.changedFlags, composer, intValue);
            case 22:
                return AddressScannerScreenKt.recomposeOverlay(this.changedFlags, composer, intValue);
            case 23:
                return AddressScannerScreenKt.recomposeTopBar(this.changedFlags, composer, intValue);
            case 24:
                return AddressScannerScreenKt.recomposeBottomBar(this.changedFlags, composer, intValue);
            case 25:
                return AddressScannerScreenKt.recomposeHint(this.changedFlags, composer, intValue);
            case 26:
                return SwapScreenKt.recomposeSwapPreview(this.changedFlags, composer, intValue);
            case 27:
                return SwapScreenKt.recomposeLoadingPreview(this.changedFlags, composer, intValue);
            case 28:
                return ConfirmSwapCryptosKt.recomposePreview(this.changedFlags, composer, intValue);
            // Index 29 and any index outside 0 to 28 reach ConfirmSwapDialogKt.recomposePreview.
            default:
                return ConfirmSwapDialogKt.recomposePreview(this.changedFlags, composer, intValue);
        }
    }
}
