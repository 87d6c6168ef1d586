/*
 * One Function2 class that, by an integer kind fixed at construction, acts as thirty different
 * two-argument callbacks, each forwarding three stored objects and two stored ints to one function
 * in another Kt class. The constructors differ in which slot (primary, secondary, tertiary)
 * receives each argument, and one of them fixes kind to 3. invoke casts those slots back to the
 * types the chosen target expects and adds the first call argument, cast to m_2, and the second,
 * unboxed from Integer. All fields are final, so repeated calls on one instance dispatch the same
 * way.
 */
package com.jalrivio.android.account.affiliates;

import com.jalrivio.android.account.phone.PhoneVerificationScreenKt;
import com.jalrivio.android.account.settings.AccountAffiliateContentKt;
import com.jalrivio.android.account.settings.AccountSecurityContentKt;
import com.jalrivio.android.account.verification.info.VerificationLevelItemKt;
import com.jalrivio.android.connect.register.RegisterScreenKt;
import com.jalrivio.android.connect.splash.SplashScreenKt;
import com.jalrivio.android.connect.splash.SystemSplashManager;
import com.jalrivio.android.connect.username.ChooseUsernameScreenKt;
import com.jalrivio.android.design.composables.status.AccountWarningStatusKt;
import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;
import com.jalrivio.android.design.composables.status.UserStatusKt;
import com.jalrivio.android.listings.create.CreateListingScreenKt;
import com.jalrivio.android.listings.create.steps.PriceRateStepKt;
import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.listings.listings.onboarding.OnboardingButtonKt;
import com.jalrivio.android.listings.offers.OffersFiltersBarKt;
import com.jalrivio.android.pickers.PaymentMethodsPickerContentKt;
import com.jalrivio.android.trade.SwapScreenKt;
import com.jalrivio.android.trade.open.OpenTradeScreenKt;
import com.jalrivio.android.trade.open.chat.ChatContentKt;
import com.jalrivio.android.trade.trades.TradeItemKt;
import com.jalrivio.android.trade.trades.TradesFilterBarKt;
import com.jalrivio.android.trade.trades.TradesScreenKt;
import com.jalrivio.android.wallet.balances.transactions.TransactionItemKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.CreateVirtualCardScreenKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyScreenKt;
import com.jalrivio.shared.domain.account.AccountSettings;
import com.jalrivio.shared.domain.account.AffiliateLeaderboard;
import com.jalrivio.shared.domain.account.NewAccountAffiliate;
import com.jalrivio.shared.domain.auth.WarningAlert;
import com.jalrivio.shared.domain.countries.Country;
import com.jalrivio.shared.domain.navigation.connect.SplashInput;
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput;
import com.jalrivio.shared.domain.navigation.wallet.GoToCreateVirtualCardArgument;
import com.jalrivio.shared.domain.navigation.wallet.GoToLoadUnloadMoneyVirtualCardArgument;
import com.jalrivio.shared.domain.payments.Definition;
import com.jalrivio.shared.domain.payments.PaymentMethodCategory;
import com.jalrivio.shared.domain.trader.Trader;
import com.jalrivio.shared.domain.trades.OpenTradeInput;
import com.jalrivio.shared.domain.trades.Trade;
import com.jalrivio.shared.domain.trades.TradesInput;
import com.jalrivio.shared.domain.verification.VerificationLevel;
import com.jalrivio.shared.domain.wallet.Balance;
import com.jalrivio.shared.domain.wallet.TransactionStatus;
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameViewModel;
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoViewModel;
import com.jalrivio.shared.features.connect.ui.register.RegisterContract;
import com.jalrivio.shared.features.connect.ui.splash.SplashViewModel;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;
import com.jalrivio.shared.features.listings.ui.create.CreateListingViewModel;
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsViewModel;
import com.jalrivio.shared.features.listings.ui.offers.OffersFilterState;
import com.jalrivio.shared.features.swap.ui.SwapViewModel;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeViewModel;
import com.jalrivio.shared.features.trade.ui.trades.TradesContract;
import com.jalrivio.shared.features.trade.ui.trades.TradesViewModel;
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardViewModel;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyViewModel;

