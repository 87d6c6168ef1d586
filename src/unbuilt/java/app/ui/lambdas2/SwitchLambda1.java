/*
 * Serves many single-argument UI handlers through one Function1 class, with kind choosing the
 * handler and the captured callback passed to it. Kinds 0 to 14 each have their own case, and any
 * other value goes to onLoadUnloadAmountChange. The argument's expected type depends on kind:
 * String for most cases, Float for 3, InspectionInfo for 6, Boolean for 12 and VirtualCardType for
 * 13 and 14. An argument of the wrong type throws ClassCastException.
 */
package app.ui.lambdas2;

import com.jalrivio.android.account.settings.dialog.security.ExtraStepVerificationInputDialogKt;
import com.jalrivio.android.trade.composables.swapForm.SwapComposableKt;
import com.jalrivio.android.trade.open.details.OpenTradeDetailsContentKt;
import com.jalrivio.android.trade.open.dialogs.ActionDialogKt;
import com.jalrivio.android.trade.open.states.OpenTradeStatesContentKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.ChooseAmountAndCryptoStepKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.CreateVirtualCardCalculateFeesStepKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.SelectVirtualCardTypeStepKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.LoadUnloadChooseAmountAndCryptoStepKt;
import com.jalrivio.shared.domain.wallet.VirtualCardType;

import inspection.InspectionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchLambda1 implements Function1 {
    public final Function1 callback;
    public final int kind;

    public SwitchLambda1(Function1 function1, int kind) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SwapComposableKt.updateFromAmount((String) obj, this.callback);
            case 1:
                return SwapComposableKt.updateToAmount((String) obj, this.callback);
            case 2:
                return OpenTradeDetailsContentKt.onDetailsInputChange((String) obj, this.callback);
            case 3:
                // Unboxes the slider value, so a null argument throws NullPointerException.
                return ActionDialogKt.onSliderChange(this.callback, ((Float) obj).floatValue());
            case 4:
                return ActionDialogKt.onActionInputChange((String) obj, this.callback);
            case 5:
                return ActionDialogKt.onActionSecondInputChange((String) obj, this.callback);
            case 6:
                // Calls no handler. It sets the inspection name to "offset", stores the callback
                // in the properties under that same name, and returns Unit.
                InspectionInfo info = (InspectionInfo) obj;
                info.name = "offset";
                info.properties.set(this.callback, "offset");
                return Unit.INSTANCE;
            case 7:
                return OpenTradeStatesContentKt.onStatesInputChange((String) obj, this.callback);
            case 8:
                return ExtraStepVerificationInputDialogKt.onVerificationCodeChange((String) obj, this.callback);
            case 9:
                return ChooseAmountAndCryptoStepKt.onAmountInputChange((String) obj, this.callback);
            case 10:
                return ChooseAmountAndCryptoStepKt.onCryptoInputChange((String) obj, this.callback);
            case 11:
                return ChooseAmountAndCryptoStepKt.onSearchInputChange((String) obj, this.callback);
            case 12:
                return CreateVirtualCardCalculateFeesStepKt.onAgreementChange(this.callback, ((Boolean) obj).booleanValue());
            case 13:
                return SelectVirtualCardTypeStepKt.onCardTypeSelected(this.callback, (VirtualCardType) obj);
            case 14:
                return SelectVirtualCardTypeStepKt.onCardTypeConfirmed(this.callback, (VirtualCardType) obj);
            default:
                // Also reached by any kind above 14 or below 0, which is why a mistyped kind
                // silently becomes an amount change.
                return LoadUnloadChooseAmountAndCryptoStepKt.onLoadUnloadAmountChange((String) obj, this.callback);
        }
    }
}
