/*
 * Routes a two-argument call to one of thirty static content functions held by eight screens'
 * singleton holders, with kind as its only state. Each branch casts the first argument to m_2 and
 * unboxes the second as an int before forwarding, so a non-Integer or null second argument throws
 * ClassCastException or NullPointerException. The kind values run in blocks, one block per screen,
 * so adding a screen or a content function means shifting or appending numbers and updating every
 * place that builds an instance with a literal kind.
 */
package com.jalrivio.android.connect.passcode;

import com.jalrivio.android.connect.register.ComposableSingletons$RegisterScreenKt;
import com.jalrivio.android.connect.restore.ComposableSingletons$RestorePasswordScreenKt;
import com.jalrivio.android.connect.restorePasswordTrust.ComposableSingletons$RestorePasswordTrustScreenKt;
import com.jalrivio.android.connect.splash.ComposableSingletons$SplashScreenKt;
import com.jalrivio.android.connect.terms.ComposableSingletons$TermsDialogKt;
import com.jalrivio.android.connect.trust.ComposableSingletons$TrustScreenKt;
import com.jalrivio.android.connect.username.ComposableSingletons$ChooseUsernameScreenKt;
import com.jalrivio.android.connect.verification.ComposableSingletons$EmailVerificationScreenKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class PasscodeComposableRouter implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    /**
     * Two instances built with the same kind behave identically, since kind is the only value they
     * hold.
     */
    public PasscodeComposableRouter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Kinds 0 to 5 cover the passcode screen's six content functions, in first to sixth order.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$PasscodeScreenKt.firstContent((m_2) o, ((Integer) o2).intValue());
            case 1:
                return ComposableSingletons$PasscodeScreenKt.secondContent((m_2) o, ((Integer) o2).intValue());
            case 2:
                return ComposableSingletons$PasscodeScreenKt.thirdContent((m_2) o, ((Integer) o2).intValue());
            case 3:
                return ComposableSingletons$PasscodeScreenKt.fourthContent((m_2) o, ((Integer) o2).intValue());
            case 4:
                return ComposableSingletons$PasscodeScreenKt.fifthContent((m_2) o, ((Integer) o2).intValue());
            case 5:
                return ComposableSingletons$PasscodeScreenKt.sixthContent((m_2) o, ((Integer) o2).intValue());
            case 6:
                // Kinds 6 to 11 map to the register screen's six content functions, first to
                // sixth.
                return ComposableSingletons$RegisterScreenKt.firstContent((m_2) o, ((Integer) o2).intValue());
            case 7:
                return ComposableSingletons$RegisterScreenKt.secondContent((m_2) o, ((Integer) o2).intValue());
            case 8:
                return ComposableSingletons$RegisterScreenKt.thirdContent((m_2) o, ((Integer) o2).intValue());
            case 9:
                return ComposableSingletons$RegisterScreenKt.fourthContent((m_2) o, ((Integer) o2).intValue());
            case 10:
                return ComposableSingletons$RegisterScreenKt.fifthContent((m_2) o, ((Integer) o2).intValue());
            case 11:
                return ComposableSingletons$RegisterScreenKt.sixthContent((m_2) o, ((Integer) o2).intValue());
            case 12:
                // Kinds 12 and 13 select the restore password screen's first and second content.
                return ComposableSingletons$RestorePasswordScreenKt.firstContent((m_2) o, ((Integer) o2).intValue());
            case 13:
                return ComposableSingletons$RestorePasswordScreenKt.secondContent((m_2) o, ((Integer) o2).intValue());
            case 14:
                // Kinds 14 and 15 select the restore password trust screen's two content
                // functions.
                return ComposableSingletons$RestorePasswordTrustScreenKt.firstContent((m_2) o, ((Integer) o2).intValue());
            case 15:
                return ComposableSingletons$RestorePasswordTrustScreenKt.secondContent((m_2) o, ((Integer) o2).intValue());
            case 16:
                // Kinds 16 to 20 map to the splash screen's five content functions, first to
                // fifth.
                return ComposableSingletons$SplashScreenKt.firstContent((m_2) o, ((Integer) o2).intValue());
            case 17:
                return ComposableSingletons$SplashScreenKt.secondContent((m_2) o, ((Integer) o2).intValue());
            case 18:
                return ComposableSingletons$SplashScreenKt.thirdContent((m_2) o, ((Integer) o2).intValue());
            case 19:
                return ComposableSingletons$SplashScreenKt.fourthContent((m_2) o, ((Integer) o2).intValue());
            case 20:
                return ComposableSingletons$SplashScreenKt.fifthContent((m_2) o, ((Integer) o2).intValue());
            case 21:
                // Kinds 21 and 22 belong to the terms dialog, and 23 and 24 to the trust screen.
                return ComposableSingletons$TermsDialogKt.firstContent((m_2) o, ((Integer) o2).intValue());
            case 22:
                return ComposableSingletons$TermsDialogKt.secondContent((m_2) o, ((Integer) o2).intValue());
            case 23:
                return ComposableSingletons$TrustScreenKt.firstContent((m_2) o, ((Integer) o2).intValue());
            case 24:
                return ComposableSingletons$TrustScreenKt.secondContent((m_2) o, ((Integer) o2).intValue());
            case 25:
                // Kinds 25 to 27 map to the choose username screen's three content functions.
                return ComposableSingletons$ChooseUsernameScreenKt.firstContent((m_2) o, ((Integer) o2).intValue());
            case 26:
                return ComposableSingletons$ChooseUsernameScreenKt.secondContent((m_2) o, ((Integer) o2).intValue());
            case 27:
                return ComposableSingletons$ChooseUsernameScreenKt.thirdContent((m_2) o, ((Integer) o2).intValue());
            case 28:
                // Kind 28 is the email verification screen's first content; its second content has
                // no case and is reached only after the switch.
                return ComposableSingletons$EmailVerificationScreenKt.firstContent((m_2) o, ((Integer) o2).intValue());
        }
        // Reached by kind 29 and by any value outside 0 to 28, such as -1 or 40, so an invalid
        // kind still renders the email verification second content rather than failing.
        return ComposableSingletons$EmailVerificationScreenKt.secondContent((m_2) o, ((Integer) o2).intValue());
    }
}