import g2.q_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q0.r_2;

import q1.m_2;

import r3.g_2;
import r3.m0_2;

import app.navigation.k_2;

public final class AffiliateScreenContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 28 each map to a specific target, and every other value,
     * negative included, goes to the default branch.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind: a q_2 in 19 of the 30 branches, but a SystemSplashManager,
     * a view model or a Function0 in the rest.
     */
    public final Object primary;
    /**
     * Usually the data item the target receives (leaderboard, country, trade, a state object), or
     * a k_2 value in the branches that also take a view model.
     */
    public final Object secondary;
    /**
     * Usually the callback (Function0, Function1 or Function2), or the input object or String in
     * the view-model branches; kinds 11 and 14 keep an m0_2 or g_2 here instead.
     */
    public final Object tertiary;
    /**
     * Not read by invoke except to pass it unchanged as the fourth argument of every target.
     */
    public final int changed;
    /**
     * Passed unchanged as the fifth argument of every target.
     */
    public final int changedDefault;

    /**
     * Puts the q_2 into primary and the next two arguments into secondary and tertiary in order;
     * for example kind 1 takes a Country as obj and a Function0 as obj2, matching the casts in
     * case 1.
     */
    public AffiliateScreenContent(q_2 modifier, Object obj, Object obj2, int i, int i2, int i3) {
        this.kind = i3;
        this.primary = modifier;
        this.secondary = obj;
        this.tertiary = obj2;
        this.changed = i;
        this.changedDefault = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an m_2 fails here with ClassCastException, and a null
        // second argument fails with NullPointerException when unboxed on the next line.
        m_2 composer = (m_2) obj;
        int intValue = (Integer) obj2;
        // The branches read slots through these locals, so obj4 is tertiary, obj5 is secondary and
        // obj6 is primary; keep that mapping in mind when matching a constructor to a case.
        int i = this.changed;
        int i2 = this.changedDefault;
        Object obj4 = this.tertiary;
        Object obj5 = this.secondary;
        Object obj6 = this.primary;
        // Each cast must match what the constructor used for that kind stored; a mismatch surfaces
        // as ClassCastException only when invoke runs, not at construction, and a null slot passes
        // its cast and is forwarded as null.
        switch (this.kind) {
            case 0:
                AffiliateLeaderboard affiliateLeaderboard = (AffiliateLeaderboard) obj5;
                Function1 function1 = (Function1) obj4;
                // Argument order differs between targets: this call passes secondary first and
                // primary third, while case 1 leads with primary, so the order in each call must
                // be kept when editing a branch.
                return AffiliateLeaderboardScreenKt.recomposeLeaderboardItem(affiliateLeaderboard, function1, (q_2) obj6, i, i2, composer, intValue);
            case 1:
                Country country = (Country) obj5;
                Function0 function0 = (Function0) obj4;
                return PhoneVerificationScreenKt.dialingCodeButtonWrapper((q_2) obj6, country, function0, i, i2, composer, intValue);
            case 2:
                NewAccountAffiliate newAccountAffiliate = (NewAccountAffiliate) obj5;
                Function1 function12 = (Function1) obj4;
                return AccountAffiliateContentKt.updateAffiliateRewards(newAccountAffiliate, (q_2) obj6, function12, i, i2, composer, intValue);
            case 3:
                Function1 function13 = (Function1) obj4;
                AccountSettings accountSettings = (AccountSettings) obj5;
                // Kind 3 can be built by the dedicated constructor below, which stores
                // accountSettings in secondary and the Function1 in tertiary, matching these
                // casts.
                return AccountSecurityContentKt.updateExtraStepVerificationSection((q_2) obj6, function13, accountSettings, i, i2, composer, intValue);
            case 4:
                VerificationLevel verificationLevel = (VerificationLevel) obj5;
                Function0 function02 = (Function0) obj4;
                return VerificationLevelItemKt.invokeVerificationLevelItem((q_2) obj6, verificationLevel, function02, i, i2, composer, intValue);
            case 5:
                RegisterContract.State state = (RegisterContract.State) obj5;
                Function1 function14 = (Function1) obj4;
                return RegisterScreenKt.registerTermsTextComposable((q_2) obj6, state, function14, i, i2, composer, intValue);
            case 6:
                SplashInput splashInput = (SplashInput) obj5;
                SplashViewModel splashViewModel = (SplashViewModel) obj4;
                // Primary holds a SystemSplashManager here rather than a q_2; of the four
                // constructors only the last accepts a non-q_2 value for primary.
                return SplashScreenKt.splashScreenEntry(splashInput, splashViewModel, (SystemSplashManager) obj6, i, i2, composer, intValue);
            case 7:
                // The pattern of k_2 in secondary, an input or String in tertiary and a view model
                // in primary repeats in cases 10, 12, 15, 22, 26, 28 and the default branch.
                return ChooseUsernameScreenKt.recomposeScreen((k_2) obj5, (String) obj4, (ChooseUsernameViewModel) obj6, i, i2, composer, intValue);
            case 8:
                WarningAlert warningAlert = (WarningAlert) obj5;
                Function1 function15 = (Function1) obj4;
                return AccountWarningStatusKt.invokeAccountWarningStatus((q_2) obj6, warningAlert, function15, i, i2, composer, intValue);
            case 9:
                String str = (String) obj5;
                Function1 function16 = (Function1) obj4;
                // Primary is a Function0 here and is passed last, so this kind also relies on the
                // all-Object constructor for its slots.
                return NeedExtraInfoScreenKt.renderDatePicker(str, function16, (Function0) obj6, i, i2, composer, intValue);
            case 10:
                return NeedExtraInfoScreenKt.renderNeedExtraInfoScreen((k_2) obj5, (String) obj4, (NeedExtraInfoViewModel) obj6, i, i2, composer, intValue);
            case 11:
                // fi.k_2 is written fully qualified because the simple name k_2 already refers to
                // the imported app.navigation.k_2 used by the view-model branches.
                fi.k_2 time = (fi.k_2) obj5;
                m0_2 labelState = (m0_2) obj4;
                return UserStatusKt.userStatusTimeRecompose((q_2) obj6, time, labelState, i, i2, composer, intValue);
            case 12:
                return CreateListingScreenKt.invokeCreateListingScreen((k_2) obj5, (CreateListingInput) obj4, (CreateListingViewModel) obj6, i, i2, composer, intValue);
            case 13:
                r_2 r_2Var = (r_2) obj5;
                q_2 modifier2 = (q_2) obj6;
                CreateListingContract.State state2 = (CreateListingContract.State) obj4;
                // Secondary holds an r_2 here, passed ahead of the q_2 rather than after it.
                return CreateListingScreenKt.invokeStepTitle(r_2Var, modifier2, state2, i, i2, composer, intValue);
            case 14:
                String str2 = (String) obj5;
                g_2 labelData = (g_2) obj4;
                return PriceRateStepKt.listingRateBoxContent((q_2) obj6, str2, labelData, i, i2, composer, intValue);
            case 15:
                return ListingDetailsScreenKt.renderListingDetailsScreen((k_2) obj5, (String) obj4, (ListingDetailsViewModel) obj6, i, i2, composer, intValue);
            case 16:
                // Tertiary holds a Function2 here, passed third after the q_2 and the String.
                return ListingDetailsScreenKt.renderTitledSection((q_2) obj6, (String) obj5, (Function2) obj4, i, i2, composer, intValue);
            case 17:
                Function0 function03 = (Function0) obj5;
                Function2 function2 = (Function2) obj4;
                return OnboardingButtonKt.updateOnboardingButton((q_2) obj6, function03, function2, i, i2, composer, intValue);
            case 18:
                return OnboardingButtonKt.updateDefinitionButton((q_2) obj6, (Definition) obj5, (Function0) obj4, i, i2, composer, intValue);
            case 19:
                OffersFilterState offersFilterState = (OffersFilterState) obj5;
                Function1 function17 = (Function1) obj4;
                return OffersFiltersBarKt.refreshFilterTabs((q_2) obj6, offersFilterState, function17, i, i2, composer, intValue);
            case 20:
                PaymentMethodCategory paymentMethodCategory = (PaymentMethodCategory) obj5;
                Function1 function18 = (Function1) obj4;
                return PaymentMethodsPickerContentKt.renderPaymentMethodCategoryItem((q_2) obj6, paymentMethodCategory, function18, i, i2, composer, intValue);
            case 21:
                Balance balance = (Balance) obj4;
                SwapViewModel swapViewModel = (SwapViewModel) obj6;
                // Unlike the other view-model branches, tertiary holds a Balance instead of an
                // input object, and it is passed second.
                return SwapScreenKt.relaySwapScreen((k_2) obj5, balance, swapViewModel, i, i2, composer, intValue);
            case 22:
                return OpenTradeScreenKt.recomposeOpenTradeScreen((k_2) obj5, (OpenTradeInput) obj4, (OpenTradeViewModel) obj6, i, i2, composer, intValue);
            case 23:
                Trader trader = (Trader) obj5;
                Function0 function04 = (Function0) obj4;
                return ChatContentKt.traderStatusRecompose((q_2) obj6, trader, function04, i, i2, composer, intValue);
            case 24:
                Trade trade = (Trade) obj5;
                Function0 function05 = (Function0) obj4;
                return TradeItemKt.invokeTradeItem((q_2) obj6, trade, function05, i, i2, composer, intValue);
            case 25:
                TradesContract.State state3 = (TradesContract.State) obj5;
                Function1 function19 = (Function1) obj4;
                return TradesFilterBarKt.callTradeStatusTabs((q_2) obj6, state3, function19, i, i2, composer, intValue);
            case 26:
                return TradesScreenKt.renderTradesScreen((k_2) obj5, (TradesInput) obj4, (TradesViewModel) obj6, i, i2, composer, intValue);
            case 27:
                Function0 function06 = (Function0) obj4;
                return TransactionItemKt.renderTransactionStatusLabel((q_2) obj6, (TransactionStatus) obj5, function06, i, i2, composer, intValue);
            case 28:
                return CreateVirtualCardScreenKt.invokeCreateVirtualCardScreenLambda((k_2) obj5, (GoToCreateVirtualCardArgument) obj4, (CreateVirtualCardViewModel) obj6, i, i2, composer, intValue);
            default:
                // Reached by kind 29 and by any other value outside 0 to 28, for example -1 or 40,
                // so an unexpected kind calls renderScreen instead of failing.
                return VirtualCardLoadUnloadMoneyScreenKt.renderScreen((k_2) obj5, (GoToLoadUnloadMoneyVirtualCardArgument) obj4, (VirtualCardLoadUnloadMoneyViewModel) obj6, i, i2, composer, intValue);
        }
    }

    /**
     * Fixes kind to 3 and stores function1 in tertiary and accountSettings in secondary, the
     * layout case 3 casts; its parameter order follows the target's parameter order, not the slot
     * order.
     */
    public AffiliateScreenContent(q_2 modifier, Function1 function1, AccountSettings accountSettings, int i, int i2) {
        this.kind = 3;
        this.primary = modifier;
        this.tertiary = function1;
        this.secondary = accountSettings;
        this.changed = i;
        this.changedDefault = i2;
    }

    /**
     * Produces the same slot layout as the first constructor, with only the parameter order
     * differing: the data object comes first and the q_2 second, as kind 13 with an r_2 or kind 0
     * with an AffiliateLeaderboard needs.
     */
    public AffiliateScreenContent(Object obj, q_2 modifier, Object obj2, int i, int i2, int i3) {
        this.kind = i3;
        this.secondary = obj;
        this.primary = modifier;
        this.tertiary = obj2;
        this.changed = i;
        this.changedDefault = i2;
    }

    /**
     * Puts its third argument into primary with no q_2 type, which kinds holding a view model,
     * SystemSplashManager or Function0 there need; for example kind 26 takes a k_2, a TradesInput
     * and a TradesViewModel in that order.
     */
    public AffiliateScreenContent(Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
        this.kind = i3;
        this.secondary = obj;
        this.tertiary = obj2;
        this.primary = obj3;
        this.changed = i;
        this.changedDefault = i2;
    }
}
