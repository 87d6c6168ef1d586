/*
 * Serves many two-argument callbacks through one Function2 class, with kind choosing the case and
 * fixing what the two arguments must be. Composable cases take a Composer and a boxed int of
 * flags. The Koin provider cases take a Scope and ParametersHolder. The intrinsic-size cases take
 * an IntrinsicMeasurable and a boxed size. Case 5 turns a PickerState into a list of values, case
 * 10 reads the current SwipeValue, and case 15 passes a CancellationSignal and a Function0 on to
 * the response helper. Arguments of the wrong type throw ClassCastException.
 */
package app.ui.lambdas2;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.ResponseUtils;

import com.jalrivio.analytics.di.AnalyticsModuleKt;
import com.jalrivio.analytics.di.AndroidAnalyticsModuleKt;
import com.jalrivio.android.trade.composables.swapForm.ComposableSingletons$SwapShortcutButtonsKt;
import com.jalrivio.android.trade.open.components.ComposableSingletons$OpenTradeStatusButtonKt;
import com.jalrivio.android.trade.open.details.ComposableSingletons$OpenTradeDetailsContentKt;
import com.jalrivio.android.trade.open.dialogs.ComposableSingletons$ActionDialogKt;
import com.jalrivio.shared.features.definitions.di.FeatureDefinitionsModuleKt;
import com.jalrivio.shared.features.di.PlatformFeaturesModuleKt;
import com.jalrivio.shared.features.home.di.FeatureHomeModuleKt;

import app.ui.ListLayoutState;

import app.ui.compose.PickerState;
import app.ui.compose.SwipeValue;
import app.ui.compose.SwipeableState;

import composeUi.Composer;
import composeUi.ValueState;

import kotlin.collections.z;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.IntrinsicMeasurable;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import saving.MapBuilderContext;

public final class SwitchLambda2 implements Function2 {
    public final int kind;

    public SwitchLambda2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The flags arrive boxed and are unboxed here, so a null second argument throws
                // NullPointerException; the same holds for every Composer case below.
                return ComposableSingletons$SwapShortcutButtonsKt.shortcutContent((Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ComposableSingletons$SwapShortcutButtonsKt.secondaryShortcutContent((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // Each provider case returns whatever the named module function builds from the
                // Koin scope and parameters, and leaves caching or sharing of the result to the
                // caller.
                return FeatureDefinitionsModuleKt.provideDefinitionsApi((Scope) obj, (ParametersHolder) obj2);
            case 3:
                return FeatureDefinitionsModuleKt.provideDefinitionsRepository((Scope) obj, (ParametersHolder) obj2);
            case 4:
                return FeatureDefinitionsModuleKt.provideDefinitionsViewModel((Scope) obj, (ParametersHolder) obj2);
            case 5:
                // The five positions are fixed: 0 is the selection, 1 the start value of the
                // displayed list state, 2 and 3 the range's d and e, and 4 the mode. Any reader of
                // the list has to use the same positions.
                MapBuilderContext scope = (MapBuilderContext) obj;
                // saved as a list of the state's values
                Object[] values = new Object[5];
                PickerState state = (PickerState) obj2;
                values[0] = state.getSelection();
                // The displayed holder must contain a ListLayoutState, or this cast throws.
                values[1] = ((ListLayoutState) state.displayed.getValue()).startValue;
                kotlin.ranges.a_2 range = state.range;
                values[2] = range.d;
                values[3] = range.e;
                values[4] = state.getMode();
                return z.g(values);
            case 6:
                // Cases 6 to 9 and 11 to 14 ask the measurable for the same four intrinsic sizes
                // in two orders. Case 6 matches 13, 7 matches 12, 8 matches 14 and 9 matches 11,
                // so two kinds can give the same result.
                return ((IntrinsicMeasurable) obj).minIntrinsicWidth(((Integer) obj2).intValue());
            case 7:
                return ((IntrinsicMeasurable) obj).maxIntrinsicWidth(((Integer) obj2).intValue());
            case 8:
                return ((IntrinsicMeasurable) obj).minIntrinsicHeight(((Integer) obj2).intValue());
            case 9:
                return ((IntrinsicMeasurable) obj).maxIntrinsicHeight(((Integer) obj2).intValue());
            case 10:
                MapBuilderContext scope2 = (MapBuilderContext) obj;
                // Reads the current value from the draggable's value state; the first argument is
                // only cast and plays no part in the result.
                return (SwipeValue) ((ValueState) ((SwipeableState) obj2).draggable.currentValueState).getValue();
            case 11:
                return ((IntrinsicMeasurable) obj).maxIntrinsicHeight(((Integer) obj2).intValue());
            case 12:
                return ((IntrinsicMeasurable) obj).maxIntrinsicWidth(((Integer) obj2).intValue());
            case 13:
                return ((IntrinsicMeasurable) obj).minIntrinsicWidth(((Integer) obj2).intValue());
            case 14:
                return ((IntrinsicMeasurable) obj).minIntrinsicHeight(((Integer) obj2).intValue());
            case 15:
                // static companion method reached through a null-typed receiver
                return ((ResponseUtils.Companion) null).a((CancellationSignal) obj, (Function0) obj2);
            case 16:
                return ComposableSingletons$OpenTradeStatusButtonKt.statusButtonContent((Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ComposableSingletons$OpenTradeStatusButtonKt.statusButtonSecondaryContent((Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return PlatformFeaturesModuleKt.providePlatformFeatures((Scope) obj, (ParametersHolder) obj2);
            case 19:
                return PlatformFeaturesModuleKt.providePlatformConfig((Scope) obj, (ParametersHolder) obj2);
            case 20:
                return PlatformFeaturesModuleKt.providePlatformFlags((Scope) obj, (ParametersHolder) obj2);
            case 21:
                return ComposableSingletons$OpenTradeDetailsContentKt.detailsContent((Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return ComposableSingletons$OpenTradeDetailsContentKt.detailsHeaderContent((Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return ComposableSingletons$OpenTradeDetailsContentKt.detailsFooterContent((Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return FeatureHomeModuleKt.provideHomeViewModel((Scope) obj, (ParametersHolder) obj2);
            case 25:
                return AnalyticsModuleKt.provideAnalytics((Scope) obj, (ParametersHolder) obj2);
            case 26:
                return AndroidAnalyticsModuleKt.provideAnalyticsTracker((Scope) obj, (ParametersHolder) obj2);
            case 27:
                return AndroidAnalyticsModuleKt.provideAnalyticsLogger((Scope) obj, (ParametersHolder) obj2);
            case 28:
                return AndroidAnalyticsModuleKt.provideAnalyticsReporter((Scope) obj, (ParametersHolder) obj2);
            // Reached by kind 29 and by any value not listed above, so an unknown kind renders the
            // action dialog content.
            default:
                return ComposableSingletons$ActionDialogKt.actionDialogContent((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
