/*
 * Turns a Passcode plus a numeric id into a one-argument Kotlin function. Given a
 * SafeSettingsClient, it hands the passcode and client to one of two static CryptographyRepository
 * helpers and returns that helper's result unchanged.
 */
package com.jalrivio.shared.features.connect.data.secure;

import com.jalrivio.shared.domain.auth.Passcode;
import com.jalrivio.shared.storage.settings.SafeSettingsClient;

import kotlin.jvm.functions.Function1;

// Runs one of the passcode lambdas of CryptographyRepository, selected by lambdaId.
public final class PasscodeCryptoFunction implements Function1 {
    public final int lambdaId;
    public final Passcode passcode;

    public PasscodeCryptoFunction(Passcode passcode, int i) {
        this.lambdaId = i;
        this.passcode = passcode;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only id 0 reaches the challenge helper; 1, 7 or -3 all fall through to the restore
        // helper, so a wrong id runs restore instead of failing.
        switch (this.lambdaId) {
            case 0:
                return CryptographyRepository.challengePasscode$lambda$2(this.passcode, (SafeSettingsClient) obj);
            default:
                return CryptographyRepository.restoreWithPasscode$lambda$0(this.passcode, (SafeSettingsClient) obj);
        }
    }
}
