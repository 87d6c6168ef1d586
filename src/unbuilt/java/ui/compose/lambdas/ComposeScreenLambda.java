/*
 * Single Function2 type that stands in for thirty composable entry points, picking one by the kind
 * fixed at construction. invoke receives a Composer and a boxed Integer of changed flags, unboxes
 * the flags and forwards them with the stored arg to the chosen function. It returns whatever that
 * function returns. Kinds 0 through 28 each map to one function, and every other value, including
 * negatives, reaches the default branch. Targets from the same file-level class sit on adjacent
 * kinds.
 */
package ui.compose.lambdas;

import com.jalrivio.android.account.settings.dialog.security.ExtraStepVerificationInputDialogKt;
import com.jalrivio.android.account.verification.session.inform.InformContentKt;
import com.jalrivio.android.app.experiment.ExperimentalScreenKt;
import com.jalrivio.android.trade.open.dialogs.ActionDialogKt;
import com.jalrivio.android.trade.open.dialogs.OpenTradeWarningDialogKt;
import com.jalrivio.android.trade.open.states.OpenTradeStatesContentKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.composables.AdjustedAmountBannerKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.ChooseAmountAndCryptoStepKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.CreateVirtualCardCalculateFeesStepKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.SelectVirtualCardTypeStepKt;
import com.jalrivio.android.wallet.cardBalances.dialog.CreateVirtualCardKYCDialogKt;
import com.jalrivio.android.wallet.cardBalances.dialog.CreateVirtualCardKYCPendingDialogKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.LoadUnloadChooseAmountAndCryptoStepKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.LoadUnloadFeesStepKt;
import com.jalrivio.android.wallet.cardBalances.transactions.VirtualCardTransactionItemKt;

import kotlin.jvm.functions.Function2;

import composeUi.Composer;

public final class ComposeScreenLambda implements Function2 {
    /**
     * Selects the target in invoke; it is fixed for the lambda's lifetime, so one instance always
     * calls the same function.
     */
    public final int kind;

    /**
     * Passed unchanged as the first argument of whichever function kind selects; nothing else here
     * reads it.
     */
    public final int arg;

    /**
     * Parameter order is arg then kind, the reverse of the field order, so the kind goes second.
     * For example, new ComposeScreenLambda(0, 4) calls openTradeWarningDialogContent with arg 0.
     */
    public ComposeScreenLambda(int arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object objComposer, Object objInt) {
        // Despite its name, this local holds kind, not the changed flags; outerChanged carries
        // those.
        int changed = this.kind;
        Composer composer = (Composer) objComposer;
        // Unboxing throws NullPointerException when objInt is null, and either cast throws
        // ClassCastException for other types, before any target runs.
        int outerChanged = ((Integer) objInt).intValue();
        switch (changed) {
            // Kinds 0 to 3 all call functions of ActionDialogKt, differing only in which one.
            case 0: {
                return ActionDialogKt.previewActionCancelDialogDark(this.arg, composer, outerChanged);
            }
            case 1: {
                return ActionDialogKt.previewActionDialog(this.arg, composer, outerChanged);
            }
            case 2: {
                return ActionDialogKt.previewActionCancelDialogLight(this.arg, composer, outerChanged);
            }
            case 3: {
                return ActionDialogKt.previewActionFeedbackDialog(this.arg, composer, outerChanged);
            }
            // Kinds 4 and 5 go to OpenTradeWarningDialogKt and 6 and 7 to
            // OpenTradeStatesContentKt. The rest follow in pairs per file-level class up to kind
            // 27.
            case 4: {
                return OpenTradeWarningDialogKt.openTradeWarningDialogContent(this.arg, composer, outerChanged);
            }
            case 5: {
                return OpenTradeWarningDialogKt.openTradeWarningDialogContentAlt(this.arg, composer, outerChanged);
            }
            case 6: {
                return OpenTradeStatesContentKt.invokePreview(this.arg, composer, outerChanged);
            }
            case 7: {
                return OpenTradeStatesContentKt.invokePreviewDark(this.arg, composer, outerChanged);
            }
            case 8: {
                return AdjustedAmountBannerKt.adjustedAmountBannerPreviewContent(this.arg, composer, outerChanged);
            }
            case 9: {
                return AdjustedAmountBannerKt.adjustedAmountBannerPreviewDarkContent(this.arg, composer, outerChanged);
            }
            case 10: {
                return ExtraStepVerificationInputDialogKt.renderWarningDialogPreviewDark(this.arg, composer, outerChanged);
            }
            case 11: {
                return ExtraStepVerificationInputDialogKt.renderWarningDialogPreview(this.arg, composer, outerChanged);
            }
            case 12: {
                return ChooseAmountAndCryptoStepKt.invokePreview(this.arg, composer, outerChanged);
            }
            case 13: {
                return ChooseAmountAndCryptoStepKt.invokePreviewDark(this.arg, composer, outerChanged);
            }
            case 14: {
                return CreateVirtualCardCalculateFeesStepKt.invokeCalculateFeesStepPreview(this.arg, composer, outerChanged);
            }
            case 15: {
                return CreateVirtualCardCalculateFeesStepKt.invokeCalculateFeesStepPreviewDark(this.arg, composer, outerChanged);
            }
            case 16: {
                return SelectVirtualCardTypeStepKt.recomposeSelectVirtualCardTypeStepPreview(this.arg, composer, outerChanged);
            }
            case 17: {
                return SelectVirtualCardTypeStepKt.recomposeSelectVirtualCardTypeStepPreviewDark(this.arg, composer, outerChanged);
            }
            case 18: {
                return InformContentKt.previewInformContent(this.arg, composer, outerChanged);
            }
            case 19: {
                return InformContentKt.previewInformContentDark(this.arg, composer, outerChanged);
            }
            case 20: {
                return CreateVirtualCardKYCDialogKt.renderCreateVirtualCardKYCDialogPreview(this.arg, composer, outerChanged);
            }
            case 21: {
                return CreateVirtualCardKYCDialogKt.renderCreateVirtualCardKYCDialogPreviewDark(this.arg, composer, outerChanged);
            }
            case 22: {
                return CreateVirtualCardKYCPendingDialogKt.invokePreviewPending(this.arg, composer, outerChanged);
            }
            case 23: {
                return CreateVirtualCardKYCPendingDialogKt.invokePreviewDarkPending(this.arg, composer, outerChanged);
            }
            case 24: {
                return LoadUnloadChooseAmountAndCryptoStepKt.renderPreviewDark(this.arg, composer, outerChanged);
            }
            case 25: {
                return LoadUnloadChooseAmountAndCryptoStepKt.renderPreview(this.arg, composer, outerChanged);
            }
            case 26: {
                return LoadUnloadFeesStepKt.invokePreview(this.arg, composer, outerChanged);
            }
            case 27: {
                return LoadUnloadFeesStepKt.invokePreviewDark(this.arg, composer, outerChanged);
            }
            // Kind 28 is the only unpaired entry.
            case 28: {
                return ExperimentalScreenKt.experimentalScreenContent(this.arg, composer, outerChanged);
            }
            // Catches every kind other than 0–28, for example 29 or -1, so an unexpected kind
            // renders the transaction icon instead of failing.
            default: {
                return VirtualCardTransactionItemKt.invokeLoadUnloadVirtualCardIcon(this.arg, composer, outerChanged);
            }
        }
    }

}
