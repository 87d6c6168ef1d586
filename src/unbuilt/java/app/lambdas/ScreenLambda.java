/*
 * Replays one of 30 calls, each of which takes a single captured int plus the two values passed to
 * invoke. The constructor stores the captured int and the selector, and invoke switches on the
 * selector. In most branches the first argument is cast to m_2 and the second is unboxed from
 * Integer. Both then follow the captured int into the chosen target, and that target's result is
 * returned unchanged. Case 4 is the exception: it unboxes both arguments as Integer and passes
 * three ints to AudioConfigUtil.b.
 */
package app.lambdas;

import androidx.camera.video.internal.config.AudioConfigUtil;

import com.jalrivio.android.account.activity.AccountActivityScreenKt;
import com.jalrivio.android.account.affiliates.AffiliateLeaderboardScreenKt;
import com.jalrivio.android.account.affiliates.AffiliatesUsersScreenKt;
import com.jalrivio.android.account.connectedDevices.ConnectedDevicesScreenKt;
import com.jalrivio.android.account.delete.DeleteAccountScreenKt;
import com.jalrivio.android.account.password.ChangePasswordScreenKt;
import com.jalrivio.android.account.phone.PhoneVerificationScreenKt;
import com.jalrivio.android.account.phone.VerifyPhoneConfirmationDialogKt;
import com.jalrivio.android.account.rewards.RewardsScreenKt;
import com.jalrivio.android.account.settings.AccountAffiliateContentKt;
import com.jalrivio.android.design.composables.definitions.DefinitionIconKt;
import com.jalrivio.android.design.composables.labels.CountLabelKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

// Shared two-argument lambda; classId selects which target is called with the captured value.
public final class ScreenLambda implements Function2 {
    /**
     * Selects the branch. Values 0 to 28 pick a listed case, and any other value runs the default,
     * restartAffiliateFooter.
     */
    public final int classId;
    /**
     * The int passed as the first parameter to every target; it does not change after
     * construction.
     */
    public final int capturedValue;

