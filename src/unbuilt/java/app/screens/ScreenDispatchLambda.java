/*
 * Replays one of thirteen composable calls from four captured values and an integer key, with the
 * branch chosen by kind when invoke receives a Composer and a second argument. Kinds 1–8 pass
 * their values, the key, the Composer and the second argument unboxed as an Integer to
 * screen-level render functions, and return that call's result unchanged. Kinds 0 and 9–11 and the
 * default branch ignore the second argument, derive flags from the key, call the held ConfigHolder
 * or a component function, and return Unit. The first constructor always yields kind 12; the other
 * two take kind from the caller.
 */
package app.screens;

import androidx.lifecycle.y;

import com.jalrivio.android.account.verification.info.VerificationInfoScreenKt;
import com.jalrivio.android.connect.login.LoginScreenKt;
import com.jalrivio.android.connect.register.RegisterScreenKt;
import com.jalrivio.android.listings.listings.onboarding.OnBoardingContentKt;
import com.jalrivio.android.navigation.ComposeRoutingKt;
import com.jalrivio.android.trade.open.OpenTradeScreenKt;
import com.jalrivio.android.trade.trades.TradesScreenKt;
import com.jalrivio.android.wallet.withdraw.confirmation.WithdrawConfirmationScreenKt;
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase;
import com.jalrivio.shared.domain.listings.ListingType;
import com.jalrivio.shared.domain.verification.NameVisibilityOptions;
import com.jalrivio.shared.domain.verification.UserVerificationNameVisibilityOption;
import com.jalrivio.shared.features.connect.ui.login.LoginContract;
import com.jalrivio.shared.features.connect.ui.register.RegisterContract;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract;
import com.jalrivio.shared.features.trade.ui.trades.TradesContract;
import com.jalrivio.shared.features.wallet.ui.withdraw.confirmation.WithdrawConfirmationContract;
import com.jalrivio.shared.viewmodel.Navigator;

import app.ui.form.FormController;

import app.ui.state.ContentState;
import app.ui.state.LayoutSpec;

import app.components.ComposeHelpers;
import app.components.SortOrder;

import app.navigation.NavController;

import app.ui.ComposeUiUtils;

import app.ui.bar.TopBar;

import composeUi.Composer;
import composeUi.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uiComponents.ComponentsLayout;
import app.ui.compose.ListingDraft;
import app.ui.compose.Marker;

import uiTheme.Modifier;

/**
 * Recomposition callback taking a composer and change flags; {@code kind} selects
 * which composable is invoked again with the captured arguments.
 */
public final class ScreenDispatchLambda implements Function2 {
    /**
     * Any value outside 0–11, not only 12, reaches the ComposeUiUtils call in the default branch.
     */
    public final int kind;
    public final Object contentState;
    /**
     * Holds a different type per kind: a ConfigHolder for kinds 0, 10, 11 and the default, a List
     * for 2 and 3, a NavController for 5, a contract state for 6–8, and a Boolean for 9. Each
     * branch casts it to the type it expects.
     */
    public final Object configProvider;
    public final Object state;
    public final Object action;
    public final int compositionKey;

    /**
     * Fixes kind at 12. invoke serves kind 12 through its default branch, passing content, holder,
     * marker and the second holder in that order.
     */
    public ScreenDispatchLambda(ContentState mContentState, ConfigHolder mConfigProvider, Marker mState, ConfigHolder mAction, int mCompositionKey) {
        this.kind = 12;
        this.contentState = mContentState;
        this.configProvider = mConfigProvider;
        this.state = mState;
        this.action = mAction;
        this.compositionKey = mCompositionKey;
    }

