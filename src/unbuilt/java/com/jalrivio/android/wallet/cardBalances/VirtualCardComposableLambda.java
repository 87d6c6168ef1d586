/*
 * Dispatches a two-argument invoke to one of thirty ComposableSingletons functions, chosen by the
 * classId fixed at construction. Every branch casts the first argument to m_2 and unboxes the
 * second as an Integer, so the argument contract is the same for all ids. The targets cover the
 * virtual-card dialogs, card previews, filter chips, the create, load/unload and settings screens,
 * deposit, transaction status and withdraw fees. The result is whatever the chosen function
 * returns, handed back untyped.
 */
package com.jalrivio.android.wallet.cardBalances;

import com.jalrivio.android.wallet.cardBalances.createVirtualCard.ComposableSingletons$CreateVirtualCardScreenKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.ComposableSingletons$VirtualCardLoadUnloadMoneyScreenKt;
import com.jalrivio.android.wallet.cardBalances.settings.ComposableSingletons$VirtualCardSettingsScreenKt;
import com.jalrivio.android.wallet.deposit.ComposableSingletons$DepositScreenKt;
import com.jalrivio.android.wallet.transaction.ComposableSingletons$TransactionStatusPageScreenKt;
import com.jalrivio.android.wallet.withdraw.ComposableSingletons$WithdrawFeesContentKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class VirtualCardComposableLambda implements Function2 {
    /**
     * 0 to 28 are explicit; 29 and any other value, negative included, reach the default
     * withdraw-fees step branch.
     */
    public final int classId;

    public VirtualCardComposableLambda(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Ids by screen: 0 2FA dialog, 1–2 freeze dialog, 3–4 card previews, 5–6 OTP dialog, 7–8
        // terminate dialog, 9–10 filter chips, 11–13 create screen, 14–16 load/unload, 17–18
        // settings, 19–25 deposit, 26–27 status page, 28 and default withdraw fees. Any code that
        // constructs an instance with a given id depends on this numbering.
        switch (this.classId) {
            case 0:
                // A null second argument throws NullPointerException on unboxing, and a first
                // argument that is not an m_2 throws ClassCastException, here and in every other
                // branch.
                return ComposableSingletons$VirtualCardEnable2FAWarningDialogKt.renderEnable2FAWarningDialog((m_2) obj, ((Integer) obj2).intValue());
            case 1:
                // The Alt variant sits at 1 and the plain one at 2; settings at 17–18 also puts
                // Alt first, while load/unload puts its Alt last, at 16.
                return ComposableSingletons$VirtualCardFreezeWarningDialogKt.renderFreezeWarningDialogAlt((m_2) obj, ((Integer) obj2).intValue());
            case 2:
                return ComposableSingletons$VirtualCardFreezeWarningDialogKt.renderFreezeWarningDialog((m_2) obj, ((Integer) obj2).intValue());
            case 3:
                return ComposableSingletons$VirtualCardKt.renderStandardCardPreview((m_2) obj, ((Integer) obj2).intValue());
            case 4:
                return ComposableSingletons$VirtualCardKt.renderLiteCardPreview((m_2) obj, ((Integer) obj2).intValue());
            case 5:
                return ComposableSingletons$VirtualCardOtpDialogKt.otpDialogContent((m_2) obj, ((Integer) obj2).intValue());
            case 6:
                return ComposableSingletons$VirtualCardOtpDialogKt.otpDialogPreview((m_2) obj, ((Integer) obj2).intValue());
            case 7:
                return ComposableSingletons$VirtualCardTerminateWarningDialogKt.terminateWarningContent((m_2) obj, ((Integer) obj2).intValue());
            case 8:
                return ComposableSingletons$VirtualCardTerminateWarningDialogKt.terminateWarningPreview((m_2) obj, ((Integer) obj2).intValue());
            case 9:
                return ComposableSingletons$VirtualCardsFilterChipKt.filterChipsContent((m_2) obj, ((Integer) obj2).intValue());
            case 10:
                return ComposableSingletons$VirtualCardsFilterChipKt.filterChipsPreview((m_2) obj, ((Integer) obj2).intValue());
            case 11:
                return ComposableSingletons$CreateVirtualCardScreenKt.backIconContent((m_2) obj, ((Integer) obj2).intValue());
            case 12:
                return ComposableSingletons$CreateVirtualCardScreenKt.previewScreen((m_2) obj, ((Integer) obj2).intValue());
            case 13:
                return ComposableSingletons$CreateVirtualCardScreenKt.previewScreenWithDefaultHandler((m_2) obj, ((Integer) obj2).intValue());
            case 14:
                return ComposableSingletons$VirtualCardLoadUnloadMoneyScreenKt.loadUnloadMoneyContent((m_2) obj, ((Integer) obj2).intValue());
            case 15:
                return ComposableSingletons$VirtualCardLoadUnloadMoneyScreenKt.loadUnloadMoneyPreview((m_2) obj, ((Integer) obj2).intValue());
            case 16:
                return ComposableSingletons$VirtualCardLoadUnloadMoneyScreenKt.loadUnloadMoneyPreviewAlt((m_2) obj, ((Integer) obj2).intValue());
            case 17:
                return ComposableSingletons$VirtualCardSettingsScreenKt.renderVirtualCardSettingsPreviewAlt((m_2) obj, ((Integer) obj2).intValue());
            case 18:
                return ComposableSingletons$VirtualCardSettingsScreenKt.renderVirtualCardSettingsPreview((m_2) obj, ((Integer) obj2).intValue());
            case 19:
                // Deposit spans seven ids, 19 to 25, with preview variants at both ends and the
                // warning-dialog preview (23) just before the dialog itself (24).
                return ComposableSingletons$DepositScreenKt.depositContentPreview((m_2) obj, ((Integer) obj2).intValue());
            case 20:
                return ComposableSingletons$DepositScreenKt.emptyContent((m_2) obj, ((Integer) obj2).intValue());
            case 21:
                return ComposableSingletons$DepositScreenKt.copyIcon((m_2) obj, ((Integer) obj2).intValue());
            case 22:
                return ComposableSingletons$DepositScreenKt.copyIconVariant((m_2) obj, ((Integer) obj2).intValue());
            case 23:
                return ComposableSingletons$DepositScreenKt.custodialWarningDialogPreview((m_2) obj, ((Integer) obj2).intValue());
            case 24:
                return ComposableSingletons$DepositScreenKt.custodialWarningDialog((m_2) obj, ((Integer) obj2).intValue());
            case 25:
                return ComposableSingletons$DepositScreenKt.depositContentPreviewAlt((m_2) obj, ((Integer) obj2).intValue());
            case 26:
                return ComposableSingletons$TransactionStatusPageScreenKt.reasonSectionFirst((m_2) obj, ((Integer) obj2).intValue());
            case 27:
                return ComposableSingletons$TransactionStatusPageScreenKt.reasonSectionSecond((m_2) obj, ((Integer) obj2).intValue());
            case 28:
                return ComposableSingletons$WithdrawFeesContentKt.renderFeesDefault((m_2) obj, ((Integer) obj2).intValue());
            // Reached by 29 and by anything unlisted; for example, classId 30 also renders the
            // fees step.
            default:
                return ComposableSingletons$WithdrawFeesContentKt.renderFeesStep((m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
