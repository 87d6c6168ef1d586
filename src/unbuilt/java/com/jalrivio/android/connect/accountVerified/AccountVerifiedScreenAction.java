/*
 * Defers building screen parameters from a Credentials value. Each instance keeps the credentials
 * and a variant. When invoked with no arguments, it passes the credentials to one of four
 * builders: account-verified, email-verify, OTP or trust.
 */
package com.jalrivio.android.connect.accountVerified;

import com.jalrivio.android.connect.emailVerify.EmailVerifyScreenKt;
import com.jalrivio.android.connect.otp.OtpScreenKt;
import com.jalrivio.android.connect.trust.TrustScreenKt;
import com.jalrivio.shared.domain.auth.Credentials;

import kotlin.jvm.functions.Function0;

public final class AccountVerifiedScreenAction implements Function0 {
    // Selects which lambda this instance forwards to.
    public final int variant;
    public final Credentials credentials;

    /**
     * The credentials come first and the variant second; variant 0 selects the account-verified
     * builder.
     */
    public AccountVerifiedScreenAction(Credentials credentials, int n) {
        this.variant = n;
        this.credentials = credentials;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0, 1 or 2, such as 3 or -1, reaches the trust-screen builder.
        switch (this.variant) {
            case 0:
                return AccountVerifiedScreenKt.screenParametersOf(this.credentials);
            case 1:
                return EmailVerifyScreenKt.credentialsParameters(this.credentials);
            case 2:
                return OtpScreenKt.createCredentialsParameters(this.credentials);
            default:
                return TrustScreenKt.credentialsParameters(this.credentials);
        }
    }
}
