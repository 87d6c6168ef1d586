/*
 * On each invoke, supplies the serializer returned by one of five Raw types' static helpers,
 * picked by caseIndex. It takes no input, so the index alone decides the result.
 */
package com.jalrivio.shared.features.account.data.verification;

import kotlin.jvm.functions.Function0;

public final class VerificationRawFactory implements Function0 {
    public final int caseIndex;

    public VerificationRawFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: 
                return DocumentRaw.createSubTypesSerializer();
            case 1: 
                return LevelRaw.documentsNeededSerializer();
            case 2: 
                return VerificationInfoRaw.createKycLevelsSerializer();
            case 3: 
                return VerificationNameVisibilityRaw.optionsSerializer();
            // Index 4 and any unlisted value fall here.
            default: 
                return VerificationSessionRaw.levelsSerializer();
        }
    }
}
