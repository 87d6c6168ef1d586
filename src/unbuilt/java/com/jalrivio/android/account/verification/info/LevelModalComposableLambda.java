/*
 * Two-argument callback bound to one LevelModal. For id 0 it renders the modal's message, and for
 * any other id it renders the title. Either way it goes through VerificationInfoScreenKt with the
 * cast first argument and the unboxed int second argument.
 */
package com.jalrivio.android.account.verification.info;

import com.jalrivio.shared.features.account.ui.verification.info.LevelModal;

import kotlin.jvm.functions.Function2;

import q1.m_2;

// Composable lambda over a level modal; the id selects which body runs.
public final class LevelModalComposableLambda implements Function2 {
    public final int id;
    public final LevelModal levelModal;

    public LevelModalComposableLambda(LevelModal levelModal, int i) {
        this.id = i;
        this.levelModal = levelModal;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.id;
        LevelModal levelModal = this.levelModal;
        m_2 composer = (m_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Only 0 is tested, so ids 1 and -1 both reach the title branch.
        switch (i) {
            case 0:
                return VerificationInfoScreenKt.LevelModalMessageContent(levelModal, composer, intValue);
            default:
                return VerificationInfoScreenKt.LevelModalTitleContent(levelModal, composer, intValue);
        }
    }
}
