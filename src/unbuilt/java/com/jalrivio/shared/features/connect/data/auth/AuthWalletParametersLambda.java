/*
 * Captures seven String values and a case index. When invoked with a ktor ParametersBuilder, it
 * passes all seven in the same order, plus the builder, to one of three append methods and returns
 * that method's result. One of these methods is on AuthApi and two are on WalletApi.
 */
package com.jalrivio.shared.features.connect.data.auth;

import com.jalrivio.shared.features.wallet.data.WalletApi;

import io.ktor.http.ParametersBuilder;

import kotlin.jvm.functions.Function1;

public final class AuthWalletParametersLambda implements Function1 {
    /**
     * 0 picks AuthApi.appendRevokeParameters, 1 picks WalletApi.appendWalletParameters, and any
     * other value picks WalletApi.appendTransferParameters.
     */
    public final int caseIndex;
    public final String first;
    public final String fifth;
    public final String sixth;
    public final String seventh;
    public final String second;
    public final String third;
    public final String fourth;

    public AuthWalletParametersLambda(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object obj) {
        String first = this.first;
        String second = this.second;
        String third = this.third;
        String fourth = this.fourth;
        String fifth = this.fifth;
        String sixth = this.sixth;
        String seventh = this.seventh;
        // Anything other than a ParametersBuilder makes this cast throw ClassCastException; a null
        // passes the cast and reaches the chosen method as null.
        ParametersBuilder parametersBuilder = (ParametersBuilder) obj;
        switch (this.caseIndex) {
            case 0:
                return AuthApi.appendRevokeParameters(first, second, third, fourth, fifth, sixth, seventh, parametersBuilder);
            case 1:
                return WalletApi.appendWalletParameters(first, second, third, fourth, fifth, sixth, seventh, parametersBuilder);
            default:
				return WalletApi.appendTransferParameters(first, second, third, fourth, fifth, sixth, seventh, parametersBuilder);
        }
    }
}