    @Override
    public final Object invoke(Object contentState, Object configProvider) {
        switch (this.kind) {
            case 0: {
                ConfigHolder holder = (ConfigHolder) this.configProvider;
                Composer composer = (Composer) contentState;
                // Sets bit 0 after updateChangedFlags returns. Kinds 9–11 and the default set it
                // on the key before the call: for key 4, this branch passes updateChangedFlags(4)
                // | 1, while those pass updateChangedFlags(5).
                int flags = ComposerKt.updateChangedFlags(this.compositionKey) | 1;
                holder.invokeWithThree(this.contentState, this.state, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Every screen branch starts by reading configProvider, so which constructor built
                // the object decides what value lands there.
                UserVerificationNameVisibilityOption option = (UserVerificationNameVisibilityOption) this.configProvider;
                NameVisibilityOptions options = (NameVisibilityOptions) this.contentState;
                String text = (String) this.state;
                Function1 callback = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) configProvider;
                return VerificationInfoScreenKt.renderNameVisibility(option, options, text, callback, this.compositionKey, composer, intValue);
            }
            case 2: {
                // Kinds 2 and 3 both take a List and a form controller. The form sits in state for
                // kind 2 and in contentState for kind 3, and the contract state occupies the other
                // slot.
                List items = (List) this.configProvider;
                LoginContract.State viewState = (LoginContract.State) this.contentState;
                FormController form = (FormController) this.state;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) configProvider;
                return LoginScreenKt.renderLoginForm(items, viewState, form, onAction, this.compositionKey, composer, intValue);
            }
            case 3: {
                List items = (List) this.configProvider;
                FormController form = (FormController) this.contentState;
                RegisterContract.State viewState = (RegisterContract.State) this.state;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) configProvider;
                return RegisterScreenKt.renderRegisterForm(items, form, viewState, onAction, this.compositionKey, composer, intValue);
            }
            case 4: {
                ListingType listingType = (ListingType) this.configProvider;
                List items = (List) this.contentState;
                Function1 onAction = (Function1) this.state;
                // The two callbacks differ in arity: state must implement Function1 and action
                // Function0, or the casts throw ClassCastException.
                Function0 onDismiss = (Function0) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) configProvider;
                return OnBoardingContentKt.renderOnBoarding(listingType, items, onAction, onDismiss, this.compositionKey, composer, intValue);
            }
            case 5: {
                // A NavController, Navigator, List and TrackScreenUseCase must occupy
                // configProvider, contentState, state and action in that order.
                NavController navController = (NavController) this.configProvider;
                Navigator navigator = (Navigator) this.contentState;
                List routes = (List) this.state;
                TrackScreenUseCase trackScreen = (TrackScreenUseCase) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) configProvider;
                return ComposeRoutingKt.renderRouting(navController, navigator, routes, trackScreen, this.compositionKey, composer, intValue);
            }
            case 6: {
                OpenTradeContract.State viewState = (OpenTradeContract.State) this.configProvider;
                ListingDraft listingDraft = (ListingDraft) this.contentState;
                Function1 onAction = (Function1) this.state;
                // The fourth captured value is forwarded as a Function2 rather than as a
                // one-argument callback.
                Function2 content = (Function2) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) configProvider;
                return OpenTradeScreenKt.renderOpenTrade(viewState, listingDraft, onAction, content, this.compositionKey, composer, intValue);
            }
            case 7: {
                TradesContract.State viewState = (TradesContract.State) this.configProvider;
                Function1 firstAction = (Function1) this.contentState;
                Function1 secondAction = (Function1) this.state;
                Function0 onClick = (Function0) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) configProvider;
                return TradesScreenKt.renderTrades(viewState, firstAction, secondAction, onClick, this.compositionKey, composer, intValue);
            }
            case 8: {
                WithdrawConfirmationContract.State viewState = (WithdrawConfirmationContract.State) this.configProvider;
                Function0 onConfirm = (Function0) this.contentState;
                Function0 onCancel = (Function0) this.state;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) configProvider;
                return WithdrawConfirmationScreenKt.renderWithdrawConfirmation(viewState, onConfirm, onCancel, onAction, this.compositionKey, composer, intValue);
            }
            case 9: {
                Boolean flag = (Boolean) this.configProvider;
                y lifecycleValue = (y) this.state;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                // The key's low bit is set before updateChangedFlags is called: key 8 becomes 9,
                // and key 9 stays 9.
                int flags = ComposerKt.updateChangedFlags(this.compositionKey | 1);
                // contentState is passed uncast as an Object, so its type is checked only by
                // TopBar.render.
                TopBar.render(flag, this.contentState, lifecycleValue, onAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                Modifier modifier = (Modifier) this.contentState;
                SortOrder sortOrder = (SortOrder) this.state;
                Function1 onAction = (Function1) this.action;
                ConfigHolder holder = (ConfigHolder) this.configProvider;
                Composer composer = (Composer) contentState;
                // The ConfigHolder is passed fourth, after the modifier, sort order and callback,
                // although it is held in configProvider.
                ComposeHelpers.renderHelper(modifier, sortOrder, onAction, holder, composer, ComposerKt.updateChangedFlags(this.compositionKey | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Function0 onClick = (Function0) this.contentState;
                Modifier modifier = (Modifier) this.state;
                LayoutSpec layoutSpec = (LayoutSpec) this.action;
                ConfigHolder holder = (ConfigHolder) this.configProvider;
                Composer composer = (Composer) contentState;
                // Uses the same flag derivation as kind 10. onClick comes from contentState and
                // the LayoutSpec from action.
                ComponentsLayout.renderComponent(onClick, modifier, layoutSpec, holder, composer, ComposerKt.updateChangedFlags(this.compositionKey | 1));
                return Unit.INSTANCE;
            }
            default: {
                ContentState content = (ContentState) this.contentState;
                ConfigHolder holder = (ConfigHolder) this.configProvider;
                Marker marker = (Marker) this.state;
                ConfigHolder actionHolder = (ConfigHolder) this.action;
                Composer composer = (Composer) contentState;
                // Reached by kind 12 from the first constructor and by any other kind not matched
                // above.
                ComposeUiUtils.renderContent(content, holder, marker, actionHolder, composer, ComposerKt.updateChangedFlags(this.compositionKey | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * When the fourth argument's static type is ConfigHolder, Java prefers this constructor over
     * the next as more specific, and stores the first argument as contentState. With a fourth
     * argument typed Object, the next constructor runs and stores the first argument as
     * configProvider instead.
     */
    public ScreenDispatchLambda(Object mContentState, Object mState, Object mAction, ConfigHolder mConfigProvider, int mCompositionKey, int mKind) {
        this.kind = mKind;
        this.contentState = mContentState;
        this.state = mState;
        this.action = mAction;
        this.configProvider = mConfigProvider;
        this.compositionKey = mCompositionKey;
    }

    /**
     * Takes configProvider first, matching the order in which kinds 1–8 read their four values.
     */
    public ScreenDispatchLambda(Object mConfigProvider, Object mContentState, Object mState, Object mAction, int mCompositionKey, int mKind) {
        this.kind = mKind;
        this.configProvider = mConfigProvider;
        this.contentState = mContentState;
        this.state = mState;
        this.action = mAction;
        this.compositionKey = mCompositionKey;
    }
}
