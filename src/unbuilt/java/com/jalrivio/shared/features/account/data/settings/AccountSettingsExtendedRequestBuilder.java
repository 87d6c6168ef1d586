/*
 * Captures four Strings and an index. On each call it forwards all four Strings, in order, with
 * the input cast to a ktor ParametersBuilder, to one of six formParameters helpers:
 * AccountSettingsApi $lambda$9 to $11 for indices 0 to 2, and WalletApi $lambda$6 to $8 for 3, 4
 * and anything else. The constructor takes the index first, unlike the sibling builders that take
 * it last, so argument order must be checked when creating instances.
 */
package com.jalrivio.shared.features.account.data.settings;

import com.jalrivio.shared.features.wallet.data.WalletApi;

import io.ktor.http.ParametersBuilder;

import kotlin.jvm.functions.Function1;

public final class AccountSettingsExtendedRequestBuilder implements Function1 {
    public final int index;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public AccountSettingsExtendedRequestBuilder(int index, String first, String second, String third, String fourth) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int index = this.index;
        String first = this.first;
        String second = this.second;
        String third = this.third;
        String fourth = this.fourth;
        // A non-null input of another type throws ClassCastException here. An index that is
        // negative or large, such as 9, reaches WalletApi.formParameters$lambda$8.
        switch (index) {
            case 0:
                return AccountSettingsApi.formParameters$lambda$9(first, second, third, fourth, (ParametersBuilder) input);
            case 1:
                return AccountSettingsApi.formParameters$lambda$10(first, second, third, fourth, (ParametersBuilder) input);
            case 2:
                return AccountSettingsApi.formParameters$lambda$11(first, second, third, fourth, (ParametersBuilder) input);
            case 3:
                return WalletApi.formParameters$lambda$6(first, second, third, fourth, (ParametersBuilder) input);
            case 4:
                return WalletApi.formParameters$lambda$7(first, second, third, fourth, (ParametersBuilder) input);
            default:
                return WalletApi.formParameters$lambda$8(first, second, third, fourth, (ParametersBuilder) input);
        }
    }
}
