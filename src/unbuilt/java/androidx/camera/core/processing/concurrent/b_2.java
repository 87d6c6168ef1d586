/*
 * Dispatches a three-argument call to one of thirty fixed targets, chosen by the integer given at
 * construction. Value 0 builds a DualSurfaceProcessor from a DynamicRange and two
 * CompositionSettings. Every other value forwards a scope object, a Composer and an Integer to a
 * static content function of a screen's ComposableSingletons class and returns that function's
 * result. The instance holds no state but the selector, so it can be reused for any call whose
 * arguments match the types its case casts them to.
 */
package androidx.camera.core.processing.concurrent;

import androidx.camera.core.CompositionSettings;
import androidx.camera.core.DynamicRange;

import com.jalrivio.android.account.activity.ComposableSingletons$AccountActivityScreenKt;
import com.jalrivio.android.account.affiliates.ComposableSingletons$AffiliateLeaderboardScreenKt;
import com.jalrivio.android.account.affiliates.ComposableSingletons$AffiliatesUsersScreenKt;
import com.jalrivio.android.account.connectedDevices.ComposableSingletons$ConnectedDevicesScreenKt;
import com.jalrivio.android.account.delete.ComposableSingletons$DeleteAccountScreenKt;
import com.jalrivio.android.account.password.ComposableSingletons$ChangePasswordScreenKt;
import com.jalrivio.android.account.phone.ComposableSingletons$PhoneVerificationScreenKt;
import com.jalrivio.android.account.phone.ComposableSingletons$VerifyPhoneConfirmationDialogKt;
import com.jalrivio.android.account.restricted.ComposableSingletons$RestrictedUserScreenKt;
import com.jalrivio.android.account.rewards.ComposableSingletons$RewardsScreenKt;
import com.jalrivio.android.account.settings.ComposableSingletons$AccountAffiliateContentKt;
import com.jalrivio.android.account.settings.ComposableSingletons$AccountBlockedContentKt;
import com.jalrivio.android.account.settings.ComposableSingletons$AccountDetailsContentKt;
import com.jalrivio.android.account.settings.ComposableSingletons$SettingsScreenKt;
import com.jalrivio.android.account.twofactor.ComposableSingletons$TwoFactorSetupScreenKt;

import anim.FadeIndicatorScope;

import layout.RowScope;

import composeUi.Composer;

import lazy.LazyItemScope;

import functions.Function3;

public final class b_2 implements Function3 {
    /**
     * Selects the case in invoke and stays fixed for the life of the instance. Values 0 through 28
     * pick a named case, and any other value, negative or 29 and above, falls to the last target.
     */
    public final int $arity;

