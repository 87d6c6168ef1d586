/*
 * Captures two Strings and an index, and on each call forwards both Strings and the input to one
 * of eighteen branches. Seventeen of them pass the input as a ktor ParametersBuilder to
 * formParameters helpers of account settings, verification, auth, listings, chat, trade and wallet
 * code, and return the helper's result. The default branch instead treats the input as a c0_2,
 * joins the two Strings with a comma and a space, hands that text and the input to z.d, and
 * returns Unit.
 */
package com.jalrivio.shared.features.account.data.settings;

import com.jalrivio.shared.features.account.data.verification.VerificationApi;
import com.jalrivio.shared.features.connect.data.auth.AuthApi;
import com.jalrivio.shared.features.listings.data.ListingsApi;
import com.jalrivio.shared.features.trade.data.ChatApi;
import com.jalrivio.shared.features.trade.data.TradeApi;
import com.jalrivio.shared.features.wallet.data.WalletApi;

import io.ktor.http.ParametersBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o3.c0_2;
import o3.z;

public final class AccountSettingsRequestBuilder implements Function1 {
    public final int index;
    /**
     * First and second are passed in this order to every helper, and the default branch joins them
     * in the same order.
     */
    public final String first;
    public final String second;

    public AccountSettingsRequestBuilder(String first, String second, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int index = this.index;
        String first = this.first;
        String second = this.second;
        // Indices 0 to 16 map one-to-one to the helpers below. Any other value, for example 17 or
        // -1, takes the default branch, whose input must be a c0_2 rather than a
        // ParametersBuilder.
        switch (index) {
            case 0:
                return AccountSettingsApi.formParameters$lambda$0(first, second, (ParametersBuilder) input);
            case 1:
                return AccountSettingsApi.formParameters$lambda$1(first, second, (ParametersBuilder) input);
            case 2:
                return AccountSettingsApi.formParameters$lambda$2(first, second, (ParametersBuilder) input);
            case 3:
                return PhoneVerificationApi.formParameters$lambda$0(first, second, (ParametersBuilder) input);
            case 4:
                return VerificationApi.formParameters$lambda$0(first, second, (ParametersBuilder) input);
            case 5:
                return AuthApi.formParameters$lambda$0(first, second, (ParametersBuilder) input);
            case 6:
                return AuthApi.formParameters$lambda$1(first, second, (ParametersBuilder) input);
            case 7:
                return ListingsApi.formParameters$lambda$0(first, second, (ParametersBuilder) input);
            case 8:
                return ListingsApi.formParameters$lambda$1(first, second, (ParametersBuilder) input);
            case 9:
                return ListingsApi.formParameters$lambda$2(first, second, (ParametersBuilder) input);
            case 10:
                return ChatApi.formParameters$lambda$0(first, second, (ParametersBuilder) input);
            case 11:
                return TradeApi.formParameters$lambda$0(first, second, (ParametersBuilder) input);
            case 12:
                return WalletApi.formParameters$lambda$0(first, second, (ParametersBuilder) input);
            case 13:
                return WalletApi.formParameters$lambda$1(first, second, (ParametersBuilder) input);
            case 14:
                return WalletApi.formParameters$lambda$2(first, second, (ParametersBuilder) input);
            case 15:
                return WalletApi.formParameters$lambda$3(first, second, (ParametersBuilder) input);
            case 16:
                return WalletApi.formParameters$lambda$4(first, second, (ParametersBuilder) input);
            default:
                c0_2 target = (c0_2) input;
                // Example: first "a" and second "b" give "a, b". A null String is concatenated as
                // the text null, so this concatenation does not throw.
                z.d(first + ", " + second, target);
                // Returns Unit itself rather than a helper's result, so this branch yields the
                // same value on every call.
                return Unit.INSTANCE;
        }
    }
}
