/*
 * Serves many three-argument callbacks through one Function3 class, with kind choosing the case.
 * Kinds 0 and 5 to 17 compose row content from a RowScope, a Composer and boxed flags. Kinds 1 to
 * 4 are measure blocks: each measures one Measurable against the given Constraints and returns a
 * layout whose size is derived from the resulting Placeable. Kind 18 and the default both run a
 * composable Function2 only when its flags and the composer say it must run, and otherwise skip
 * its group.
 */
package app.ui.lambdas2;

import com.jalrivio.android.account.settings.dialog.security.ComposableSingletons$ExtraStepVerificationInputDialogKt;
import com.jalrivio.android.account.verification.session.inform.ComposableSingletons$InformContentKt;
import com.jalrivio.android.connect.update.ComposableSingletons$UpdateDialogKt;
import com.jalrivio.android.trade.composables.swapForm.ComposableSingletons$SwapComposableKt;
import com.jalrivio.android.trade.open.dialogs.ComposableSingletons$ActionDialogKt;
import com.jalrivio.android.trade.open.dialogs.ComposableSingletons$OpenTradeWarningDialogKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.ComposableSingletons$ChooseAmountAndCryptoStepKt;
import com.jalrivio.android.wallet.cardBalances.dialog.ComposableSingletons$CreateVirtualCardKYCDialogKt;
import com.jalrivio.android.wallet.cardBalances.dialog.ComposableSingletons$CreateVirtualCardKYCPendingDialogKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.ComposableSingletons$LoadUnloadChooseAmountAndCryptoStepKt;

import app.ui.PaddingEdges;
import app.ui.PlacementLambda;

import composeUi.Composer;
import composeUi.ComposerImpl;

import functional.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.MeasureScope;
import layout.Measurable;
import layout.Placeable;

import placement.PlaceableLambda;

import scopes.RowScope;

import sizing.ConstraintOffsets;
import sizing.Constraints;

import support.FloatMath;

public final class SwitchLambda3 implements Function3 {
    public final int kind;

    public SwitchLambda3(int kind) {
        this.kind = kind;
    }

    @Override // functional.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long offsetConstraints;
        switch (this.kind) {
            case 0:
                return ComposableSingletons$SwapComposableKt.swapRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                MeasureScope scope = (MeasureScope) obj;
                Placeable placeable = ((Measurable) obj2).measure(((Constraints) obj3).value);
                // Adds zero and clamps at zero before rounding, so the layout height is the
                // measured height, never below zero. For example, a placeable 48 high gives 48.0f
                // and then 48, with the width passed through unchanged.
                float f = placeable.height + 0.0f;
                if (f < 0.0f) {
                    f = 0.0f;
                }
                return MeasureScope.layout(scope, placeable.width, FloatMath.roundToInt(f), new PlaceableLambda(placeable, 2));
            case 2:
                MeasureScope scope2 = (MeasureScope) obj;
                Placeable placeable2 = ((Measurable) obj2).measure(((Constraints) obj3).value);
                int width = placeable2.width;
                // Width and height are taken straight from the placeable; the alignment object and
                // the placement lambda decide where it is put.
                return MeasureScope.layoutWithAlignment(scope2, width, placeable2.height, new kotlinx.serialization.descriptors.a_2(15), new PlaceableLambda(placeable2, 3));
            case 3:
                MeasureScope scope3 = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                // The start padding is converted to pixels once and used both for the constraint
                // offset and the reported width. With a padding of 8 px, the constraints are
                // offset by 16 horizontally, and a child measured 216 wide is reported as 200
                // wide.
                int padding = scope3.roundToPx(PaddingEdges.start);
                long value = constraints.value;
                // measures with the horizontal padding taken off both sides
                offsetConstraints = ConstraintOffsets.offset(padding * 2, 0, value);
                Placeable placeable3 = measurable.measure(offsetConstraints);
                return MeasureScope.layout(scope3, placeable3.width - (padding * 2), placeable3.height, new PlacementLambda(padding, 1, placeable3));
            case 4:
                MeasureScope scope4 = (MeasureScope) obj;
                Measurable measurable2 = (Measurable) obj2;
                Constraints constraints2 = (Constraints) obj3;
                // The same scheme as kind 3, but vertical and using the end padding: with 8 px, a
                // child 216 high is reported as 200 high, and the placement lambda gets mode 0
                // instead of 1.
                int padding2 = scope4.roundToPx(PaddingEdges.end);
                long value2 = constraints2.value;
                // measures with the vertical padding taken off both sides
                offsetConstraints = ConstraintOffsets.offset(0, padding2 * 2, value2);
                Placeable placeable4 = measurable2.measure(offsetConstraints);
                return MeasureScope.layout(scope4, placeable4.width, placeable4.height - (padding2 * 2), new PlacementLambda(padding2, 0, placeable4));
            case 5:
                return ComposableSingletons$ActionDialogKt.actionRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$ActionDialogKt.actionSecondaryRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$OpenTradeWarningDialogKt.warningRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$ExtraStepVerificationInputDialogKt.verificationRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$ExtraStepVerificationInputDialogKt.verificationSecondaryRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$ChooseAmountAndCryptoStepKt.amountRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$ChooseAmountAndCryptoStepKt.amountSecondaryRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$InformContentKt.informRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$CreateVirtualCardKYCDialogKt.kycRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$CreateVirtualCardKYCPendingDialogKt.kycPendingRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$LoadUnloadChooseAmountAndCryptoStepKt.loadUnloadRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                return ComposableSingletons$LoadUnloadChooseAmountAndCryptoStepKt.loadUnloadSecondaryRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return ComposableSingletons$UpdateDialogKt.updateRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                Function2 function2 = (Function2) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Integer) obj3).intValue();
                // Bits 2 and 4 (mask 6) record whether the wrapped function changed. When the
                // caller set neither bit, the composer is asked and 4 (changed) or 2 (unchanged)
                // is added.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(function2) ? 4 : 2;
                }
                // Running is skipped only when bit 2 and bit 16 are set and bits 1 and 4 are
                // clear. For example, flags 16 with an unchanged function become 18, so 18 & 19 is
                // 18 and shouldRun is false. If the function changed, the flags become 20, 20 & 19
                // is 16, and it runs.
                boolean shouldRun = (flags & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Bit 1 goes to shouldExecute separately, so the composer can still decide whether
                // the group runs even when shouldRun is false.
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // Passes only bits 2, 4 and 8 (mask 14) down, dropping bits 1 and 16. With
                    // flags 20 the child receives 4.
                    function2.invoke(composer, Integer.valueOf(flags & 14));
                } else {
                    // Skipping to the group end keeps the composer's group structure intact when
                    // the body does not run.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Repeats kind 18 exactly and also catches kind 19 and any other unlisted value.
            default:
                Function2 function22 = (Function2) obj;
                Composer composer2 = (Composer) obj2;
                int flags2 = ((Integer) obj3).intValue();
                if ((flags2 & 6) == 0) {
                    flags2 |= ((ComposerImpl) composer2).changed(function22) ? 4 : 2;
                }
                boolean shouldRun2 = (flags2 & 19) != 18;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(flags2 & 1, shouldRun2)) {
                    function22.invoke(composer2, Integer.valueOf(flags2 & 14));
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
