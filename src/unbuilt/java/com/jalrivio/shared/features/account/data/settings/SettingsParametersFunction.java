/*
 * Holds three strings and, once given a ParametersBuilder, forwards them in stored order plus the
 * builder to one of seven form-building helpers. These helpers span account settings, rates, chat,
 * trades and wallet cards. The caller must order the strings as the chosen helper expects, since
 * nothing here checks or reorders them.
 */
package com.jalrivio.shared.features.account.data.settings;

import com.jalrivio.shared.features.rate.data.RatesApi;
import com.jalrivio.shared.features.trade.data.ChatApi;
import com.jalrivio.shared.features.trade.data.TradeApi;
import com.jalrivio.shared.features.wallet.data.WalletApi;

import io.ktor.http.ParametersBuilder;

import kotlin.jvm.functions.Function1;

public final class SettingsParametersFunction implements Function1 {
    public final int caseIndex;
    public final String first;
    public final String second;
    public final String third;

    /**
     * caseIndex comes last; values 0 to 5 map to explicit cases, and anything else maps to the
     * unfreeze-card form.
     */
    public SettingsParametersFunction(String first, String second, String third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object line) {
        int v = this.caseIndex;
        String value = this.second;
        String third = this.third;
        switch (v) {
            case 0: 
                return AccountSettingsApi.buildChangePasswordParams(this.first, value, third, ((ParametersBuilder) line));
            case 1: 
                return AccountSettingsApi.buildReportUserParams(this.first, value, third, ((ParametersBuilder) line));
            case 2: 
                return RatesApi.appendRateParameters(this.first, value, third, ((ParametersBuilder) line));
            case 3: 
                return ChatApi.sendFormParameters(this.first, value, third, ((ParametersBuilder) line));
            case 4: 
                return TradeApi.initiateForm(this.first, value, third, ((ParametersBuilder) line));
            case 5: 
                return WalletApi.buildShowCardDetailsForm(this.first, value, third, ((ParametersBuilder) line));
            // Reached for 6 and for any out-of-range index, so a wrong index builds an unfreeze
            // request rather than failing.
            default: 
                return WalletApi.buildUnfreezeVirtualCardForm(this.first, value, third, ((ParametersBuilder) line));
        }
    }
}
