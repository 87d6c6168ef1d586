/*
 * Binds one captured string to a three-argument content function whose first argument is a layout
 * scope. It forwards that string, the scope, the Composer and the int to one of seven screen-level
 * composables chosen by the selector. Selectors 3 and 4 cast the scope to BoxScope, and every
 * other selector casts it to RowScope, so the scope the caller passes must match the selector.
 */
package com.jalrivio.android.design.composables.status;

import com.jalrivio.android.design.composables.tooltip.TooltipKt;
import com.jalrivio.android.listings.create.composables.ListingTypeSectionKt;
import com.jalrivio.android.wallet.withdraw.WithdrawFeesContentKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInfoContentKt;

import layout.RowScope;
import layout.BoxScope;

import composeUi.Composer;

import functions.TriFunction;

public final class ExtraInfoContentLambda implements TriFunction {
    // Selects which content body this instance runs.
    public final int classId;
    public final String val$state;

    public ExtraInfoContentLambda(String state, int classId) {
        this.classId = classId;
        this.val$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        // The Composer arrives as the second argument and the int as the third, after the scope.
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                // Selectors 0 to 2 all route to the extra-information screen with the same
                // captured string.
                return NeedExtraInfoScreenKt.submitButtonLabel(this.val$state, (RowScope) obj, composer, intValue);
            case 1:
                return NeedExtraInfoScreenKt.submitButtonLoading(this.val$state, (RowScope) obj, composer, intValue);
            case 2:
                return NeedExtraInfoScreenKt.dateOfBirthContent(this.val$state, (RowScope) obj, composer, intValue);
            case 3:
                return TooltipKt.Tooltip(this.val$state, (BoxScope) obj, composer, intValue);
            case 4:
                return WithdrawFeesContentKt.breakdownItemTooltip(this.val$state, (BoxScope) obj, composer, intValue);
            case 5:
                return WithdrawInfoContentKt.infoRowLabel(this.val$state, (RowScope) obj, composer, intValue);
            // Selector 6 and any unmatched value reach the listing-type toggle label.
            default:
                return ListingTypeSectionKt.renderToggleLabel(this.val$state, (RowScope) obj, composer, intValue);
        }
    }
}
