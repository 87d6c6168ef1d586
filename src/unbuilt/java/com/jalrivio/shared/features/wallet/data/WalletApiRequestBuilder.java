/*
 * Captures five withdrawal strings and a selector. When invoked with a ktor ParametersBuilder, it
 * passes them to one of two WalletApi helpers that fill request parameters. Case 0 builds
 * parameters for initiating a withdrawal; any other selector builds them for the withdrawal
 * itself. Both helpers get the strings in the same order.
 */
package com.jalrivio.shared.features.wallet.data;

import io.ktor.http.ParametersBuilder;

import kotlin.jvm.functions.Function1;

public final class WalletApiRequestBuilder implements Function1 {
    public final int classId;
    public final String $crypto;
    public final String $network;
    public final String $token;
    public final String $password;
    public final String $address;

    /**
     * The selector is the third constructor argument, between network and token, so callers must
     * keep that position.
     */
    public WalletApiRequestBuilder(String str, String str2, int i, String str3, String str4, String str5) {
        this.classId = i;
        this.$crypto = str;
        this.$network = str2;
        this.$token = str3;
        this.$password = str4;
        this.$address = str5;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ParametersBuilder parametersBuilder = (ParametersBuilder) obj;
                return WalletApi.initiateWithdrawParameters(this.$crypto, this.$network, this.$token, this.$password, this.$address, parametersBuilder);
            // Any non-zero selector, including unexpected ones, builds the withdraw parameters.
            default:
                ParametersBuilder parametersBuilder2 = (ParametersBuilder) obj;
                return WalletApi.withdrawParameters(this.$crypto, this.$network, this.$token, this.$password, this.$address, parametersBuilder2);
        }
    }
}
