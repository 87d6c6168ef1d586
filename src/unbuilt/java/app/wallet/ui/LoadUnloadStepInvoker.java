/*
 * Compose function object that renders one step of the card load and unload money flow. At
 * construction it captures the screen state, the action callback, the column scope and two ints.
 * invoke chooses the content composable by stepIndex and passes all of these on, together with the
 * composer and int it receives.
 */
package app.wallet.ui;

import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.LoadUnloadChooseAmountAndCryptoStepKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.LoadUnloadFeesStepKt;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import composeLayout.ColumnScope;

import composeUi.Composer;

public final class LoadUnloadStepInvoker implements Function2 {
    /**
     * 0 selects the choose-amount-and-crypto content; every other value selects the fees content.
     */
    public final int stepIndex;

    public final VirtualCardLoadUnloadMoneyContract.State state;
    public final Function1 onAction;
    public final ColumnScope callback;
    public final int amountLimit;
    public final int feeLimit;

    public LoadUnloadStepInvoker(VirtualCardLoadUnloadMoneyContract.State state,
                                 Function1 onAction,
                                 ColumnScope callback,
                                 int i,
                                 int feeAmount,
                                 int stepIndex) {
        this.stepIndex = stepIndex;
        this.state = state;
        this.onAction = onAction;
        this.callback = callback;
        // The parameter i is stored as amountLimit and feeAmount as feeLimit, and both are passed
        // unchanged to whichever step is rendered.
        this.amountLimit = i;
        this.feeLimit = feeAmount;
    }

    /**
     * Recompose step
     **/
    @Override
    public final Object invoke(Object composer, Object int1) {
        // Both branches take the same arguments in the same order and differ only in the
        // composable they call.
        switch (stepIndex) {
            case 0 -> {
                // The second invoke argument has to be a boxed Integer; any other type fails the
                // cast at runtime.
                return LoadUnloadChooseAmountAndCryptoStepKt.ChooseAmountAndCryptoContent(state, onAction, callback, amountLimit, feeLimit, (Composer) composer,
                        ((Integer) int1).intValue());
            }
            // Any stepIndex other than 0, including negative values, renders the fees content.
            default -> {
                return LoadUnloadFeesStepKt.FeesContent(state, onAction, callback, amountLimit, feeLimit, (Composer) composer,
                        ((Integer) int1).intValue());
            }
        }
    }
}
