/*
 * Fills a Ktor ParametersBuilder for one of two swap requests from a user id, two Crypto values
 * and an amount captured at construction. Index 0 targets the crypto swap rates form and every
 * other index the swap transaction creation form; the chosen SwapApi method receives the captured
 * values plus the builder passed to invoke, and its result is returned.
 */
package com.jalrivio.shared.features.swap.data;

import com.jalrivio.shared.domain.payments.Crypto;

import io.ktor.http.ParametersBuilder;

import kotlin.jvm.functions.Function1;

public final class SwapRequestParamsBuilder implements Function1 {
    // Selects which form builder this instance delegates to.
    public final int caseIndex;
    public final String userId;
    public final Crypto fromCrypto;
    public final Crypto toCrypto;
    public final String amount;

    public SwapRequestParamsBuilder(String userId, Crypto fromCrypto, Crypto toCrypto, String amount, int caseIndex) {
        this.caseIndex = caseIndex;
        this.userId = userId;
        this.fromCrypto = fromCrypto;
        this.toCrypto = toCrypto;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return SwapApi.buildCryptoSwapRatesForm(this.userId, this.fromCrypto, this.toCrypto, this.amount, (ParametersBuilder) obj);
            default:
                return SwapApi.buildCreateSwapTransactionForm(this.userId, this.fromCrypto, this.toCrypto, this.amount, (ParametersBuilder) obj);
        }
    }
}
