/*
 * Lets one Function0 class stand in for thirty no-argument actions spread across the trades,
 * create-virtual-card, card load/unload, card settings, deposit and transaction status screens.
 * Each instance holds one Function1 callback and an int selector, both final and set once. Each
 * call to invoke passes that callback unchanged to whichever screen-level function the selector
 * picks. A given instance therefore always runs the same action, and the thunk keeps no other
 * state between calls.
 */
package com.jalrivio.android.trade.trades;

import com.jalrivio.android.wallet.cardBalances.createVirtualCard.CreateVirtualCardScreenKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyScreenKt;
import com.jalrivio.android.wallet.cardBalances.settings.VirtualCardSettingsScreenKt;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;
import com.jalrivio.android.wallet.transaction.TransactionStatusPageScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of several callback-bound actions, chosen by kind.
public final class TradesActionThunk implements Function0 {
    /**
     * Only ever passed as the argument to the chosen action and never called here, so when it runs
     * and with what value is up to the target function.
     */
    public final Function1 onAction;
    /**
     * Values 0 through 28 each pick one explicit branch; any other value, including negatives or
     * anything above 28, reaches the default branch.
     */
    public final int kind;

    /**
     * Neither argument is checked, so a null callback is not rejected here and is simply handed on
     * to the target.
     */
    public TradesActionThunk(Function1 onAction, int kind) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch returns whatever its target returns, so the result type depends on kind; for
        // example, kind 8 returns the value of the load/unload screen's firstAction.
        switch (this.kind) {
            case 0:
                return TradesScreenKt.tradesScreenAction(this.onAction);
            case 1:
                // Kinds 1 to 7 map in order to the create-virtual-card screen's first through
                // seventh actions, 8 to 10 to load/unload, 11 to 14 to the settings screen actions
                // and 15 to 20 to its content actions.
                return CreateVirtualCardScreenKt.firstAction(this.onAction);
            case 2:
                return CreateVirtualCardScreenKt.secondAction(this.onAction);
            case 3:
                return CreateVirtualCardScreenKt.thirdAction(this.onAction);
            case 4:
                return CreateVirtualCardScreenKt.fourthAction(this.onAction);
            case 5:
                return CreateVirtualCardScreenKt.fifthAction(this.onAction);
            case 6:
                return CreateVirtualCardScreenKt.sixthAction(this.onAction);
            case 7:
                return CreateVirtualCardScreenKt.seventhAction(this.onAction);
            case 8:
                return VirtualCardLoadUnloadMoneyScreenKt.firstAction(this.onAction);
            case 9:
                return VirtualCardLoadUnloadMoneyScreenKt.secondAction(this.onAction);
            case 10:
                return VirtualCardLoadUnloadMoneyScreenKt.thirdAction(this.onAction);
            case 11:
                return VirtualCardSettingsScreenKt.firstScreenAction(this.onAction);
            case 12:
                return VirtualCardSettingsScreenKt.secondScreenAction(this.onAction);
            case 13:
                return VirtualCardSettingsScreenKt.thirdScreenAction(this.onAction);
            case 14:
                return VirtualCardSettingsScreenKt.fourthScreenAction(this.onAction);
            case 15:
                return VirtualCardSettingsScreenKt.firstContentAction(this.onAction);
            case 16:
                return VirtualCardSettingsScreenKt.secondContentAction(this.onAction);
            case 17:
                return VirtualCardSettingsScreenKt.thirdContentAction(this.onAction);
            case 18:
                return VirtualCardSettingsScreenKt.fourthContentAction(this.onAction);
            case 19:
                return VirtualCardSettingsScreenKt.fifthContentAction(this.onAction);
            case 20:
                return VirtualCardSettingsScreenKt.sixthContentAction(this.onAction);
            case 21:
                // Kinds 21 and 22 go to the settings OTP dialog, 23 to 27 to the deposit screen's
                // first through fifth actions, and 28 to the transaction status page.
                return VirtualCardSettingsScreenKt.firstOtpDialogAction(this.onAction);
            case 22:
                return VirtualCardSettingsScreenKt.secondOtpDialogAction(this.onAction);
            case 23:
                return DepositScreenKt.firstAction(this.onAction);
            case 24:
                return DepositScreenKt.secondAction(this.onAction);
            case 25:
                return DepositScreenKt.thirdAction(this.onAction);
            case 26:
                return DepositScreenKt.fourthAction(this.onAction);
            case 27:
                return DepositScreenKt.fifthAction(this.onAction);
            case 28:
                return TransactionStatusPageScreenKt.firstAction(this.onAction);
            // Any selector outside 0 to 28, such as 29 or -1, runs this action instead of raising
            // an error.
            default:
                return TransactionStatusPageScreenKt.secondAction(this.onAction);
        }
    }
}