    /**
     * The argument order is the reverse of the field order: the first parameter is the captured
     * value and the second is the selector. So new ScreenLambda(7, 6) stores capturedValue 7 and
     * classId 6, and invoke then calls restartAccountActivityScreen(7, composer, changed).
     */
    public ScreenLambda(int i, int i2) {
        this.classId = i2;
        this.capturedValue = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                // The casts expect an m_2 and a boxed Integer. A null second argument throws
                // NullPointerException when unboxed, and an argument of the wrong type throws
                // ClassCastException.
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Cases 0 to 3 all target DefinitionIconKt and differ only in which restart
                // function receives the captured int.
                return DefinitionIconKt.restartDefinitionIconPreview(this.capturedValue, composer, changed);
            }
            case 1: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return DefinitionIconKt.restartDefinitionIconPlaceholder(this.capturedValue, composer, changed);
            }
            case 2: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return DefinitionIconKt.restartDefinitionIconEmpty(this.capturedValue, composer, changed);
            }
            case 3: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return DefinitionIconKt.restartDefinitionIconError(this.capturedValue, composer, changed);
            }
            case 4: {
                // Unlike every other branch, both arguments here are Integers. With capturedValue
                // 2 and arguments 3 and 4, the call is AudioConfigUtil.b(2, 3, 4).
                int first = ((Integer) obj).intValue();
                int second = ((Integer) obj2).intValue();
                // The result of AudioConfigUtil.b is returned as it is, and no m_2 takes part in
                // this branch.
                return AudioConfigUtil.b(this.capturedValue, first, second);
            }
            case 5: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Case 5 is the only branch that calls CountLabelKt. From case 6 onward, the
                // targets are grouped by the class that holds them.
                return CountLabelKt.restartCountLabel(this.capturedValue, composer, changed);
            }
            case 6: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return AccountActivityScreenKt.restartAccountActivityScreen(this.capturedValue, composer, changed);
            }
            case 7: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Cases 7 to 10 go to AffiliateLeaderboardScreenKt, and this class passes the
                // changed value through without altering it.
                return AffiliateLeaderboardScreenKt.restartLeaderboardHeader(this.capturedValue, composer, changed);
            }
            case 8: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return AffiliateLeaderboardScreenKt.restartLeaderboardList(this.capturedValue, composer, changed);
            }
            case 9: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return AffiliateLeaderboardScreenKt.restartLeaderboardEmpty(this.capturedValue, composer, changed);
            }
            case 10: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return AffiliateLeaderboardScreenKt.restartLeaderboardLoading(this.capturedValue, composer, changed);
            }
            case 11: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Cases 11 and 12 target AffiliatesUsersScreenKt and cases 13 and 14 target
                // ConnectedDevicesScreenKt, all with the same three-argument shape.
                return AffiliatesUsersScreenKt.restartAffiliateUsersList(this.capturedValue, composer, changed);
            }
            case 12: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return AffiliatesUsersScreenKt.restartAffiliateUsersEmpty(this.capturedValue, composer, changed);
            }
            case 13: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return ConnectedDevicesScreenKt.restartConnectedDevicesList(this.capturedValue, composer, changed);
            }
            case 14: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return ConnectedDevicesScreenKt.restartConnectedDevicesEmpty(this.capturedValue, composer, changed);
            }
            case 15: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Cases 15 to 18 cover DeleteAccountScreenKt and then ChangePasswordScreenKt, with
                // two restart functions each.
                return DeleteAccountScreenKt.restartDeleteAccountContent(this.capturedValue, composer, changed);
            }
            case 16: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return DeleteAccountScreenKt.restartDeleteAccountConfirmation(this.capturedValue, composer, changed);
            }
            case 17: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return ChangePasswordScreenKt.restartChangePasswordForm(this.capturedValue, composer, changed);
            }
            case 18: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return ChangePasswordScreenKt.restartChangePasswordSuccess(this.capturedValue, composer, changed);
            }
            case 19: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Cases 19 to 21 share PhoneVerificationScreenKt. Renumbering a case here reroutes
                // every lambda already built with that selector.
                return PhoneVerificationScreenKt.restartPhoneNumberInput(this.capturedValue, composer, changed);
            }
            case 20: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return PhoneVerificationScreenKt.restartVerificationCodeInput(this.capturedValue, composer, changed);
            }
            case 21: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return PhoneVerificationScreenKt.restartPhoneVerified(this.capturedValue, composer, changed);
            }
            case 22: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Cases 22 and 23 call VerifyPhoneConfirmationDialogKt, and cases 24 and 25 call
                // RewardsScreenKt.
                return VerifyPhoneConfirmationDialogKt.restartConfirmationDialog(this.capturedValue, composer, changed);
            }
            case 23: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return VerifyPhoneConfirmationDialogKt.restartConfirmationContent(this.capturedValue, composer, changed);
            }
            case 24: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return RewardsScreenKt.restartRewardsList(this.capturedValue, composer, changed);
            }
            case 25: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return RewardsScreenKt.restartRewardsEmpty(this.capturedValue, composer, changed);
            }
            case 26: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Cases 26 to 28 and the default all call AccountAffiliateContentKt, so a new case
                // must take a value out of the default's range.
                return AccountAffiliateContentKt.restartAffiliateHeader(this.capturedValue, composer, changed);
            }
            case 27: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return AccountAffiliateContentKt.restartAffiliateStats(this.capturedValue, composer, changed);
            }
            case 28: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return AccountAffiliateContentKt.restartAffiliateLink(this.capturedValue, composer, changed);
            }
            default: {
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Reached for classId 29 and for any unlisted value, such as a negative selector.
                // A mistyped selector therefore still calls restartAffiliateFooter instead of
                // failing.
                return AccountAffiliateContentKt.restartAffiliateFooter(this.capturedValue, composer, changed);
            }
        }
    }
}
