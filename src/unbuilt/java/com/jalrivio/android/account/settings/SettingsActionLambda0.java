/*
 * Wraps one onEvent handler into a no-argument callback whose action is fixed by an integer chosen
 * at construction. invoke switches on variant and passes onEvent to one of twenty-four static
 * helpers spread over the affiliate, blocked, details, security and verification content files and
 * the settings screen file, returning that helper's result unchanged. Both fields are final, so
 * one instance always reaches the same helper.
 */
package com.jalrivio.android.account.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsActionLambda0 implements Function0 {
    /**
     * Ranges: 0 to 3 go to affiliate helpers, 4 to 7 to blocked, 8 to 17 to details, 18 to 20 to
     * security, and 21 and 22 to verification. For example, variant 10 reaches onPhoneClick.
     */
    public final int variant;
    public final Function1 onEvent;

    /**
     * The handler comes first and the variant second, the reverse of the field order above.
     */
    public SettingsActionLambda0(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AccountAffiliateContentKt.onCopyCodeClick(this.onEvent);
            case 1:
                return AccountAffiliateContentKt.onShareCodeClick(this.onEvent);
            case 2:
                return AccountAffiliateContentKt.onInviteClick(this.onEvent);
            case 3:
                return AccountAffiliateContentKt.onUsersClick(this.onEvent);
            case 4:
                return AccountBlockedContentKt.onContactSupportClick(this.onEvent);
            case 5:
                return AccountBlockedContentKt.onLogoutClick(this.onEvent);
            case 6:
                return AccountBlockedContentKt.onRetryClick(this.onEvent);
            case 7:
                return AccountBlockedContentKt.onOpenFaqClick(this.onEvent);
            case 8:
                return AccountDetailsContentKt.onUsernameClick(this.onEvent);
            case 9:
                return AccountDetailsContentKt.onEmailClick(this.onEvent);
            case 10:
                return AccountDetailsContentKt.onPhoneClick(this.onEvent);
            case 11:
                return AccountDetailsContentKt.onCountryClick(this.onEvent);
            case 12:
                return AccountDetailsContentKt.onLanguageClick(this.onEvent);
            case 13:
                return AccountDetailsContentKt.onCurrencyClick(this.onEvent);
            case 14:
                return AccountDetailsContentKt.onTimezoneClick(this.onEvent);
            case 15:
                return AccountDetailsContentKt.onBioClick(this.onEvent);
            case 16:
                return AccountDetailsContentKt.onLogoutClick(this.onEvent);
            case 17:
                return AccountDetailsContentKt.onDeleteAccountClick(this.onEvent);
            case 18:
                return AccountSecurityContentKt.onChangePasswordClick(this.onEvent);
            case 19:
                return AccountSecurityContentKt.onTwoFactorClick(this.onEvent);
            case 20:
                return AccountSecurityContentKt.onSessionsClick(this.onEvent);
            case 21:
                return AccountVerificationsContentKt.onVerifyIdentityClick(this.onEvent);
            case 22:
                return AccountVerificationsContentKt.onVerifyAddressClick(this.onEvent);
            // Every value outside 0 to 22, negatives included, lands here, so an out-of-range
            // variant calls onSupportClick instead of raising an error.
            default:
                return SettingsScreenKt.onSupportClick(this.onEvent);
        }
    }
}
