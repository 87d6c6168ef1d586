/*
 * Routes a single argument to one of thirty one-argument functions, picked by the case number
 * given at construction. The targets are preview callbacks and event handlers for the filter chip,
 * create-card, load/unload, settings, deposit and withdraw screens, nav-argument setup for five
 * routes, and a few text and card callbacks. The object keeps no state besides caseIndex. The cast
 * applied to the argument differs per case, so a caller must pass the type its case expects, or
 * the cast throws ClassCastException before the target runs.
 */
package com.jalrivio.android.wallet.cardBalances;

import com.jalrivio.android.wallet.cardBalances.createVirtualCard.ComposableSingletons$CreateVirtualCardScreenKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.CreateVirtualCardRoute;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.ComposableSingletons$VirtualCardLoadUnloadMoneyScreenKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyRoute;
import com.jalrivio.android.wallet.cardBalances.settings.ComposableSingletons$VirtualCardSettingsScreenKt;
import com.jalrivio.android.wallet.cardBalances.settings.VirtualCardSettingsRoute;
import com.jalrivio.android.wallet.cardBalances.settings.VirtualCardSettingsScreenKt;
import com.jalrivio.android.wallet.deposit.ComposableSingletons$DepositScreenKt;
import com.jalrivio.android.wallet.deposit.DepositRoute;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;
import com.jalrivio.android.wallet.transaction.TransactionStatusPageRoute;
import com.jalrivio.android.wallet.transaction.TransactionStatusPageScreenKt;
import com.jalrivio.android.wallet.withdraw.ComposableSingletons$WithdrawFeesContentKt;
import com.jalrivio.android.wallet.withdraw.ComposableSingletons$WithdrawInfoContentKt;
import com.jalrivio.android.wallet.withdraw.ComposableSingletons$WithdrawInputContentKt;
import com.jalrivio.android.wallet.withdraw.ComposableSingletons$WithdrawScreenKt;
import com.jalrivio.shared.domain.wallet.CardBalance;
import com.jalrivio.shared.domain.wallet.VirtualCardFilter;
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract;
import com.jalrivio.shared.features.wallet.ui.deposit.DepositContract;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;

import kotlin.jvm.functions.Function1;

import n2.i0_2;

public final class VirtualCardDispatcher1 implements Function1 {
    /**
     * Values 0 to 28 each select their own case. 29 and every value outside that range reach the
     * default, the withdraw screen's fourthPreviewEventHandler.
     */
    public final int caseIndex;

    public VirtualCardDispatcher1(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                // Cases 0 and 1 expect a VirtualCardFilter. Passing, for example, a String here
                // fails at the cast.
                return ComposableSingletons$VirtualCardsFilterChipKt.firstPreviewFilterCallback((VirtualCardFilter) obj);
            case 1:
                return ComposableSingletons$VirtualCardsFilterChipKt.secondPreviewFilterCallback((VirtualCardFilter) obj);
            case 2:
                // The argument must be an n2.i0_2 and is passed on to
                // VirtualCardKt.applyCardGraphicsLayer.
                return VirtualCardKt.applyCardGraphicsLayer((i0_2) obj);
            case 3:
                // Screen cases mostly come in pairs of first and second preview handlers that cast
                // to that screen's contract Event type, so cases 3 and 4 both need a
                // CreateVirtualCardContract.Event.
                return ComposableSingletons$CreateVirtualCardScreenKt.firstPreviewEventHandler((CreateVirtualCardContract.Event) obj);
            case 4:
                return ComposableSingletons$CreateVirtualCardScreenKt.secondPreviewEventHandler((CreateVirtualCardContract.Event) obj);
            case 5:
                // Cases 5, 8, 11, 15 and 18 cast the argument to v6.j_2 and call
                // configureNavArgument through a Companion type, each for a different route.
                return ((CreateVirtualCardRoute.Companion) null).configureNavArgument((v6.j_2) obj);
            case 6:
                return ComposableSingletons$VirtualCardLoadUnloadMoneyScreenKt.firstPreviewEventHandler((VirtualCardLoadUnloadMoneyContract.Event) obj);
            case 7:
                return ComposableSingletons$VirtualCardLoadUnloadMoneyScreenKt.secondPreviewEventHandler((VirtualCardLoadUnloadMoneyContract.Event) obj);
            case 8:
                return ((VirtualCardLoadUnloadMoneyRoute.Companion) null).configureNavArgument((v6.j_2) obj);
            case 9:
                return ComposableSingletons$VirtualCardSettingsScreenKt.firstPreviewEventHandler((VirtualCardSettingsContract.Event) obj);
            case 10:
                return ComposableSingletons$VirtualCardSettingsScreenKt.secondPreviewEventHandler((VirtualCardSettingsContract.Event) obj);
            case 11:
                return ((VirtualCardSettingsRoute.Companion) null).configureNavArgument((v6.j_2) obj);
            case 12:
                // The only case that takes a CardBalance, which goes to the settings screen's
                // onCardBalanceSelected.
                return VirtualCardSettingsScreenKt.onCardBalanceSelected((CardBalance) obj);
            case 13:
                return ComposableSingletons$DepositScreenKt.firstPreviewEventHandler((DepositContract.Event) obj);
            case 14:
                return ComposableSingletons$DepositScreenKt.secondPreviewEventHandler((DepositContract.Event) obj);
            case 15:
                return ((DepositRoute.Companion) null).configureNavArgument((v6.j_2) obj);
            case 16:
                // Cases 16, 17 and 19 take a String: two for the deposit screen and one for the
                // transaction status page.
                return DepositScreenKt.firstDepositTextCallback((String) obj);
            case 17:
                return DepositScreenKt.secondDepositTextCallback((String) obj);
            case 18:
                return ((TransactionStatusPageRoute.Companion) null).configureNavArgument((v6.j_2) obj);
            case 19:
                return TransactionStatusPageScreenKt.transactionTextCallback((String) obj);
            case 20:
                // Cases 20 to 29 all cast to WithdrawContract.Event, so any of them accepts the
                // same argument. They differ only in which withdraw file's handler receives it.
                return ComposableSingletons$WithdrawFeesContentKt.firstPreviewEventHandler((WithdrawContract.Event) obj);
            case 21:
                return ComposableSingletons$WithdrawFeesContentKt.secondPreviewEventHandler((WithdrawContract.Event) obj);
            case 22:
                return ComposableSingletons$WithdrawInfoContentKt.firstPreviewEventHandler((WithdrawContract.Event) obj);
            case 23:
                return ComposableSingletons$WithdrawInfoContentKt.secondPreviewEventHandler((WithdrawContract.Event) obj);
            case 24:
                return ComposableSingletons$WithdrawInputContentKt.firstPreviewEventHandler((WithdrawContract.Event) obj);
            case 25:
                return ComposableSingletons$WithdrawInputContentKt.secondPreviewEventHandler((WithdrawContract.Event) obj);
            case 26:
                // The withdraw screen has four handlers, cases 26 to 28 plus the default, unlike
                // the paired handlers of the other screens.
                return ComposableSingletons$WithdrawScreenKt.firstPreviewEventHandler((WithdrawContract.Event) obj);
            case 27:
                return ComposableSingletons$WithdrawScreenKt.secondPreviewEventHandler((WithdrawContract.Event) obj);
            case 28:
                return ComposableSingletons$WithdrawScreenKt.thirdPreviewEventHandler((WithdrawContract.Event) obj);
            default:
                return ComposableSingletons$WithdrawScreenKt.fourthPreviewEventHandler((WithdrawContract.Event) obj);
        }
    }
}
