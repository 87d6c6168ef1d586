/*
 * Turns a case number and a flags value into a two-argument function that renders one of thirty
 * preview functions across the card, deposit, transaction status and withdraw screens. invoke
 * casts the first argument to q1.m_2 and unboxes the second as an Integer. It then passes the
 * stored flags and both arguments, in the same order, to the chosen preview. Instances differ only
 * in which preview runs and with which flags.
 */
package com.jalrivio.android.wallet.cardBalances;

import com.jalrivio.android.wallet.cardBalances.createVirtualCard.CreateVirtualCardScreenKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyScreenKt;
import com.jalrivio.android.wallet.cardBalances.settings.VirtualCardSettingsScreenKt;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;
import com.jalrivio.android.wallet.transaction.TransactionStatusPageScreenKt;
import com.jalrivio.android.wallet.withdraw.WithdrawFeesContentKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInfoContentKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInputContentKt;
import com.jalrivio.android.wallet.withdraw.WithdrawScreenKt;
import com.jalrivio.android.wallet.withdraw.confirmation.WithdrawConfirmationScreenKt;

import kotlin.jvm.functions.Function2;

public final class VirtualCardScreenContent implements Function2 {
    public final int caseIndex;
    /**
     * Forwarded unchanged as the first argument of every target, and invoke never alters it.
     */
    public final int $changedFlags;

    /**
     * The flags come first and the case second, the reverse of the field order. For example, new
     * VirtualCardScreenContent(0, 12) renders DepositScreenContentPreview with flags 0.
     */
    public VirtualCardScreenContent(int i, int i2) {
        this.caseIndex = i2;
        this.$changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        q1.m_2 composer = (q1.m_2) obj;
        // The second argument must be a non-null Integer. A null fails on unboxing and any other
        // type fails on the cast, both before a case is chosen.
        int intValue = ((Integer) obj2).intValue();
        int i2 = this.$changedFlags;
        switch (i) {
            case 0:
                // Dark variants do not follow a fixed parity. Case 1 is the Dark filter chip
                // preview and case 2 the one without a suffix, while case 7 is the settings
                // preview without a suffix and case 8 the Dark one, so each number must be checked
                // against its target.
                return VirtualCardTerminateWarningDialogKt.VirtualCardTerminateWarningDialogPreviewDark(i2, composer, intValue);
            case 1:
                return VirtualCardsFilterChipKt.VirtualCardsFilterChipPreviewDark(i2, composer, intValue);
            case 2:
                return VirtualCardsFilterChipKt.VirtualCardsFilterChipPreview(i2, composer, intValue);
            case 3:
                return CreateVirtualCardScreenKt.CreateVirtualCardScreenContentPreviewDark(i2, composer, intValue);
            case 4:
                return CreateVirtualCardScreenKt.CreateVirtualCardScreenContentPreview(i2, composer, intValue);
            case 5:
                return VirtualCardLoadUnloadMoneyScreenKt.VirtualCardLoadUnloadMoneyScreenPreviewDark(i2, composer, intValue);
            case 6:
                return VirtualCardLoadUnloadMoneyScreenKt.VirtualCardLoadUnloadMoneyScreenPreview(i2, composer, intValue);
            case 7:
                return VirtualCardSettingsScreenKt.VirtualCardSettingsScreenContentPreview(i2, composer, intValue);
            case 8:
                return VirtualCardSettingsScreenKt.VirtualCardSettingsScreenContentPreviewDark(i2, composer, intValue);
            case 9:
                return DepositScreenKt.CustodialVirtualCardInformationContentPreview(i2, composer, intValue);
            case 10:
                return DepositScreenKt.CustodialVirtualCardInformationContentPreviewDark(i2, composer, intValue);
            case 11:
                return DepositScreenKt.DepositScreenContentPreviewDark(i2, composer, intValue);
            case 12:
                return DepositScreenKt.DepositScreenContentPreview(i2, composer, intValue);
            case 13:
                return TransactionStatusPageScreenKt.TransactionStatusPageScreenPreview(i2, composer, intValue);
            case 14:
                return TransactionStatusPageScreenKt.TransactionStatusPageScreenPreviewDark(i2, composer, intValue);
            case 15:
                // Cases 15 to 20 reach the three withdraw step content files, two previews each,
                // before the withdraw screen previews of cases 21 to 28.
                return WithdrawFeesContentKt.WithdrawStep3ContentPreview(i2, composer, intValue);
            case 16:
                return WithdrawFeesContentKt.WithdrawStep3ContentDarkPreview(i2, composer, intValue);
            case 17:
                return WithdrawInfoContentKt.WithdrawStep1ContentPreview(i2, composer, intValue);
            case 18:
                return WithdrawInfoContentKt.WithdrawStep1ContentLightPreview(i2, composer, intValue);
            case 19:
                return WithdrawInputContentKt.WithdrawStep2ContentPreview(i2, composer, intValue);
            case 20:
                return WithdrawInputContentKt.WithdrawStep2ContentDarkPreview(i2, composer, intValue);
            case 21:
                return WithdrawScreenKt.WithdrawScreenPreviewStep1aDark(i2, composer, intValue);
            case 22:
                return WithdrawScreenKt.WithdrawScreenPreviewStep1b(i2, composer, intValue);
            case 23:
                return WithdrawScreenKt.WithdrawScreenPreviewStep3ContentDark(i2, composer, intValue);
            case 24:
                return WithdrawScreenKt.WithdrawScreenPreviewStep2DarkContent(i2, composer, intValue);
            case 25:
                return WithdrawScreenKt.WithdrawScreenPreviewStep3Content(i2, composer, intValue);
            case 26:
                return WithdrawScreenKt.WithdrawScreenPreviewStep1bDark(i2, composer, intValue);
            case 27:
                return WithdrawScreenKt.WithdrawScreenPreviewStep2Content(i2, composer, intValue);
            case 28:
                return WithdrawScreenKt.WithdrawScreenPreviewStep1aLight(i2, composer, intValue);
            default:
                // Reached by 29 and by any number outside 0 to 28, including negatives, so an
                // unknown case still renders Step3SuccessScreenPreview.
                return WithdrawConfirmationScreenKt.Step3SuccessScreenPreview(i2, composer, intValue);
        }
    }
}
