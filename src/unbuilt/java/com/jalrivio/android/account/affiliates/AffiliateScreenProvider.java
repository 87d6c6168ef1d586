/*
 * Zero-argument callable holding one state object that, by an integer kind, either hands that
 * object to one of twenty-seven helper functions in other screen classes or reads its value
 * directly. Kinds 0 to 26 forward the object and return whatever the helper returns. Kinds 27, 28
 * and every other value, negatives included, call getValue, cast the result to x and return it, or
 * throw i_2 when it is null.
 */
package com.jalrivio.android.account.affiliates;

import com.jalrivio.android.account.connectedDevices.ConnectedDevicesScreenKt;
import com.jalrivio.android.account.phone.PhoneVerificationScreenKt;
import com.jalrivio.android.account.verification.info.composables.IdentityVerificationLevelStepFormKt;
import com.jalrivio.android.account.verification.info.composables.PersonalDetailsInfoKt;
import com.jalrivio.android.connect.terms.TermsDialogKt;
import com.jalrivio.android.connect.username.ChooseUsernameScreenKt;
import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;
import com.jalrivio.android.design.composables.tooltip.TooltipKt;
import com.jalrivio.android.listings.offers.OfferItemKt;
import com.jalrivio.android.profile.profile.content.FeedbackContentKt;
import com.jalrivio.android.trade.open.sheets.AttachmentSheetKt;
import com.jalrivio.android.wallet.withdraw.WithdrawFeesContentKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInfoContentKt;

import e3.x;

import gh.i_2;

import kotlin.jvm.functions.Function0;

import p0.b_2;

import q1.b1_2;

public final class AffiliateScreenProvider implements Function0 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 28 takes the default branch, which
     * behaves the same as kinds 27 and 28.
     */
    public final int kind;
    /**
     * Passed to every delegating helper and read directly by the value branches; its current value
     * at call time decides what those branches return.
     */
    public final b1_2 state;

    public AffiliateScreenProvider(b1_2 mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Declared before the switch because kind 28 and the default branch share it, while kind
        // 27 uses its own local value2; all three branches behave identically.
        x value;
        b1_2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                return AffiliatesUsersScreenKt.clearSelectedUser(mutableState);
            case 1:
                return ConnectedDevicesScreenKt.showLogoutDialog(mutableState);
            case 2:
                return ConnectedDevicesScreenKt.dismissLogoutDialog(mutableState);
            case 3:
                return PhoneVerificationScreenKt.hideVerificationDialog(mutableState);
            case 4:
                return IdentityVerificationLevelStepFormKt.dismissDatePicker(mutableState);
            case 5:
                return IdentityVerificationLevelStepFormKt.showDatePicker(mutableState);
            case 6:
                return PersonalDetailsInfoKt.showDatePicker(mutableState);
            case 7:
                return PersonalDetailsInfoKt.hideDatePicker(mutableState);
            case 8:
                return TermsDialogKt.acceptConsentFromRadio(mutableState);
            case 9:
                return TermsDialogKt.acceptConsentFromText(mutableState);
            case 10:
                return TermsDialogKt.denyConsentFromRadio(mutableState);
            case 11:
                return TermsDialogKt.denyConsentFromText(mutableState);
            case 12:
                return ChooseUsernameScreenKt.onDateDialogDismissed(mutableState);
            case 13:
                return NeedExtraInfoScreenKt.openDatePicker(mutableState);
            case 14:
                return NeedExtraInfoScreenKt.dismissDatePicker(mutableState);
            case 15:
                return TooltipKt.collapseTooltip(mutableState);
            case 16:
                return OfferItemKt.enableDialogFlag(mutableState);
            case 17:
                return OfferItemKt.enableFlag(mutableState);
            case 18:
                return OfferItemKt.disableFlag(mutableState);
            case 19:
                return OfferItemKt.disableDialogFlag(mutableState);
            case 20:
                return FeedbackContentKt.showImportedTooltip(mutableState);
            case 21:
                return AttachmentSheetKt.dismissSheet(mutableState);
            case 22:
                return WithdrawFeesContentKt.setTooltipVisible(mutableState);
            case 23:
                return WithdrawInfoContentKt.onInfoClick(mutableState);
            case 24:
                return WithdrawInfoContentKt.onInfoDismiss(mutableState);
            case 25:
                return WithdrawInfoContentKt.onTooltipClick(mutableState);
            case 26:
                return WithdrawInfoContentKt.onTooltipDismiss(mutableState);
            case 27:
                // The cast runs before the null check, so a non-null value of another type fails
                // here with ClassCastException, while null passes the cast and reaches the check.
                x value2 = (x) mutableState.getValue();
                if (value2 != null) {
                    return value2;
                }
                // On null, b_2.d is called with the message and then i_2(0) is thrown, so these
                // branches never return null.
                b_2.d("Required value was null.");
                throw new i_2(0);
            case 28:
                value = (x) mutableState.getValue();
                if (value != null) {
                    return value;
                }
                b_2.d("Required value was null.");
                throw new i_2(0);
            // Any kind above 28 or below 0, for example 40 or -1, lands here and reads the state
            // instead of calling a helper.
            default:
                value = (x) mutableState.getValue();
                if (value != null) {
                    return value;
                }
                b_2.d("Required value was null.");
                throw new i_2(0);
        }
    }
}
