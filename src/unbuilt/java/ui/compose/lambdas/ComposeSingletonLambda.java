/*
 * One Function2 type covering composable singletons, Koin definitions and a scroll callback, with
 * kind choosing the branch at construction. What both arguments mean depends on kind. Composable
 * branches expect a Composer and an Integer of changed flags, Koin branches expect a Scope and a
 * ParametersHolder, and kind 11 expects a ScrollJob. A caller must therefore pair each kind with
 * matching arguments or a cast fails. Kinds 0 through 28 each have their own branch, and every
 * other value falls to the default Koin provider.
 */
package ui.compose.lambdas;

import com.jalrivio.android.trade.open.dialogs.ComposableSingletons$ActionDialogKt;
import com.jalrivio.android.trade.open.dialogs.ComposableSingletons$OpenTradeWarningDialogKt;
import com.jalrivio.android.trade.open.states.ComposableSingletons$OpenTradeStatesContentKt;
import com.jalrivio.shared.features.integrations.di.FeatureIntegrationsModuleKt;
import com.jalrivio.shared.features.listings.di.FeatureListingsModuleKt;

import scroll.ScrollJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import composeUi.ComposerImpl;
import composeUi.Composer;

public final class ComposeSingletonLambda implements Function2
{
    /**
     * Fixed at construction and the only state, so instances with equal kind behave the same.
     */
    public final int kind;

    /**
     * Only the kind is captured; all inputs arrive through invoke.
     */
    public ComposeSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj1, Object obj2) {
        // Holds kind, not changed flags, despite its name.
        int changed = this.kind;
        switch (changed) {
            case 0: {
                // Kinds 0–6 and 12–14 pass the Integer on boxed rather than unboxing it.
                return ComposableSingletons$ActionDialogKt.cancelActionContentAlt((Composer) obj1, (Integer) obj2);
            }
            case 1: {
                return ComposableSingletons$ActionDialogKt.cancelActionContent((Composer) obj1, (Integer) obj2);
            }
            case 2: {
                return ComposableSingletons$ActionDialogKt.releaseWithSmsContent((Composer) obj1, (Integer) obj2);
            }
            case 3: {
                return ComposableSingletons$ActionDialogKt.feedbackContentAlt((Composer) obj1, (Integer) obj2);
            }
            case 4: {
                return ComposableSingletons$ActionDialogKt.releaseActionContentAlt((Composer) obj1, (Integer) obj2);
            }
            case 5: {
                return ComposableSingletons$OpenTradeWarningDialogKt.warningDialogContentAlt((Composer) obj1, (Integer) obj2);
            }
            case 6: {
                return ComposableSingletons$OpenTradeWarningDialogKt.warningDialogContent((Composer) obj1, (Integer) obj2);
            }
            case 7: {
                // Kinds 7–8 and 15–28, plus the default, build objects from a Koin Scope and
                // ParametersHolder; they never touch a Composer.
                return FeatureIntegrationsModuleKt.createIntegrationsApi((Scope) obj1, (ParametersHolder) obj2);
            }
            case 8: {
                return FeatureIntegrationsModuleKt.createIntegrationsRepository((Scope) obj1, (ParametersHolder) obj2);
            }
            case 9: {
                Composer composer = (Composer) obj1;
                int changedFlags = (Integer) obj2;
                // Bits 0 and 1 of the flags decide shouldRun: it is false only when they equal 2.
                // For example, flags 2 give false while 0, 1 or 3 give true. flag is bit 0 alone,
                // so 3 gives 1 and 2 gives 0.
                boolean shouldRun = (changedFlags & 3) != 2;
                int flag = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // R is called only when O returns false; either way the branch returns Unit.
                if (!composerImpl.O(flag, shouldRun)) {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Same steps as kind 9, so kinds 9 and 10 behave identically.
                Composer composer = (Composer) obj1;
                int changedFlags = (Integer) obj2;
                boolean shouldRun = (changedFlags & 3) != 2;
                int flag = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.O(flag, shouldRun)) {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            // obj2 is ignored; this branch only marks the ScrollJob dirty.
            case 11: {
                ((ScrollJob) obj1).dirty = true;
                return Unit.INSTANCE;
            }
            case 12: {
                return ComposableSingletons$OpenTradeStatesContentKt.renderCloseIcon((Composer) obj1, (Integer) obj2);
            }
            case 13: {
                return ComposableSingletons$OpenTradeStatesContentKt.renderAltPreview((Composer) obj1, (Integer) obj2);
            }
            case 14: {
                return ComposableSingletons$OpenTradeStatesContentKt.renderDefaultPreview((Composer) obj1, (Integer) obj2);
            }
            case 15: {
                return FeatureListingsModuleKt.provideListingTypePickerViewModel((Scope) obj1, (ParametersHolder) obj2);
            }
            case 16: {
                return FeatureListingsModuleKt.provideListingsCache((Scope) obj1, (ParametersHolder) obj2);
            }
            case 17: {
                return FeatureListingsModuleKt.provideListingsRepository((Scope) obj1, (ParametersHolder) obj2);
            }
            case 18: {
                return FeatureListingsModuleKt.provideListingsOnboardingRepository((Scope) obj1, (ParametersHolder) obj2);
            }
            case 19: {
                return FeatureListingsModuleKt.provideTagsApi((Scope) obj1, (ParametersHolder) obj2);
            }
            case 20: {
                return FeatureListingsModuleKt.provideTagsRepository((Scope) obj1, (ParametersHolder) obj2);
            }
            case 21: {
                return FeatureListingsModuleKt.provideFeesApi((Scope) obj1, (ParametersHolder) obj2);
            }
            case 22: {
                return FeatureListingsModuleKt.provideFeesRepository((Scope) obj1, (ParametersHolder) obj2);
            }
            case 23: {
                return FeatureListingsModuleKt.provideSwapApi((Scope) obj1, (ParametersHolder) obj2);
            }
            case 24: {
                return FeatureListingsModuleKt.provideSortingPickerViewModel((Scope) obj1, (ParametersHolder) obj2);
            }
            case 25: {
                return FeatureListingsModuleKt.provideListingsViewModel((Scope) obj1, (ParametersHolder) obj2);
            }
            case 26: {
                return FeatureListingsModuleKt.provideOffersViewModel((Scope) obj1, (ParametersHolder) obj2);
            }
            case 27: {
                return FeatureListingsModuleKt.provideListingDetailsViewModel((Scope) obj1, (ParametersHolder) obj2);
            }
            case 28: {
                return FeatureListingsModuleKt.provideCreateListingViewModel((Scope) obj1, (ParametersHolder) obj2);
            }
            default: {
                // Reached for any kind outside 0–28, such as 29 or -1, so an unexpected kind
                // builds a database client rather than failing.
                return FeatureListingsModuleKt.provideListingsDatabaseClient((Scope) obj1, (ParametersHolder) obj2);
            }
        }
    }
}
