/*
 * Routes a two-argument Function2 call to one of thirty static lambda bodies, chosen by the
 * integer fixed at construction. The targets live in the account screens' ComposableSingletons
 * holder classes and in AccountBlockedContentKt. A caller creates one instance per lambda with its
 * index and later invokes it with two untyped arguments. invoke casts those arguments to the types
 * the chosen target expects and returns that target's result unchanged. The mapping from index to
 * target below must stay in step with every place that creates an instance.
 */
package com.jalrivio.android.account.connectedDevices;

import com.jalrivio.android.account.delete.ComposableSingletons$DeleteAccountScreenKt;
import com.jalrivio.android.account.password.ComposableSingletons$ChangePasswordScreenKt;
import com.jalrivio.android.account.phone.ComposableSingletons$PhoneVerificationScreenKt;
import com.jalrivio.android.account.phone.ComposableSingletons$VerifyPhoneConfirmationDialogKt;
import com.jalrivio.android.account.restricted.ComposableSingletons$RestrictedUserScreenKt;
import com.jalrivio.android.account.rewards.ComposableSingletons$RewardsScreenKt;
import com.jalrivio.android.account.settings.AccountBlockedContentKt;
import com.jalrivio.android.account.settings.ComposableSingletons$AccountAffiliateContentKt;
import com.jalrivio.android.account.settings.ComposableSingletons$AccountBlockedContentKt;
import com.jalrivio.android.account.settings.ComposableSingletons$AccountDetailsContentKt;
import com.jalrivio.shared.domain.account.AccountBlockedUser;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ComposableSingletonAdapter implements Function2 {
    // Selects which lambda this instance forwards to.
    public final int kind;

    /**
     * The index is stored without a range check, so values outside 0 to 28, including negatives,
     * are accepted here and only resolved when invoke falls through to the default branch.
     */
    public ComposableSingletonAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts its arguments inline, so a wrong argument type throws ClassCastException
        // before the target runs. A null passes the cast and reaches the target as is.
        switch (this.kind) {
            // Indices are grouped by holder class: 0 to 3 ConnectedDevicesScreen, 4 to 7
            // DeleteAccountScreen, 8 and 9 ChangePasswordScreen, 10 to 12 PhoneVerificationScreen,
            // 13 and 14 VerifyPhoneConfirmationDialog, 15 and 16 RestrictedUserScreen, 17 and 18
            // RewardsScreen, 20 to 22 AccountAffiliateContent, 23 to 26 AccountBlockedContent, and
            // 27 onward AccountDetailsContent.
            case 0:
                return ComposableSingletons$ConnectedDevicesScreenKt.LogoutModalTitle((m_2) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$ConnectedDevicesScreenKt.LogoutModalText((m_2) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$ConnectedDevicesScreenKt.PreviewConnectedDevicesSuccess((m_2) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$ConnectedDevicesScreenKt.ConnectedDevicesStateContent((m_2) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$DeleteAccountScreenKt.titleText((m_2) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$DeleteAccountScreenKt.messageText((m_2) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$DeleteAccountScreenKt.emptyContentPreview((m_2) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$DeleteAccountScreenKt.deleteAccountContentPreview((m_2) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$ChangePasswordScreenKt.changePasswordPreviewWithHandler((m_2) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$ChangePasswordScreenKt.changePasswordPreview((m_2) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$PhoneVerificationScreenKt.phoneVerificationPhoneStepPreview((m_2) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$PhoneVerificationScreenKt.phoneVerificationCodeStepPreviewAlt((m_2) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$PhoneVerificationScreenKt.phoneVerificationCodeStepPreview((m_2) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$VerifyPhoneConfirmationDialogKt.verifyPhoneConfirmationDialogPreview((m_2) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$VerifyPhoneConfirmationDialogKt.verifyPhoneConfirmationDialogPreviewAlt((m_2) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$RestrictedUserScreenKt.invokeRestrictedTitleLambda((m_2) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$RestrictedUserScreenKt.invokeRestrictedMessageLambda((m_2) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$RewardsScreenKt.previewRewardsContent((m_2) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$RewardsScreenKt.previewRewardsContentAlt((m_2) obj, (Integer) obj2);
            case 19:
                // Case 19 is the only one that reverses the argument roles: obj must be the
                // Integer and obj2 an AccountBlockedUser. It calls AccountBlockedContentKt
                // directly rather than a holder class, so an instance built with kind 19 has to be
                // invoked with that order.
                return AccountBlockedContentKt.invokeBlockedAccountKey((Integer) obj, (AccountBlockedUser) obj2);
            case 20:
                return ComposableSingletons$AccountAffiliateContentKt.renderCopyIcon((m_2) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$AccountAffiliateContentKt.previewAffiliateScreenAlt((m_2) obj, (Integer) obj2);
            case 22:
                return ComposableSingletons$AccountAffiliateContentKt.previewAffiliateScreen((m_2) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$AccountBlockedContentKt.previewBlockedContentDefault((m_2) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$AccountBlockedContentKt.previewBlockedContent((m_2) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$AccountBlockedContentKt.previewBlockedAccountItemDefault((m_2) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$AccountBlockedContentKt.previewBlockedAccountItem((m_2) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$AccountDetailsContentKt.renderAutoThemeOption((m_2) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$AccountDetailsContentKt.renderDarkThemeOption((m_2) obj, (Integer) obj2);
            // Kind 29 and every unmatched value end here; for example, kind 42 or -1 both render
            // the light-theme option. A new target needs its own case placed before this branch.
            default:
                return ComposableSingletons$AccountDetailsContentKt.renderLightThemeOption((m_2) obj, (Integer) obj2);
        }
    }
}
