/*
 * Applies one of two upload timeout setups to the HttpTimeoutConfig given to invoke, choosing
 * between the single-document and multiple-document helpers by caseIndex.
 */
package com.jalrivio.shared.features.account.data.verification;

import io.ktor.client.plugins.HttpTimeoutConfig;

import kotlin.jvm.functions.Function1;

public final class UploadTimeoutConfigFunction implements Function1 {
    public final int caseIndex;

    public UploadTimeoutConfigFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object line) {
        HttpTimeoutConfig httpTimeoutConfig = (HttpTimeoutConfig) line;
        // Only 0 picks the single-document setup; every other value uses the multiple-document
        // one.
        switch (this.caseIndex) {
            case 0: 
                return VerificationApi$uploadDocument$2.configureUploadTimeouts(httpTimeoutConfig);
            default: 
                return VerificationApi$uploadMultipleDocuments$2.configureUploadTimeouts(httpTimeoutConfig);
        }
    }
}
