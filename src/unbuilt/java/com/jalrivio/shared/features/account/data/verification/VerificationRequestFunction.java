/*
 * Captures the many string fields of either a verification request or a listings query and, given
 * a ParametersBuilder, passes them all to the matching form builder. The constructor chosen fixes
 * which builder runs, and the tag field holds a Boolean or a Tag accordingly.
 */
package com.jalrivio.shared.features.account.data.verification;

import com.jalrivio.shared.domain.payments.Tag;
import com.jalrivio.shared.features.listings.data.ListingsApi;

import io.ktor.http.ParametersBuilder;

import kotlin.jvm.functions.Function1;

public final class VerificationRequestFunction implements Function1 {
    public final int caseIndex;
    /**
     * Typed Object because it stores the Boolean under caseIndex 0 and a Tag under caseIndex 1;
     * invoke casts it back according to the index.
     */
    public final Object tag;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;
    public final String eighth;
    public final String ninth;

    /**
     * Selected when the sixth argument is a Boolean; sets caseIndex 0.
     */
    public VerificationRequestFunction(String first, String second, String third, String fourth, String fifth, Boolean isEmailVerificationStyle, String filterByTagName, String tradeId, String orderId, String availableAmount) {
        this.caseIndex = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.tag = isEmailVerificationStyle;
        this.sixth = filterByTagName;
        this.seventh = tradeId;
        this.eighth = orderId;
        this.ninth = availableAmount;
    }

    /**
     * Selected when the ninth argument is a Tag; sets caseIndex 1. Both constructors store
     * filterByTagName, tradeId and orderId in sixth to eighth and availableAmount in ninth.
     */
    public VerificationRequestFunction(String first, String second, String third, String fourth, String fifth, String filterByTagName, String tradeId, String orderId, Tag tag, String availableAmount) {
        this.caseIndex = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = filterByTagName;
        this.seventh = tradeId;
        this.eighth = orderId;
        this.tag = tag;
        this.ninth = availableAmount;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object line) {
        int v = this.caseIndex;
        Object obj = this.tag;
        String status = this.ninth;
        switch (v) {
            case 0: 
                // Arguments go out in constructor order: the Boolean comes sixth, and ninth, from
                // availableAmount, comes last before the builder.
                return VerificationApi.buildGenerateRequestForm(this.first, this.second, this.third, this.fourth, this.fifth, ((Boolean) obj), this.sixth, this.seventh, this.eighth, status, ((ParametersBuilder) line));
            default: 
                return ListingsApi.listingsParams(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, ((Tag) obj), status, ((ParametersBuilder) line));
        }
    }
}