    public b_2(int arity) {
        this.$arity = arity;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch(this.$arity) {
            case 0:
                // This is the only case that creates an object instead of forwarding the call, and
                // the two CompositionSettings keep their argument order, p1 then p2.
                return new DualSurfaceProcessor((DynamicRange) p0, (CompositionSettings) p1, (CompositionSettings) p2);
            case 1:
                // Cases 1 through 29 all take a Composer second and an Integer third, and only the
                // type of the first argument's scope varies.
                return ComposableSingletons$AccountActivityScreenKt.invokeItemContent((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 2:
                return ComposableSingletons$AffiliateLeaderboardScreenKt.renderItem((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 3:
                return ComposableSingletons$AffiliatesUsersScreenKt.renderItem((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 4:
                // ConnectedDevicesScreenKt supplies four consecutive cases, 4 to 7, which mix
                // RowScope and LazyItemScope targets. DeleteAccountScreenKt likewise supplies
                // cases 8 to 11.
                return ComposableSingletons$ConnectedDevicesScreenKt.rowContent4((RowScope) p0, (Composer) p1, (Integer) p2);
            case 5:
                return ComposableSingletons$ConnectedDevicesScreenKt.itemContent((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 6:
                return ComposableSingletons$ConnectedDevicesScreenKt.rowContent6((RowScope) p0, (Composer) p1, (Integer) p2);
            case 7:
                return ComposableSingletons$ConnectedDevicesScreenKt.logoutDialogCancelContent((RowScope) p0, (Composer) p1, (Integer) p2);
            case 8:
                return ComposableSingletons$DeleteAccountScreenKt.rowContent6((RowScope) p0, (Composer) p1, (Integer) p2);
            case 9:
                return ComposableSingletons$DeleteAccountScreenKt.rowContent4((RowScope) p0, (Composer) p1, (Integer) p2);
            case 10:
                return ComposableSingletons$DeleteAccountScreenKt.rowContent2((RowScope) p0, (Composer) p1, (Integer) p2);
            case 11:
                return ComposableSingletons$DeleteAccountScreenKt.rowContent8((RowScope) p0, (Composer) p1, (Integer) p2);
            case 12:
                return ComposableSingletons$ChangePasswordScreenKt.rowContent1((RowScope) p0, (Composer) p1, (Integer) p2);
            case 13:
                return ComposableSingletons$ChangePasswordScreenKt.rowContent3((RowScope) p0, (Composer) p1, (Integer) p2);
            case 14:
                return ComposableSingletons$PhoneVerificationScreenKt.rowContent4((RowScope) p0, (Composer) p1, (Integer) p2);
            case 15:
                return ComposableSingletons$PhoneVerificationScreenKt.rowContent1((RowScope) p0, (Composer) p1, (Integer) p2);
            case 16:
                return ComposableSingletons$VerifyPhoneConfirmationDialogKt.rowContent2((RowScope) p0, (Composer) p1, (Integer) p2);
            case 17:
                return ComposableSingletons$VerifyPhoneConfirmationDialogKt.rowContent4((RowScope) p0, (Composer) p1, (Integer) p2);
            case 18:
                return ComposableSingletons$VerifyPhoneConfirmationDialogKt.rowContent6((RowScope) p0, (Composer) p1, (Integer) p2);
            case 19:
                return ComposableSingletons$RestrictedUserScreenKt.invokeRestrictedContactActionLambda((RowScope) p0, (Composer) p1, (Integer) p2);
            case 20:
                return ComposableSingletons$RestrictedUserScreenKt.invokeRestrictedExitActionLambda((RowScope) p0, (Composer) p1, (Integer) p2);
            case 21:
                return ComposableSingletons$RewardsScreenKt.itemContent2((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 22:
                return ComposableSingletons$AccountAffiliateContentKt.rowContent5((RowScope) p0, (Composer) p1, (Integer) p2);
            case 23:
                return ComposableSingletons$AccountAffiliateContentKt.rowContent2((RowScope) p0, (Composer) p1, (Integer) p2);
            case 24:
                return ComposableSingletons$AccountBlockedContentKt.rowContent4((RowScope) p0, (Composer) p1, (Integer) p2);
            case 25:
                return ComposableSingletons$AccountBlockedContentKt.rowContent1((RowScope) p0, (Composer) p1, (Integer) p2);
            case 26:
                return ComposableSingletons$AccountDetailsContentKt.rowContent4((RowScope) p0, (Composer) p1, (Integer) p2);
            case 27:
                // Case 27 is the only target whose first argument is a FadeIndicatorScope.
                return ComposableSingletons$SettingsScreenKt.indicatorContent2((FadeIndicatorScope) p0, (Composer) p1, (Integer) p2);
            case 28:
                return ComposableSingletons$TwoFactorSetupScreenKt.rowContent6((RowScope) p0, (Composer) p1, (Integer) p2);
            // Reached for 29 and for any value that no case names, for example -1 or 100, so an
            // out-of-range selector still runs this target instead of failing.
            default:
                return ComposableSingletons$TwoFactorSetupScreenKt.rowContent2((RowScope) p0, (Composer) p1, (Integer) p2);
        }
    }
}
