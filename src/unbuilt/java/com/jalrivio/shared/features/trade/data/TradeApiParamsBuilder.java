/*
 * Fills a Ktor ParametersBuilder with a trade id captured at construction: index 0 calls
 * TradeApi.tradesForm and any other index TradeApi.readAllForm, each getting the id and the
 * builder passed to invoke.
 */
package com.jalrivio.shared.features.trade.data;

import io.ktor.http.ParametersBuilder;

import kotlin.jvm.functions.Function1;

public final class TradeApiParamsBuilder implements Function1 {
    // Selects which form builder this instance delegates to.
    public final int caseIndex;
    public final String tradeId;

    public TradeApiParamsBuilder(String str, int caseIndex) {
        this.caseIndex = caseIndex;
        this.tradeId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return TradeApi.tradesForm(this.tradeId, (ParametersBuilder) obj);
            default:
                return TradeApi.readAllForm(this.tradeId, (ParametersBuilder) obj);
        }
    }
}
