/*
 * Captures a name and a PhoneNumber and, when invoked with a ParametersBuilder, passes all three
 * to one of two PhoneVerificationApi form builders.
 */
package com.jalrivio.shared.features.account.data.settings;

import com.jalrivio.shared.domain.account.PhoneNumber;

import io.ktor.http.ParametersBuilder;

import kotlin.jvm.functions.Function1;

public final class PhoneVerificationParamsFunction implements Function1 {
    public final int caseIndex;
    public final String name;
    public final PhoneNumber phone;

    public PhoneVerificationParamsFunction(String name, PhoneNumber phone, int caseIndex) {
        this.caseIndex = caseIndex;
        this.name = name;
        this.phone = phone;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object line) {
        int v = this.caseIndex;
        PhoneNumber phone = this.phone;
        // Index 0 selects the retry variant; 1 or any other value selects the plain attach form.
        switch (v) {
            case 0: 
                return PhoneVerificationApi.retryAttachPhoneFormParameters(this.name, phone, ((ParametersBuilder) line));
            default: 
                return PhoneVerificationApi.attachPhoneFormParameters(this.name, phone, ((ParametersBuilder) line));
        }
    }
}
