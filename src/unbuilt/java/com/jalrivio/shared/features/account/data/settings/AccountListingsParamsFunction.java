/*
 * Defers building form parameters for one of three requests until a ParametersBuilder is supplied.
 * The two strings and the flag are captured at construction, and invoke passes them in that order,
 * with the builder, to a notification-setting, disable-listing or enable-listing helper chosen by
 * caseIndex.
 */
package com.jalrivio.shared.features.account.data.settings;

import com.jalrivio.shared.features.listings.data.ListingsApi;

import io.ktor.http.ParametersBuilder;

import kotlin.jvm.functions.Function1;

public final class AccountListingsParamsFunction implements Function1 {
    public final int caseIndex;
    public final String first;
    public final String second;
    public final boolean flag;

    public AccountListingsParamsFunction(String first, String second, boolean flag) {
        // The three-argument form fixes caseIndex at 0, so it always selects the
        // notification-setting helper.
        this(0, first, second, flag);
    }

    public AccountListingsParamsFunction(int caseIndex, String first, String second, boolean flag) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object line) {
        int v = this.caseIndex;
        String value = this.second;
        // Indices 0 and 1 pick their own helpers; 2 or any other value, negative included, falls
        // to the enable-listing branch.
        switch (v) {
            case 0: 
                return AccountSettingsApi.buildNotificationSettingParams(this.first, value, this.flag, ((ParametersBuilder) line));
            case 1: 
                return ListingsApi.disableListingParams(this.first, value, this.flag, ((ParametersBuilder) line));
            default: 
                return ListingsApi.enableListingParams(this.first, value, this.flag, ((ParametersBuilder) line));
        }
    }
}
